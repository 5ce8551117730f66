/*
 * Builds the body for adding a defect record. Nine plain string fields go into params first, then
 * any attachments are turned into a JSON array of objects holding type, fid and orderNum.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import com.obrotro.pscp.electrician.bean.AttachementList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuexianAddRequest extends BaseParamRequestBody {
    public QuexianAddRequest(Context mContext,String discoverer,String discoveryCompany,String discoveryDate,String remark,
                             String orderId,String defectContent,String contactNumber,String deviceName,
                             String roomId, List<AttachementList> files){
        super(mContext);
        try {
            params.put("discoverer", discoverer);
            params.put("discoveryCompany", discoveryCompany);
            params.put("discoveryDate", discoveryDate);
            params.put("remark", remark);
            params.put("orderId", orderId);
            params.put("defectContent", defectContent);
            params.put("contactNumber", contactNumber);
            params.put("deviceName", deviceName);
            params.put("roomId", roomId);
            // The array is created only when files holds at least one item. A null or empty list
            // therefore leaves attachmentList out of the body entirely, unlike XunshiAddRequest,
            // which always sends an array.
            JSONArray array = null;
            if (files!=null && files.size()>0) {
                array = new JSONArray();
                if (files!=null && files.size()>0)
                    for (int i=0; i<files.size(); i++) {
                        JSONObject arrayObject = new JSONObject();
                        // Each attachment keeps its list position, so two files give a two-element
                        // array with one type, fid and orderNum object per file, in the same order
                        // as files.
                        arrayObject.put("type", files.get(i).getType());
                        arrayObject.put("fid", files.get(i).getFid());
                        arrayObject.put("orderNum", files.get(i).getOrderNum());
                        array.put(arrayObject);
                    }
                params.put("attachmentList", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
