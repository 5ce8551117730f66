/*
 * Withdrawal response holding a bank-card record, a bank record and an amount string. Only
 * getAmount substitutes a default (""); the two bean getters can return null, and the public
 * fields can be read directly without any default.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

public class WithdrawalOutputBean extends BaseBean {
    public BankCardBean bankCards;
    public BankBean banks;
    public String amount;

    public BankCardBean getBankCards() {
        return bankCards;
    }

    public void setBankCards(BankCardBean bankCards) {
        this.bankCards = bankCards;
    }

    public BankBean getBanks() {
        return banks;
    }

    public void setBanks(BankBean banks) {
        this.banks = banks;
    }

    public String getAmount() {
        return amount == null?"":amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
