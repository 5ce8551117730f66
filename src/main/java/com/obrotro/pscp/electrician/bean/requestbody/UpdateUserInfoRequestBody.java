/*
 * Request body for editing the profile; the four values go into the inherited params.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

/**
 * 修改个人资料：头像文件id、昵称、性别、年龄（键名与 MemberBean 的字段一致）
 */
public class UpdateUserInfoRequestBody extends BaseRequestBody {

    public UpdateUserInfoRequestBody(Context mContext, String txImg, String nickName, int sex, int age) {
        super(mContext);
        try {
            params.put("txImg", txImg);
            params.put("nickName", nickName);
            // sex and age are ints, so they are always present as JSON numbers, while a null txImg
            // or nickName leaves that key out.
            params.put("sex", sex);
            params.put("age", age);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
