/*
 * Builds the request to add a bank card: account, bank id and branch name, plus a message code id
 * and code, added after the common fields from BaseRequestBody.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class BankCardAddRequestBody extends BaseRequestBody {

    public BankCardAddRequestBody(Context context, String account, int bankId, String bankBranchName, String msgcodeid, String msgcode) {
        super(context);
        try {
            params.put("account", account);
            params.put("bankId", bankId);
            params.put("bankBranchName", bankBranchName);
            params.put("msgcodeid", msgcodeid);
            params.put("msgcode", msgcode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
