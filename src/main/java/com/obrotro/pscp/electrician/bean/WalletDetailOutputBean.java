/*
 * Response body holding one WalletDetail in a public field, with no accessors or defaults.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

public class WalletDetailOutputBean extends BaseBean {
    public WalletDetail walletDetail;
}
