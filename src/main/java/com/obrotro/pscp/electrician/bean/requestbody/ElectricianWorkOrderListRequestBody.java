/*
 * Builds the body for a paged work-order list query from status, offset, coordinates and an
 * optional company id. An optional type key can come from the seven-argument constructor or be set
 * later through setType.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;
import android.text.TextUtils;

import com.obrotro.pscp.electrician.config.Const;

import org.json.JSONException;

public class ElectricianWorkOrderListRequestBody extends BaseRequestBody {
    /**
     * Adds or replaces the type key after construction; unlike the seven-argument constructor, it
     * puts the value without checking whether it is empty.
     */
    public void setType(String type){
        try {
            params.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public ElectricianWorkOrderListRequestBody(Context mContext, String status, int offset, String latitude, String longitude, Integer companyId) {
        super(mContext);
        try {
            params.put("status",status);
            params.put("offset",offset);
            params.put("latitude",latitude);
            params.put("longitude",longitude);
            // companyId is put only when it differs from Const.INT_NONE.NONE, so passing that
            // value leaves the companyId key out of the body.
            if(companyId!=Const.INT_NONE.NONE){
                params.put("companyId",companyId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public ElectricianWorkOrderListRequestBody(Context mContext, String status, int offset, String latitude, String longitude, Integer companyId,String type) {
        super(mContext);
        try {
            params.put("status",status);
            params.put("offset",offset);
            params.put("latitude",latitude);
            params.put("longitude",longitude);
            if(companyId!=Const.INT_NONE.NONE){
                params.put("companyId",companyId);
            }
            // type is added only when TextUtils.isEmpty is false, so both null and an empty string
            // leave the key out.
            if(!TextUtils.isEmpty(type)){
                params.put("type",type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
