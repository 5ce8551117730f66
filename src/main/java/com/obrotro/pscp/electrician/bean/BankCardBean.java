/*
 * One of the user's saved bank cards, read-only, with every getter mapping null to 0 or "". icon
 * holds a file id rather than an image, so it must be resolved to an image before display.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 我的银行卡
 */
public class BankCardBean implements Serializable {
    private Integer id;//银行卡id
    private Integer bankId;//银行id
    private String icon;//银行图标文件id
    private String account;//银行卡号
    private String bankName;//银行名称
    private String bankBranchName;//开户支行

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public Integer getBankId() {
        return bankId == null ? new Integer(0) : bankId;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getBankBranchName() {
        return bankBranchName == null ? "" : bankBranchName;
    }
}
