/*
 * Builds a body holding only a status string, which is passed as given with no check made here.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class OnOffRequestBody extends BaseRequestBody {
    public OnOffRequestBody(Context mContext,String status) {
        super(mContext);
        try {
            params.put("status",status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
