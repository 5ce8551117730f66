/*
 * Full detail of one wallet entry, such as a withdrawal: the amount, source and target, receiving
 * account, review and payout status, and the request, review and payout times. Amounts and times
 * stay as strings. Numeric getters fall back to 0 and string getters to "".
 */
package com.obrotro.pscp.electrician.bean;

/**
 * 钱包流水详情
 */
public class WalletDetail {
    private String orderId;//流水号
    private String amount;//金额
    private Integer fundSource;//资金来源
    private Integer fundTarget;//资金去向：1 支付宝
    private String account;//账户
    private String username;//户名
    private String bankName;//银行
    private String bankBranchName;//开户支行
    private Integer checkStatus;//审核状态：0 审核中，1 审核通过，-1 审核失败
    private Integer payStatus;//1 已打款
    private String dealTime;//申请时间
    private String checkTime;//审核时间
    private String payTime;//打款时间

    /**
     * Unlike the other string getters, this returns the field as stored, so a missing order id
     * comes back as null rather than "".
     */
    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public Integer getFundSource() {
        return fundSource == null ? new Integer(0) : fundSource;
    }

    public Integer getFundTarget() {
        return fundTarget == null ? new Integer(0) : fundTarget;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getBankBranchName() {
        return bankBranchName == null ? "" : bankBranchName;
    }

    /**
     * A missing checkStatus reads as 0, which matches the in-review code, not the failure code -1.
     */
    public Integer getCheckStatus() {
        return checkStatus == null ? new Integer(0) : checkStatus;
    }

    public Integer getPayStatus() {
        return payStatus == null ? new Integer(0) : payStatus;
    }

    public String getDealTime() {
        return dealTime == null ? "" : dealTime;
    }

    public String getCheckTime() {
        return checkTime == null ? "" : checkTime;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }
}
