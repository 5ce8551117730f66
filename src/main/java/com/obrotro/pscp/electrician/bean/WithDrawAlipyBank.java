/*
 * Serializable data for one withdrawal request: the amount as text, a bank card id or Alipay
 * account chosen by withdrawType, a mobile number, a title and a verification code. Every getter
 * maps null to "" or 0. An unset withdrawType therefore reads as 0, which matches neither 1
 * (Alipay) nor 2 (bank card) in the field note, and an unset bankCardId also reads as 0.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

public class WithDrawAlipyBank implements Serializable{
    /**
     * Held as a String; getAmount returns "" when it is unset rather than a number.
     */
    String amount;//提现金额
    Integer bankCardId;//银行卡id
    String mobile;//手机号
    String alipayAccount;//支付宝账户
    Integer withdrawType;//提现类型（1：支付宝，2：银行卡）
    String titleText;//标题内容
    private String msgCode;//验证码

    public String getTitleText() {
        return titleText == null?"":titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getMobile() {
        return mobile == null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAmount() {
        return amount == null?"":amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getBankCardId() {
        return bankCardId == null? new Integer(0):bankCardId;
    }

    public void setBankCardId(Integer bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getAlipayAccount() {
        return alipayAccount == null?"":alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public Integer getWithdrawType() {
        return withdrawType == null? new Integer(0):withdrawType;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getMsgCode() {
        return msgCode == null?"":msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
