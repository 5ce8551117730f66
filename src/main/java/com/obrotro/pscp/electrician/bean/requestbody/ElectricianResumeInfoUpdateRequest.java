/*
 * Builds the request that updates a resume's diploma, working years, city and an optional
 * synopsis, on top of the common fields.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;

public class ElectricianResumeInfoUpdateRequest extends BaseRequestBody {

    public ElectricianResumeInfoUpdateRequest(Context context, int resumeId, int diploma, int workingYears, String city, String synopsis) {
        super(context);
        try {
            params.put("resumeId", resumeId);
            params.put("diploma", diploma);
            params.put("workingYears", workingYears);
            params.put("city", city);
            // A null or empty synopsis is left out entirely rather than sent as empty text.
            if (!TextUtils.isEmpty(synopsis)) {

                params.put("synopsis", synopsis);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
