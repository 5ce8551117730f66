/*
 * Sends only the common fields gathered by BaseRequestBody, adding nothing of its own.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

public class BaseParamRequestBody extends BaseRequestBody {
    public BaseParamRequestBody(Context context) {
        super(context);
    }
}
