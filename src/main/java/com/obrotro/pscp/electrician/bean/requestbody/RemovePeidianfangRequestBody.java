/*
 * Builds a removal body that names one record by its numeric id under the key id.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class RemovePeidianfangRequestBody extends BaseParamRequestBody {
    public RemovePeidianfangRequestBody(Context mContext,int id) {
        super(mContext);
        try {
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
