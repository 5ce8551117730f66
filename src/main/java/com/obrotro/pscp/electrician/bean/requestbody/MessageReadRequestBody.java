/*
 * Builds a body holding the numeric id of one message under the key id.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class MessageReadRequestBody extends BaseRequestBody {
    public MessageReadRequestBody(Context mContext, int id) {
        super(mContext);
        try {
            params.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
