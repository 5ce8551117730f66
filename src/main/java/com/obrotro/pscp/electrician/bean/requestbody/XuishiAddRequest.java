/*
 * Builds the body for adding a record with device, work content, date, leading official, order,
 * company, contact, receiver, room and remark strings, plus an attachment array.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import com.obrotro.pscp.electrician.bean.AttachementList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XuishiAddRequest extends BaseParamRequestBody {
    public XuishiAddRequest(Context mContext,String deviceName,String workContent,String workDate,String leadingOfficial,
                            String orderId,String companyName,String contactNumber,String receiver,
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
            // receiver is the one key this body has that XunshiAddRequest lacks; the other string
            // keys match it.
            params.put("receiver", receiver);
            params.put("remark", remark);
            // The array is always created, so attachmentList is sent as an empty array even when
            // files is null or empty. QuexianAddRequest differs here, since it omits the key in
            // that case.
            JSONArray array = new JSONArray();
            if (files!=null && files.size()>0)
                for (int i=0; i<files.size(); i++) {
                    JSONObject arrayObject = new JSONObject();
                    // Each attachment becomes an object with type, fid and orderNum, appended in
                    // the order of files.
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
