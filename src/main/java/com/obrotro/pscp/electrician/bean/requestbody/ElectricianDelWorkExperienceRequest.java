/*
 * Builds the request that removes one work experience entry from a resume, with both given as
 * integer ids, after the common fields.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class ElectricianDelWorkExperienceRequest extends BaseRequestBody {

    public ElectricianDelWorkExperienceRequest(Context context, int resumeId, int experienceId) {
        super(context);
        try {

            params.put("resumeId", resumeId);
            params.put("experienceId", experienceId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
