/*
 * Builds a list query body keyed by one order id, sent under orderId on top of
 * BaseParamRequestBody.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class PeidianfangListRequestBody extends BaseParamRequestBody {
    public PeidianfangListRequestBody(Context mContext,String orderId) {
        super(mContext);
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
