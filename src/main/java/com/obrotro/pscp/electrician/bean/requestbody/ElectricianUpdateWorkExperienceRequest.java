/*
 * Builds the request body for updating one work-experience entry of a resume, copying each
 * constructor argument into the params inherited from BaseRequestBody under a fixed key.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class ElectricianUpdateWorkExperienceRequest extends BaseRequestBody {

    public ElectricianUpdateWorkExperienceRequest(Context mContext, int resumeId, Object experienceId, String startTime,
                                                  String endTime, String companyName, String workContent) {
        super(mContext);
        try {
            params.put("resumeId", resumeId);
            // experienceId is declared as Object, so the caller may pass any value type and it is
            // stored as given, while the other keys take fixed types.
            params.put("experienceId", experienceId);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("companyName", companyName);
            params.put("workContent", workContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
