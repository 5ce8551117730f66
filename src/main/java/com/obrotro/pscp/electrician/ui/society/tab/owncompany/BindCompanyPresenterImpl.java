/*
 * Implements the presenter by turning each request method into an ApiService call, built from the
 * activity and the method's arguments. Each call is enqueued with its own callback class, and the
 * callback forwards the result to mView. Each request kind keeps its latest Call in its own field,
 * so repeating a request replaces the earlier reference. Results reach the view asynchronously, in
 * whatever order the server answers.
 */
package com.obrotro.pscp.electrician.ui.society.tab.owncompany;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.GetuiInvitationBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.InvitaitonNoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.InvitaitonRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class BindCompanyPresenterImpl extends BasePresenterImpl<BindCompanyContract.View> implements BindCompanyContract.Presenter{
    /**
     * Supplied by the constructor, so the caller chooses the service instance; the presenter never
     * creates one.
     */
    protected ApiService apiService;
    /**
     * mCall holds the apply-unbind request and mConfirmCall the confirm request; they are separate
     * so one does not overwrite the other.
     */
    private Call<BaseBean> mCall;
    private Call<GetuiInvitationBean> mBeanCall;
    private Call<BaseBean> mConfirmCall;

    public BindCompanyPresenterImpl(Activity activity, ApiService apiService) {
        super(activity);
        this.apiService = apiService;
    }

    @Override
    public void getinvitation() {
        BaseParamRequestBody baseParamRequestBody = new BaseParamRequestBody(mActivity);
        mBeanCall = apiService.getinvitation(baseParamRequestBody);
        mBeanCall.enqueue(new GetInvitationRetrofit(mActivity));
    }

    @Override
    public void applyunbind(String invitationNo) {
        InvitaitonNoRequestBody invitaitonNoRequestBody = new InvitaitonNoRequestBody(mActivity,invitationNo);
        mCall = apiService.applyunbind(invitaitonNoRequestBody);
        mCall.enqueue(new ApplyUnbindRetrofit(mActivity));
    }

    @Override
    public void confirmunbind(String invitationNo, String action) {
        InvitaitonRequestBody invitaitonRequestBody = new InvitaitonRequestBody(mActivity,invitationNo,action);
        mConfirmCall = apiService.confirmunbind(invitaitonRequestBody);
        mConfirmCall.enqueue(new ConfirmUnbindRetrofit(mActivity));
    }

    /**
     * Each callback gets mActivity as its context through the MVPRetrofitCallback constructor.
     */
    private class GetInvitationRetrofit extends MVPRetrofitCallback<GetuiInvitationBean>{
        public GetInvitationRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<GetuiInvitationBean> response) {
            mView.getinvitationSuccess(response.body());
        }

        /**
         * This overrides the two-argument failure hook and only delegates to the base class, so
         * the view hears of no invitation failure; the contract has no such callback.
         */
        @Override
        public void onFailRequest(String errorMsg,int code) {
            super.onFailRequest(errorMsg,code);
        }
    }

    private class ApplyUnbindRetrofit extends MVPRetrofitCallback<BaseBean> {
        public ApplyUnbindRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.applyunbindSuccess(response.body());
        }

        /**
         * Unlike GetInvitationRetrofit, the two unbind callbacks override the one-argument failure
         * hook and pass the message to the view.
         */
        @Override
        public void onFailRequest(String errorMsg) {
            mView.applyunbindFailure(errorMsg);
        }
    }

    private class ConfirmUnbindRetrofit extends MVPRetrofitCallback<BaseBean> {
        public ConfirmUnbindRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // Same shape as ApplyUnbindRetrofit, but reports through the confirm methods of the View.
            mView.confirmunbindSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            mView.confirmunbindFailure(errorMsg);
        }
    }
}
