/*
 * Builds a settlement request for an order, sending the amount as text exactly as the caller
 * passes it.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class ElectricianSettlementRequest extends BaseRequestBody {

    public ElectricianSettlementRequest(Context context, String orderId, String amount) {
        super(context);
        try {
            params.put("orderId", orderId);
            params.put("amount", amount);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
