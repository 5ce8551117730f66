/*
 * Handles rejecting an invitation and confirming an unbind, sending each through the ApiService
 * given at construction. Each method builds its request body from the activity, keeps the call in
 * a field and enqueues it. The nested callback then reports success with the response body to the
 * attached view. On failure it passes the message and error code instead. The request and callback
 * code matches the invitation part of MessagePresenterImpl.
 */
package com.obrotro.pscp.electrician.ui.common.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.requestbody.InvitaitonNoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.InvitaitonRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class NotifyPresenterImpl extends BasePresenterImpl<NotifyContract.View> implements NotifyContract.Presenter {
    /**
     * Protected, unlike the private call fields, so subclasses and classes in this package can
     * reach the service.
     */
    protected ApiService apiService;
    private Call<BaseBean> mInvitationCall;
    private Call<BaseBean> mConfirmUnbindCall;

    public NotifyPresenterImpl(Activity activity, ApiService apiService) {
        super(activity);
        this.apiService = apiService;
    }

    @Override
    public void rejectinvitation(String invitationId) {
        InvitaitonNoRequestBody invitaitonRequestBody = new InvitaitonNoRequestBody(mActivity, invitationId);
        // The call is kept in a field and replaced on each new rejection request.
        mInvitationCall = apiService.rejectinvitation(invitaitonRequestBody);
        mInvitationCall.enqueue(new InvitationCall(mActivity));
    }

    @Override
    public void confirmunbind(String invitationId, String action) {
        // action travels with invitationId in one body, and neither value is checked before
        // sending.
        InvitaitonRequestBody invitaitonRequestBody = new InvitaitonRequestBody(mActivity, invitationId, action);
        mConfirmUnbindCall = apiService.confirmunbind(invitaitonRequestBody);
        mConfirmUnbindCall.enqueue(new ConfirmUnbindCall(mActivity));
    }


    private class InvitationCall extends MVPRetrofitCallback<BaseBean> {

        public InvitationCall(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // The response body goes to the view without a null check.
            mView.rejectinvitationSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg, int error_code) {
            // Uses the two-argument failure hook, so the server's error code reaches the view.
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
         * Same two-argument hook as InvitationCall, forwarding message and code unchanged.
         */
        @Override
        public void onFailRequest(String errorMsg, int error_code) {
            mView.confirmunbindFailure(errorMsg, error_code);
        }
    }
}
