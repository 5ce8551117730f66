/*
 * Sends the member's info, logout and profile-update requests and routes each asynchronous result
 * to the attached view. Each public method builds a request body from the activity, keeps the
 * resulting Retrofit call in its own field and enqueues it with a private callback class. That
 * callback forwards success to the matching view method. On failure only logout reaches the view;
 * the info and modify callbacks hand failures to the base callback's handling.
 */
package com.obrotro.pscp.electrician.ui.society.tab.personal;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.GetUserInfoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.LoginoutRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.UpdateUserInfoRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class BaseInfoPresenterImpl extends BasePresenterImpl<BaseInfoContract.View> implements BaseInfoContract.Presenter {
    /**
     * Latest call of each kind. Starting a new request replaces the stored call without touching
     * the earlier one.
     */
    private Call<BaseBean> mModifyCall;
    private Call<MemberOutputBean> mBaseInfoCall;
    private Call<BaseBean> mBaseCall;

    protected ApiService apiService;

    public BaseInfoPresenterImpl(Activity activity, ApiService apiService) {
        super(activity);
        this.apiService = apiService;
    }

    @Override
    public void doModifyMember(String headPortraitUid, String userName, int sex, int age) {
        UpdateUserInfoRequestBody sRequestBody = new UpdateUserInfoRequestBody(mActivity, headPortraitUid,
                userName, sex, age);
        mModifyCall = apiService.doModifyMember(sRequestBody);
        // enqueue returns at once; the outcome arrives later in ModifyRetrofit.
        mModifyCall.enqueue(new ModifyRetrofit(mActivity));
    }

    @Override
    public void getUserInfo() {
        GetUserInfoRequestBody sRequestBody = new GetUserInfoRequestBody(mActivity);
        mBaseInfoCall = apiService.doObtainMember(sRequestBody);
        // The reply is delivered through BaseInfoRetrofit, which passes the member data to
        // getUserInfohSuccess.
        mBaseInfoCall.enqueue(new BaseInfoRetrofit(mActivity));
    }

    @Override
    public void dologout() {
        LoginoutRequestBody requestBody = new LoginoutRequestBody(mActivity);
        mBaseCall = apiService.dologout(requestBody);
        mBaseCall.enqueue(new LogoutRetrofit(mActivity));
    }

    private class BaseInfoRetrofit extends MVPRetrofitCallback<MemberOutputBean> {

        public BaseInfoRetrofit(Context mContext) {
            super(mContext);
        }

        @Override
        public void onSuccessRequest(Response<MemberOutputBean> response) {
            // Hands the parsed body to the view unchanged.
            mView.getUserInfohSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg, int code) {
            // Delegates to the base callback, so the view has no failure method of its own for
            // this request.
            super.onFailRequest(errorMsg, code);
        }
    }

    private class LogoutRetrofit extends MVPRetrofitCallback<BaseBean> {

        public LogoutRetrofit(Context mContext) {
            super(mContext);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.dologoutSuccess();
        }

        @Override
        public void onFailRequest(String errorMsg, int code) {
            // Unlike the other two callbacks, a logout failure goes to the view with the error
            // text, and the base handling is not called.
            mView.dologoutFailure(errorMsg);
        }
    }

    private class ModifyRetrofit extends MVPRetrofitCallback<BaseBean> {
        public ModifyRetrofit(Context mContext) {
            super(mContext);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // The view is told only that the change succeeded; the response body is not used.
            mView.doModifyMemberSuccess();
        }

        @Override
        public void onFailRequest(String errorMsg, int code) {
            super.onFailRequest(errorMsg, code);
        }
    }
}
