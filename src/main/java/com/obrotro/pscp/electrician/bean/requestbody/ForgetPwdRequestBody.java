/*
 * Builds the password-reset body from the mobile number, new password and the message code with
 * its id, using the same four keys as RegisterRequestBody.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class ForgetPwdRequestBody extends BaseRequestBody {
    public ForgetPwdRequestBody(Context mContext, String mobile, String passwd, String msgcodeid, String msgcode) {
        super(mContext);
        try {
            params.put("mobile",mobile);
            params.put("passwd",passwd);
            params.put("msgcodeid",msgcodeid);
            params.put("msgcode",msgcode);
        } catch (JSONException e) {

        }
    }
}
