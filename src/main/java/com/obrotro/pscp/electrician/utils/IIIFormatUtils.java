/*
 * Compares BigDecimal amounts by value, so 1.0 and 1.00 count as equal.
 */
package com.obrotro.pscp.electrician.utils;

import java.math.BigDecimal;

/**
 * 数值比较与格式化
 */
public class IIIFormatUtils {

    /**
     * 比较两个金额：a 小于 b 返回 -1，相等返回 0，大于返回 1
     */
    public static int getCompareValue(BigDecimal a, BigDecimal b) {
        return a.compareTo(b);
    }
}
