/*
 * Builds the request that sets the expected fee on a resume. The fee is taken and sent as text,
 * not as a number.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class ElectricianResumeSetFeeRequest extends BaseRequestBody {

    public ElectricianResumeSetFeeRequest(Context context, int resumeId, String expectedFee) {
        super(context);
        try {
            params.put("resumeId", resumeId);
            params.put("expectedFee", expectedFee);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
