/*
 * Builds the ID-card verification body. Certificate images become an array of fileId and orderNum
 * objects, followed by the user name, the card number and the two card image ids, with an optional
 * invitation id in the second constructor.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocityAuthRequestBody extends BaseRequestBody {


    public SocityAuthRequestBody(Context mContext, String userName, String idCardNo,
                                 String idCardFrontImg, String idCardBackImg, Integer[] index, String[] indexFileId) {
        super(mContext);
        try {
            JSONArray array = new JSONArray();
            // index and indexFileId are read at the same position, so index must be at least as
            // long as indexFileId and no indexFileId entry may be null. Entries equal to "" are
            // skipped but still use up their index slot; ids {"a","","b"} with index {1,2,3} give
            // orderNum 1 and 3.
            for (int i=0; i<indexFileId.length; i++) {
                if (!indexFileId[i].equals("")) {
                    JSONObject arrayObject = new JSONObject();
                    arrayObject.put("fileId", indexFileId[i]);
                    arrayObject.put("orderNum", index[i]);
                    array.put(arrayObject);
                }
            }
            params.put("certificateImgs", array);
            params.put("userName", userName);
            params.put("idCardNo", idCardNo);
            params.put("idCardFrontImg", idCardFrontImg);
            params.put("idCardBackImg", idCardBackImg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SocityAuthRequestBody(Context mContext, String invitationId, String userName, String idCardNo,
                                 String idCardFrontImg, String idCardBackImg, Integer[] index, String[] indexFileId) {
        // Delegates every shared key to the first constructor, then adds invitationId only when it
        // is neither null nor empty.
        this(mContext, userName, idCardNo, idCardFrontImg, idCardBackImg, index, indexFileId);
        try {
            if (!TextUtils.isEmpty(invitationId))
                params.put("invitationId", invitationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
