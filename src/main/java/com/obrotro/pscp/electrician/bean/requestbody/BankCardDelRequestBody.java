/*
 * Builds the request to delete a bank card by its integer id, sending a message code id and code
 * with it on top of the common fields.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class BankCardDelRequestBody extends BaseRequestBody {

    public BankCardDelRequestBody(Context context, int bankCardId, String msgcodeid, String msgcode) {
        super(context);
        try {
            params.put("bankCardId", bankCardId);
            params.put("msgcodeid", msgcodeid);
            params.put("msgcode", msgcode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
