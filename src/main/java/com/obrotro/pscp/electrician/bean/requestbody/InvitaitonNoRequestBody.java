/*
 * Builds a body that names one invitation by its id, without the actionType key that
 * InvitaitonRequestBody adds.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class InvitaitonNoRequestBody extends BaseRequestBody {
    public InvitaitonNoRequestBody(Context mContext, String invitationId) {
        super(mContext);
        try {
            params.put("invitationId",invitationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
