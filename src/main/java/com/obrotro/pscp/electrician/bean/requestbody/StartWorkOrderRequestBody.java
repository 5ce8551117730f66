/*
 * Request body that starts work on an order, adding the order id, start time and location to the
 * inherited params.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

/**
 * 开始工作：工单号、开始时间与开工位置
 */
public class StartWorkOrderRequestBody extends BaseRequestBody {

    public StartWorkOrderRequestBody(Context mContext, String orderId, String startTime, String latitude, String longitude) {
        super(mContext);
        try {
            params.put("orderId", orderId);
            params.put("startTime", startTime);
            // Coordinates are sent as the strings given, not as JSON numbers; a null one is left
            // out.
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
