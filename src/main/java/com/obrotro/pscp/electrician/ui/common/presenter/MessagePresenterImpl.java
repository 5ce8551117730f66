/*
 * Sends message-center requests through the injected ApiService and routes each response to the
 * attached view. Each public method builds a request body from the hosting activity, stores the
 * Retrofit call in its own field and enqueues it with a private callback class. On success that
 * callback forwards to mView. Only the invitation and unbind callbacks report failures to the
 * view. The list, read and clear callbacks leave failures to the base callback's single-argument
 * handler.
 */
package com.obrotro.pscp.electrician.ui.common.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MessageOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.InvitaitonNoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.InvitaitonRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MessageCenterRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MessageReadRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class MessagePresenterImpl extends BasePresenterImpl<MessageContract.View>
        implements MessageContract.Presenter {

    /**
     * Supplied by the constructor and used by every request method, so it must be set before any
     * request is made.
     */
    ApiService mApiService;

    /**
     * Each call field holds only the most recently enqueued call of its kind and is replaced on
     * the next request of that kind.
     */
    Call<MessageOutputBean> mMessageOutputBeanCall;

    Call<BaseBean> mSetReadCall;

    Call<BaseBean> mclearCall;
    private Call<BaseBean> mInvitationCall;
    private Call<BaseBean> mConfirmUnbindCall;

    public MessagePresenterImpl(Activity activity, ApiService mApiservice) {
        super(activity);
        mApiService = mApiservice;
    }

    @Override
    public void messageList(String msg_type, int last_id) {
        // mActivity comes from the base presenter and serves as the context for both the request
        // body and the callback.
        MessageCenterRequestBody baseParamRequestBody = new MessageCenterRequestBody(mActivity, msg_type, last_id);
        mMessageOutputBeanCall = mApiService.doObtainMessagesList(baseParamRequestBody);
        // enqueue returns at once, and the outcome arrives later in MessageListCall.
        mMessageOutputBeanCall.enqueue(new MessageListCall(mActivity));
    }

    @Override
    public void setread(int id) {
        MessageReadRequestBody baseParamRequestBody = new MessageReadRequestBody(mActivity, id);
        mSetReadCall = mApiService.doReadMessages(baseParamRequestBody);
        mSetReadCall.enqueue(new SetReadCall(mActivity));
    }

    @Override
    public void clearall() {
        BaseParamRequestBody baseParamRequestBody = new BaseParamRequestBody(mActivity);
        mclearCall = mApiService.doClearMessages(baseParamRequestBody);
        mclearCall.enqueue(new ClearAllCall(mActivity));
    }

    /**
     * Same request body, service method and callback logic as
     * NotifyPresenterImpl.rejectinvitation, so both screens report this action the same way.
     */
    @Override
    public void rejectinvitation(String invitationId) {
        InvitaitonNoRequestBody invitaitonRequestBody = new InvitaitonNoRequestBody(mActivity, invitationId);
        mInvitationCall = mApiService.rejectinvitation(invitaitonRequestBody);
        mInvitationCall.enqueue(new InvitationCall(mActivity));
    }

    @Override
    public void confirmunbind(String invitationId, String action) {
        InvitaitonRequestBody invitaitonRequestBody = new InvitaitonRequestBody(mActivity, invitationId, action);
        mConfirmUnbindCall = mApiService.confirmunbind(invitaitonRequestBody);
        mConfirmUnbindCall.enqueue(new ConfirmUnbindCall(mActivity));
    }

    /**
     * Forwards the parsed response body to the view as is, with no null check.
     */
    private class MessageListCall extends MVPRetrofitCallback<MessageOutputBean> {
        public MessageListCall(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<MessageOutputBean> response) {
            mView.messageListSuccess(response.body());
        }

        /**
         * Only delegates to the base class, so a failed list load produces no callback on the
         * view.
         */
        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    private class SetReadCall extends MVPRetrofitCallback<BaseBean> {

        public SetReadCall(Context mContext) {
            super(mContext);
        }

        /**
         * The returned BaseBean is ignored, so the view learns only that the read request
         * succeeded.
         */
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.setreadSuccess();
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    private class ClearAllCall extends MVPRetrofitCallback<BaseBean> {

        public ClearAllCall(Context mContext) {
            super(mContext);
        }

        /**
         * As with set-read, the response body is dropped and only the success signal reaches the
         * view.
         */
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.clearallSuccess();
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    private class InvitationCall extends MVPRetrofitCallback<BaseBean> {

        public InvitationCall(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.rejectinvitationSuccess(response.body());
        }

        /**
         * Overrides the overload that carries an error code and passes both the message and the
         * code to the view.
         */
        @Override
        public void onFailRequest(String errorMsg, int error_code) {
            mView.rejectinvitationFailure(errorMsg, error_code);
        }
    }

    private class ConfirmUnbindCall extends MVPRetrofitCallback<BaseBean> {

        public ConfirmUnbindCall(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.confirmunbindSuccess(response.body());
        }

        /**
         * Mirrors InvitationCall, so unbind failures also reach the view with their error code.
         */
        @Override
        public void onFailRequest(String errorMsg, int error_code) {
            mView.confirmunbindFailure(errorMsg, error_code);
        }
    }
}
