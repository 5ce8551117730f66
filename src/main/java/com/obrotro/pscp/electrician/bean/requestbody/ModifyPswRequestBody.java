/*
 * Request body for a password change that puts both passwords into the params object inherited
 * from BaseRequestBody.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

/**
 * 修改密码：原密码与新密码
 */
public class ModifyPswRequestBody extends BaseRequestBody {

    public ModifyPswRequestBody(Context mContext, String oldPasswd, String newPasswd) {
        super(mContext);
        try {
            // JSONObject.put with a null value removes the key, so a null password is left out of
            // the body.
            params.put("oldPasswd", oldPasswd);
            params.put("newPasswd", newPasswd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
