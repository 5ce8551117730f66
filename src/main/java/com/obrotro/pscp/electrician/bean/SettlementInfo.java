/*
 * Serializable settlement figures for a work order; amount and workTime stay as the strings
 * received.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 工单结算信息
 */
public class SettlementInfo implements Serializable {
    private String amount;//费用
    private String workTime;//工时
    private Integer settlementPayStatus;//0 未支付

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getWorkTime() {
        return workTime == null ? "" : workTime;
    }

    /**
     * An absent status reads as 0, the same as the unpaid code.
     */
    public Integer getSettlementPayStatus() {
        return settlementPayStatus == null ? new Integer(0) : settlementPayStatus;
    }
}
