/*
 * One page of wallet entries. nextOffset is the offset to request next, and getHasNext returns
 * null if hasNext was never set.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * 钱包流水（分页）
 */
public class WalletBooksOutputBean extends BaseBean {
    public Integer nextOffset;
    public Boolean hasNext;
    public List<WalletDetails> walletDetails;

    public Boolean getHasNext() {
        return hasNext;
    }
}
