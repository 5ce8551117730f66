/*
 * Builds a delete body that names one record by its Integer id under the key id.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class XiushiDeleteRequest extends BaseParamRequestBody {
    public XiushiDeleteRequest(Context mContext, Integer id) {
        super(mContext);
        try {
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
