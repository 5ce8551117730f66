/*
 * Builds a withdrawal confirmation body. Amount, bank card id, numeric type, Alipay account and
 * the message code with its id are all put on every call, whatever value type holds.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class WalletAckWithdrawRequestBody extends BaseRequestBody {
    public WalletAckWithdrawRequestBody(Context mContext, String amount, int bankCardId, int type, String alipayAccount, String msgcodeid, String msgcode) {
        super(mContext);
        try {
            params.put("amount",amount);
            params.put("bankCardId",bankCardId);
            params.put("type",type);
            params.put("alipayAccount",alipayAccount);
            params.put("msgcodeid",msgcodeid);
            params.put("msgcode",msgcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
