/*
 * Adds only a paging offset to the common request fields, for list requests that page through
 * results.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

/**
 * 文件描述：列表参数
 */

public class BaseListParamRequestBody extends BaseRequestBody {

    public BaseListParamRequestBody(Context context, int offset) {
        super(context);
        try {
            params.put("offset", offset);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
