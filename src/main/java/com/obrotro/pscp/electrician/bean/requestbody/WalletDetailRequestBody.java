/*
 * Builds a body holding the numeric id of one entry under the key id.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class WalletDetailRequestBody extends BaseRequestBody {
    public WalletDetailRequestBody(Context mContext, int id) {
        super(mContext);
        try {
            params.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
