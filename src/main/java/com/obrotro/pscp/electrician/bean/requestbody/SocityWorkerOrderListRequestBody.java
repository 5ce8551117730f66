/*
 * Builds a paged order-list query for a position given by latitude and longitude, with sorts and
 * view strings passed through unchanged and no key left out.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class SocityWorkerOrderListRequestBody extends BaseRequestBody {
    public SocityWorkerOrderListRequestBody(Context mContext, String latitude, String longitude, String sorts, int offset, String view) {
        super(mContext);
        try {
            params.put("latitude",latitude);
            params.put("longitude",longitude);
            params.put("sorts",sorts);
            params.put("offset",offset);
            params.put("view",view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
