/*
 * Request body that adds no keys and carries only whatever the BaseRequestBody constructor puts in
 * place.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

public class GetUserInfoRequestBody extends BaseRequestBody {
    public GetUserInfoRequestBody(Context mContext) {
        super(mContext);
    }
}
