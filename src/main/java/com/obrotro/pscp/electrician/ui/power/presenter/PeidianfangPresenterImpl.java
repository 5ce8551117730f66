/*
 * Requests the distribution room list for an order and hands the result to the view. list builds
 * the request body from the activity and the order id, starts the call through ApiService, and the
 * inner callback passes the response body to mView.listSuccess.
 */
package com.obrotro.pscp.electrician.ui.power.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.bean.requestbody.PeidianfangListRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;
import com.obrotro.pscp.electrician.ui.power.m.PeidianfangListBean;

import retrofit2.Call;
import retrofit2.Response;

public class PeidianfangPresenterImpl extends BasePresenterImpl<PeidianfangContract.View> implements PeidianfangContract.Presenter {
    ApiService mApiService;
    /**
     * Holds the most recent call; each list call replaces it.
     */
    Call<PeidianfangListBean> mPeidianfangListBeanCall;

    public PeidianfangPresenterImpl(Activity activity, ApiService mApiService) {
        super(activity);
        this.mApiService = mApiService;
    }

    @Override
    public void list(String orderId) {
        PeidianfangListRequestBody peidianfangListRequestBody = new PeidianfangListRequestBody(mActivity,orderId);
        mPeidianfangListBeanCall = mApiService.distributionroomlist(peidianfangListRequestBody);
        // enqueue runs the request asynchronously, so listSuccess arrives later through the
        // callback rather than before list returns.
        mPeidianfangListBeanCall.enqueue(new PeidianfangCallBack(mActivity));
    }

    private class PeidianfangCallBack extends MVPRetrofitCallback<PeidianfangListBean>{
        public PeidianfangCallBack(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<PeidianfangListBean> response) {
            // Passes the response body straight to the view, with no null check of its own.
            mView.listSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // Failure handling is left to the base callback; the view gets no call of its own
            // here.
            super.onFailRequest(errorMsg);
        }
    }
}
