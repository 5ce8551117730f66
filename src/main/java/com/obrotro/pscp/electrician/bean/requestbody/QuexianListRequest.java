/*
 * Builds a paged list query in which offset is always sent and every other filter key is optional.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;

public class QuexianListRequest extends BaseParamRequestBody {
    public QuexianListRequest(Context mContext, String orderId, int offset, String status, String projectId,String roomId) {
        super(mContext);
        try {
            params.put("offset", offset);
            // Each optional key is added only when TextUtils.isEmpty is false, so null and an
            // empty string both omit it. For example, only roomId "7" given sends just offset and
            // roomId.
            if (!TextUtils.isEmpty(orderId))
                params.put("orderId", orderId);
            if (!TextUtils.isEmpty(status))
                params.put("status", status);
            if (!TextUtils.isEmpty(projectId))
                params.put("projectId", projectId);
            if (!TextUtils.isEmpty(roomId))
                params.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
