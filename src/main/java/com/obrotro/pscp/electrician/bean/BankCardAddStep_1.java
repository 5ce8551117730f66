/*
 * Collects the values entered in the first step of adding a bank card; because it is Serializable,
 * it can be put into an Intent or Bundle. Every getter turns null into "" or 0, so a field that
 * was never set reads as empty instead of failing on null. For example, getBankId() gives 0 before
 * a bank is picked.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 添加银行卡第一步填写的信息
 */
public class BankCardAddStep_1 implements Serializable {
    private String userName;//持卡人
    private String bankName;//银行名称
    private Integer bankId;//银行id
    private String bankAccount;//银行卡号
    private String bankBrunchName;//开户支行

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Integer getBankId() {
        return bankId == null ? new Integer(0) : bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public String getBankAccount() {
        return bankAccount == null ? "" : bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankBrunchName() {
        return bankBrunchName == null ? "" : bankBrunchName;
    }

    public void setBankBrunchName(String bankBrunchName) {
        this.bankBrunchName = bankBrunchName;
    }
}
