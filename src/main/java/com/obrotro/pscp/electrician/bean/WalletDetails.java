/*
 * Summary row of a wallet entry for list views; every getter returns 0 or "" when the value is
 * absent.
 */
package com.obrotro.pscp.electrician.bean;

/**
 * 钱包流水
 */
public class WalletDetails {
    private Integer id;
    private String type;//类型，如 提现
    private String amount;//金额
    private String dealTime;//时间
    private Integer checkStatus;//审核状态
    private Integer payStatus;//1 已打款

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getDealTime() {
        return dealTime == null ? "" : dealTime;
    }

    public Integer getCheckStatus() {
        return checkStatus == null ? new Integer(0) : checkStatus;
    }

    /**
     * Any value other than 1, including an absent one read as 0, means not yet paid.
     */
    public Integer getPayStatus() {
        return payStatus == null ? new Integer(0) : payStatus;
    }
}
