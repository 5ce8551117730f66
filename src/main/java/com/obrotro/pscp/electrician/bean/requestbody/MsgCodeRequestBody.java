/*
 * Request body that asks for an SMS code, adding the phone number and the code's purpose to the
 * inherited params.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

/**
 * 获取短信验证码：手机号与验证码用途（见 MessageCodeType）
 */
public class MsgCodeRequestBody extends BaseRequestBody {

    public MsgCodeRequestBody(Context mContext, String mobile, int type) {
        super(mContext);
        try {
            params.put("mobile", mobile);
            // type is stored as a JSON number, not a string.
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
