/*
 * Builds a request body carrying one file key whose value is the string the caller passes.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class FileUploadRequestBody extends BaseRequestBody {
    public FileUploadRequestBody(Context mContext, String file) {
        super(mContext);
        try {
            params.put("file",file);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
