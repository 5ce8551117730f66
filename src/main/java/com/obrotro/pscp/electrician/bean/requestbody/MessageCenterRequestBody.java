/*
 * Builds a paged message-center query, sending a type string and a paging offset unchanged under
 * the keys type and offset.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class MessageCenterRequestBody extends BaseRequestBody {
    public MessageCenterRequestBody(Context mContext, String type, int offset) {
        super(mContext);
        try {
            params.put("type",type);
            params.put("offset",offset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
