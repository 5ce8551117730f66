/*
 * Builds the save body for a DistributionRooms entry, copying its name, contact number, director
 * and address into params. rooms must be non-null because its getters are called directly.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import com.obrotro.pscp.electrician.ui.power.m.DistributionRooms;

import org.json.JSONException;

public class SavePeidianfangRequestBody extends BaseParamRequestBody {
    public SavePeidianfangRequestBody(Context mContext,DistributionRooms rooms) {
        super(mContext);
        try {
            // The id key is sent only when getId() is not -1111; with that value the body carries
            // just the four other keys.
            if(rooms.getId()!=-1111){
                params.put("id", rooms.getId());
            }
            params.put("name", rooms.getName());
            params.put("contactNumber", rooms.getContactNumber());
            params.put("director", rooms.getDirector());
            params.put("address", rooms.getAddress());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
