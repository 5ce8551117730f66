/*
 * Builds a delete body naming a record by its Integer id together with an orderId string.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class QuexianDeleteRequest extends BaseParamRequestBody {
    public QuexianDeleteRequest(Context mContext, Integer id,String orderId) {
        super(mContext);
        try {
            params.put("id", id);
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
