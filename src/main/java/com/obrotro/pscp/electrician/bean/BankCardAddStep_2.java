/*
 * Serializable holder for the phone number kept by the bank and the card type. Getters return an
 * empty string for null, while toString prints the raw fields, so unset values show as null there.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

public class BankCardAddStep_2 implements Serializable {
    // 银行预留手机号
    private String bankPhone;
    // 银行卡类型
    private String bankType;

    public String getBankPhone() {
        return bankPhone == null ? "" : bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public String getBankType() {
        return bankType == null ? "" : bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    @Override
    public String toString() {
        return "BankCardAddStep_2{" +
                "bankPhone='" + bankPhone + '\'' +
                ", bankType='" + bankType + '\'' +
                '}';
    }
}
