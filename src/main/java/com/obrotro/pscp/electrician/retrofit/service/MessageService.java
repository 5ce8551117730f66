/*
 * Declares the message-center routes (list, mark read, clear all) plus feedback submission. All
 * four paths, bodies and reply types match ApiService's message and feedback methods.
 */
package com.obrotro.pscp.electrician.retrofit.service;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MessageOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.FeedBackRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MessageCenterRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MessageReadRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {
    @POST("/message/setread")
    Call<BaseBean> doReadMessages(@Body MessageReadRequestBody messageReadRequestBody);

    /**
     * Clearing takes only BaseParamRequestBody with no message ids, whereas marking as read needs
     * a MessageReadRequestBody.
     */
    @POST("/message/clearall")
    Call<BaseBean> doClearMessages(@Body BaseParamRequestBody baseParamRequestBody);

    @POST("/message/list")
    Call<MessageOutputBean> doObtainMessagesList(@Body MessageCenterRequestBody messageCenterRequestBody);

    @POST("/member/feedback")
    Call<BaseBean> doFeedBacks(@Body FeedBackRequestBody feedBackRequestBody);
}
