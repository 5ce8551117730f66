/*
 * Sends the electrician authentication requests through ApiService and hands the results to the
 * view. Each public method builds a request body from the inherited activity, stores the Retrofit
 * Call in its own field and enqueues it with its own inner callback. On success, each callback
 * passes the response body to the matching view method through the inherited mView. Only the fetch
 * path tells the view about failure. The two submit paths hand failures to the base callback's
 * two-argument handler and call no view method.
 */
package com.obrotro.pscp.electrician.ui.society.tab.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.ElectricanAuthtBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.SocityAuthRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class AuthPresenterImpl extends BasePresenterImpl<AuthContract.View> implements AuthContract.Presenter {

    /**
     * Comes from the constructor and serves all three requests; nothing here creates it.
     */
    protected ApiService apiService;
    /**
     * Each of these three fields is overwritten by every new request of its kind, so only the
     * latest call of each kind is kept.
     */
    private Call<ElectricanAuthtBean> mElectricanAuthtBeanCall;
    private  Call<BaseBean> mInvitationCall;
    private  Call<BaseBean> mBeanCall;

    public AuthPresenterImpl(Activity activity, ApiService apiService) {
        super(activity);
        this.apiService = apiService;
    }

    @Override
    public void doObtainElectrician() {
        BaseParamRequestBody requestBody =new BaseParamRequestBody(mActivity);
        mElectricanAuthtBeanCall = apiService.doObtainElectrician(requestBody);
        mElectricanAuthtBeanCall.enqueue(new ElectricalRetrofit(mActivity));
    }

    @Override
    public void agreeinvitation(String id, String userName, String identityCard, String positiveImg,
                                String backImg, Integer[] indexs, String[] fileIds) {
        // Uses the same body type as doElectricianAuth, but passes the invitation id as the second
        // constructor argument.
        SocityAuthRequestBody requestBody =new SocityAuthRequestBody(mActivity,id,userName, identityCard,
                positiveImg, backImg, indexs,fileIds);
        mInvitationCall = apiService.agreeinvitation(requestBody);
        mInvitationCall.enqueue(new InvitationRetrofit(mActivity));
    }

    @Override
    public void doElectricianAuth(String userName, String identityCard, String positiveImg,
                                  String backImg, Integer[] indexs, String[] fileIds) {
        // Same body as agreeinvitation without the id, and sent to a different ApiService
        // endpoint.
        SocityAuthRequestBody requestBody =new SocityAuthRequestBody(mActivity,userName, identityCard, positiveImg,
                backImg, indexs,fileIds);
        mBeanCall = apiService.doElectricianAuth(requestBody);
        mBeanCall.enqueue(new AuthRetrofit(mActivity));
    }

    private class ElectricalRetrofit extends MVPRetrofitCallback<ElectricanAuthtBean> {
        public ElectricalRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<ElectricanAuthtBean> response) {
            // The parsed body goes straight to the view without any check here.
            mView.doObtainElectricianSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // The error message is dropped, so the view gets only a bare failure signal.
            mView.doObtainElectricianFailure();
        }
    }
    private class InvitationRetrofit extends MVPRetrofitCallback<BaseBean> {
        public InvitationRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.agreeinvitationSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg, int code) {
            // Only delegates to the base class, so the view receives nothing when accepting the
            // invitation fails.
            super.onFailRequest(errorMsg, code);
        }
    }

    private class AuthRetrofit  extends MVPRetrofitCallback<BaseBean> {
        public AuthRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.doElectricianAuthSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg, int code) {
            // Same as above: a failed authentication submit reaches the base handler only.
            super.onFailRequest(errorMsg, code);
        }
    }

}
