/*
 * Builds a JSON request body that adds a work log with text and files to an order, added after the
 * common fields from BaseRequestBody.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import com.obrotro.pscp.electrician.bean.WorkLogFile;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddWorkLogRequestBody extends BaseRequestBody {
    private String text;
    private String orderId;


    public AddWorkLogRequestBody(Context context, String text, String orderId, List<WorkLogFile> workLogFiles) {
        super(context);
        try {
            JSONArray files = new JSONArray();

            // With null or no files, the files key is still sent as an empty array.
            if (workLogFiles != null && workLogFiles.size() > 0) {

                for (int i = 0; i < workLogFiles.size(); i++) {
                    // Each file becomes an object with type, fileId and orderNum, in list order.
                    JSONObject m = new JSONObject();
                    m.put("type", workLogFiles.get(i).getType());
                    m.put("fileId", workLogFiles.get(i).getFileId());
                    m.put("orderNum", workLogFiles.get(i).getOrderNum());
                    files.put(m);
                }
            }
            params.put("files", files);
            params.put("text", text);
            params.put("orderId", orderId);

        } catch (JSONException e) {
            // A JSON error stops further puts, so later keys such as text or orderId may be
            // absent.
            e.printStackTrace();
        }
    }
}
