/*
 * Builds a body that applies an action to an invitation, sending the invitation id and the
 * actionType string exactly as the caller gives them.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class InvitaitonRequestBody extends BaseRequestBody {
    public InvitaitonRequestBody(Context mContext, String invitationId, String actionType) {
        super(mContext);
        try {
            params.put("invitationId",invitationId);
            params.put("actionType",actionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
