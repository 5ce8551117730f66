/*
 * Builds the request that deletes a work log, sending the order id as text and the log id as an
 * integer.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class DelWorkLogRequestBody extends BaseRequestBody {

    public DelWorkLogRequestBody(Context context, String orderId, int workLogId) {
        super(context);
        try {
            params.put("orderId", orderId);
            params.put("workLogId", workLogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
