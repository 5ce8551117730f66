/*
 * Builds the login body by putting the login name and password into params under the keys
 * loginName and passwd.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class LoginRequestBody extends BaseRequestBody {

    private String loginName ;
    private String passwd ;

    public LoginRequestBody(Context mContext,String loginName,String passwd) {
        super(mContext);
        try {
            params.put("loginName",loginName);
            params.put("passwd",passwd);
        } catch (JSONException e){

        }
    }
}
