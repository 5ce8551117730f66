/*
 * Builds a body holding one numeric id key on top of BaseParamRequestBody rather than
 * BaseRequestBody.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class IdRequest extends BaseParamRequestBody {

    public IdRequest(Context mContext, int id) {
        super(mContext);
        try {
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
