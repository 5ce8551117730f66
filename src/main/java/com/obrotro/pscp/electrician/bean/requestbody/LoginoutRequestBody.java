/*
 * Logout request body that adds no keys beyond what BaseRequestBody provides.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

public class LoginoutRequestBody extends BaseRequestBody {
    public LoginoutRequestBody(Context mContext) {
        super(mContext);
    }
}
