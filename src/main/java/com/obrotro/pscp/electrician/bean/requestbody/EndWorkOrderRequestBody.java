/*
 * Builds the body that ends a work order, sending the order id together with the end time exactly
 * as the caller gives them.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class EndWorkOrderRequestBody extends BaseRequestBody {
    public EndWorkOrderRequestBody(Context mContext,String orderId,String endTime) {
        super(mContext);
        try {
            params.put("orderId",orderId);
            params.put("endTime",endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
