/*
 * Runs the start screen's three requests (update check, system info and login) against the
 * injected ApiService. Each method builds a body from the activity, stores the call in its own
 * field and enqueues it with a nested callback. Every callback is constructed with the false flag,
 * unlike the message presenter's callbacks. Success passes the response body to the view. The
 * single-argument failure hook drops the error message and calls the view's argument-less failure
 * method. The three requests do not depend on one another here, so any ordering comes from the
 * view.
 */
package com.obrotro.pscp.electrician.ui.common.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.SystemBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.LoginRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class StarpagePresenterImpl extends BasePresenterImpl<StarpageContract.View> implements StarpageContract.Presenter {
    protected ApiService apiService;
    private Call<AppUpdateBean> mAppUpdateBeanCall;
    private Call<SystemBean> mSystemBeanCall;
    private Call<MemberOutputBean> mLoginCall;

    public StarpagePresenterImpl(Activity activity, ApiService apiService) {
        super(activity);
        this.apiService = apiService;
    }


    @Override
    public void checkUpdate() {
        // The update check and the system info request both use a body built only from the
        // activity.
        BaseRequestBody requestBody = new BaseRequestBody(mActivity);
        mAppUpdateBeanCall = apiService.checkUpdate(requestBody);
        mAppUpdateBeanCall.enqueue(new UpdateRetrofit(mActivity));
    }

    @Override
    public void getSystemInfo() {
        BaseRequestBody requestBody = new BaseRequestBody(mActivity);
        mSystemBeanCall = apiService.getSystemInfo(requestBody);
        mSystemBeanCall.enqueue(new SustemRetrofit(mActivity));
    }

    @Override
    public void login(String mobile, String code) {
        // mobile and code go unchanged into the login body, with no validation here.
        LoginRequestBody requestBody = new LoginRequestBody(mActivity, mobile, code);
        mLoginCall = apiService.doLogin(requestBody);
        mLoginCall.enqueue(new LoginRetrofit(mActivity));
    }

    private class UpdateRetrofit extends MVPRetrofitCallback<AppUpdateBean> {
        public UpdateRetrofit(Context context) {
            // Passes false as the second constructor argument, as the other two callbacks in this
            // class do.
            super(context, false);
        }

        @Override
        public void onSuccessRequest(Response<AppUpdateBean> response) {
            mView.checkUpdateSuccess(response.body());
        }

        /**
         * errorMsg is discarded, and the view receives only checkUpdateFailure.
         */
        @Override
        public void onFailRequest(String errorMsg) {
            mView.checkUpdateFailure();
        }
    }

    private class SustemRetrofit extends MVPRetrofitCallback<SystemBean> {

        public SustemRetrofit(Context mContext) {
            super(mContext, false);
        }

        @Override
        public void onSuccessRequest(Response<SystemBean> response) {
            mView.getSystemInfoSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // As with the update check, the failure text is dropped.
            mView.getSystemInfoFailure();
        }
    }

    private class LoginRetrofit extends MVPRetrofitCallback<MemberOutputBean> {

        public LoginRetrofit(Context mContext) {
            super(mContext, false);
        }

        @Override
        public void onSuccessRequest(Response<MemberOutputBean> response) {
            // The member bean goes to the view without a null check.
            mView.loginSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // The login error message is not forwarded, so the view cannot tell failure causes
            // apart.
            mView.loginFailure();
        }
    }
}
