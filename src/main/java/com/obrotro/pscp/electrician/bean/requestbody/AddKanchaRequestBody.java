/*
 * Builds a JSON request body that adds work content and a list of attachments to an order, added
 * after the common device and session fields set by BaseRequestBody.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import com.obrotro.pscp.electrician.bean.AttachementList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddKanchaRequestBody extends BaseRequestBody {
    private String text;
    private String orderId;


    public AddKanchaRequestBody(Context context, String workContent, String orderId, List<AttachementList> files) {
        super(context);
        try {
            JSONArray attachmentList = new JSONArray();

            // A null or empty files list still sends attachmentList, as an empty array rather than
            // a missing key.
            if (files != null && files.size() > 0) {

                for (int i = 0; i < files.size(); i++) {
                    // Each attachment becomes an object with type, fid and orderNum, and the
                    // objects keep the list's order.
                    JSONObject m = new JSONObject();
                    m.put("type", files.get(i).getType());
                    m.put("fid", files.get(i).getFid());
                    m.put("orderNum", files.get(i).getOrderNum());
                    attachmentList.put(m);
                }
            }
            params.put("attachmentList", attachmentList);
            params.put("workContent", workContent);
            params.put("orderId", orderId);

        } catch (JSONException e) {
            // On a JSON error the body keeps the keys added before the failure and is still sent
            // with them.
            e.printStackTrace();
        }
    }
}
