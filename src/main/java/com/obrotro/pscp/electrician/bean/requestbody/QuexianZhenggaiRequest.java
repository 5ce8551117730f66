/*
 * Builds the body for a rectification record of an existing entry. The id and orderId identify it,
 * solver, solveDate and solveRemark describe the resolution, and attachments go into
 * solveAttachmentList.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import com.obrotro.pscp.electrician.bean.AttachementList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuexianZhenggaiRequest extends BaseParamRequestBody {
    public QuexianZhenggaiRequest(Context mContext, Integer id,String orderId,String solver,String solveDate,
                                  String solveRemark, List<AttachementList> files) {
        super(mContext);
        try {
            params.put("id", id);
            params.put("orderId", orderId);
            params.put("solver", solver);
            params.put("solveDate", solveDate);
            params.put("solveRemark", solveRemark);

            JSONArray array = null;
            // As in QuexianAddRequest, a null or empty files list leaves the solveAttachmentList
            // key out. Otherwise each file becomes one object with type, fid and orderNum, in list
            // order.
            if (files!=null && files.size()>0) {
                array = new JSONArray();
                if (files!=null && files.size()>0)
                    for (int i=0; i<files.size(); i++) {
                        JSONObject arrayObject = new JSONObject();
                        arrayObject.put("type", files.get(i).getType());
                        arrayObject.put("fid", files.get(i).getFid());
                        arrayObject.put("orderNum", files.get(i).getOrderNum());
                        array.put(arrayObject);
                    }
                params.put("solveAttachmentList", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
