/*
 * Request body with no added keys beyond those BaseRequestBody supplies.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

public class SystemInfoRequestBody extends BaseRequestBody {
    public SystemInfoRequestBody(Context mContext) {
        super(mContext);
    }
}
