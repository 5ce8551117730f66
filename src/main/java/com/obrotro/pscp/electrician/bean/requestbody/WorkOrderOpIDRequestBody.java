/*
 * Builds a body naming one work order by its orderId string, with no other key added.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class WorkOrderOpIDRequestBody extends BaseRequestBody {
    public WorkOrderOpIDRequestBody(Context mContext,String orderId) {
        super(mContext);
        try {
            params.put("orderId",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
