/*
 * Builds the request that deletes one attachment of a work log, named by order id and attachment
 * id, on top of the common fields.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class DelWorkLogAttchmentRequestBody extends BaseRequestBody {

    public DelWorkLogAttchmentRequestBody(Context context, String orderId, String workLogAttachmentId) {
        super(context);
        try {
            params.put("orderId", orderId);
            params.put("workLogAttachmentId", workLogAttachmentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
