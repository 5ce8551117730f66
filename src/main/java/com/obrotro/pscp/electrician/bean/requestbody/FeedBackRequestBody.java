/*
 * Builds a feedback request whose body holds a single content key with the caller's text.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class FeedBackRequestBody extends BaseRequestBody {
    public FeedBackRequestBody(Context mContext,String content) {
        super(mContext);
        try {
            params.put("content",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
