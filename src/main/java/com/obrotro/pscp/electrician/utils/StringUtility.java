/*
 * Null-tolerant string helpers for display: masking, currency prefixing, discount and number
 * formatting, and space removal.
 */
package com.obrotro.pscp.electrician.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * description:字符串的工具类
 */
public class StringUtility {

    public static String smoothString(String str) {
        if (str == null) {
            return "";
        } else {
            return str;
        }
    }

    public static String formatMoney(String str) {
        if (str == null || str.length() == 0) {
            return "";
        } else {
            return "￥"+str;
        }
    }

    /**
     * Keeps the first 3 and last 4 characters, so abcdefghijk becomes abc****hijk. Null or empty
     * input gives an empty string, while non-empty input shorter than 4 characters makes substring
     * throw.
     */
    public static String formatPhone(String phone) {
        if ("".equals(smoothString(phone))) {
            return "";
        } else {
            String head = phone.substring(0, 3);
            String end = phone.substring(phone.length() - 4, phone.length());
            return head + "****" + end;
        }
    }

    public static String formatDate(String str) {
        return str.replace(" ", "\n");
    }

    public static String formatCard(String str) {
        if ("".equals(smoothString(str))) {
            return "";
        } else {
            String head = str.substring(0, 3);
            String end = str.substring(str.length() - 4, str.length());
            return head + "****" + end;
        }
    }

    /**
     * Multiplies by ten and keeps one decimal place, so 0.8 becomes 8.0. Text that does not parse
     * as a number returns an empty string.
     */
    public static String obtainDiscount(String raw) {
        if ("".equals(smoothString(raw))) {
            return "";
        } else {
            String result = "";
            try {
                double discount = Double.parseDouble(raw) * 10;

                NumberFormat nf = new DecimalFormat("0.0");
                result = nf.format(discount);
            } catch (NumberFormatException e) {

            }
            return result;
        }
    }

    public static String formatFloat(float f) {
        // The pattern has no integer digit, so 0.5 formats as .50 while 3.5 gives 3.50.
        DecimalFormat decimalFormat = new DecimalFormat(".00");// 构造方法的字符格式这里如果小数不足2位,会以0补上.
        return decimalFormat.format(f);// format 返回的是字符串
    }

    public static String formatDouble(double f) {
        // For example, 3.456 gives 3.46 and 2.0 gives 2.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");// 最多保留2位小数,不足时不补0.
        return decimalFormat.format(f);// format 返回的是字符串
    }

    public static String cleanSpaceAll(String str){
        // replaceAll treats its first argument as a regex, here a single literal space, so tabs
        // and other whitespace remain.
        return str.replaceAll(" ", "");
    }
}
