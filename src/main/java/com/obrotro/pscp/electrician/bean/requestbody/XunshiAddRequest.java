/*
 * Builds the body for adding a record with device, work content, date, leading official, order,
 * company, contact, room and remark strings, plus attachments in list order.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import com.obrotro.pscp.electrician.bean.AttachementList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XunshiAddRequest extends BaseParamRequestBody {
    public XunshiAddRequest(Context mContext,String deviceName,String workContent,String workDate,String leadingOfficial,
                            String orderId,String companyName,String contactNumber,
                            String roomId,String remark, List<AttachementList> files){
        super(mContext);
        try {
            params.put("deviceName", deviceName);
            params.put("workContent", workContent);
            params.put("workDate", workDate);
            params.put("leadingOfficial", leadingOfficial);
            params.put("orderId", orderId);
            params.put("companyName", companyName);
            params.put("contactNumber", contactNumber);
            params.put("roomId", roomId);
            params.put("remark", remark);
            // With a null or empty files list the loop is skipped and attachmentList is still sent
            // as an empty array, so the key is present on every request built here.
            JSONArray array = new JSONArray();
            if (files!=null && files.size()>0)
                for (int i=0; i<files.size(); i++) {
                    JSONObject arrayObject = new JSONObject();
                    // Each file maps to one object of type, fid and orderNum, so three files give
                    // a three-element array.
                    arrayObject.put("type", files.get(i).getType());
                    arrayObject.put("fid", files.get(i).getFid());
                    arrayObject.put("orderNum", files.get(i).getOrderNum());
                    array.put(arrayObject);
                }
            params.put("attachmentList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
