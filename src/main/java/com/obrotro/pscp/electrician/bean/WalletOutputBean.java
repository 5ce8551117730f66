/*
 * Wallet home data: the balance as a string plus the latest entries.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * 钱包首页：余额与最近流水
 */
public class WalletOutputBean extends BaseBean {
    public String amount;//余额
    public List<WalletDetails> walletDetails;
}
