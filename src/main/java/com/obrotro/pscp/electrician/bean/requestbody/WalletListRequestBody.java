/*
 * Builds a paged list body whose only key is the offset the caller passes.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class WalletListRequestBody extends BaseRequestBody {
    public WalletListRequestBody(Context mContext,int offset) {
        super(mContext);
        try {
            params.put("offset",offset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
