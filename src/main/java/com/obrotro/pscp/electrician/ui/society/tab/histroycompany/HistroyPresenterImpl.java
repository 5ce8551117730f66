/*
 * Loads one page of the history company list for HistroyContract views. historyfacilitatorlist
 * wraps the offset in a BaseListParamRequestBody and enqueues it through ApiService. The nested
 * callback forwards the response body to the view's historyfacilitatorlist. HistroyCompanyActivity
 * treats a null body or a zero total as an empty list, so the body is passed on unchecked.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.bean.HistroyListBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseListParamRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class HistroyPresenterImpl extends BasePresenterImpl<HistroyContract.View> implements HistroyContract.Presenter {

    protected ApiService apiService;
    private Call<HistroyListBean> mHistroyListBeanCall;

    public HistroyPresenterImpl(Activity activity, ApiService apiService) {
        super(activity);
        this.apiService = apiService;
    }

    @Override
    public void historyfacilitatorlist(int offser) {
        BaseListParamRequestBody baseListParamRequestBody = new BaseListParamRequestBody(mActivity,offser);
        mHistroyListBeanCall = apiService.historyfacilitatorlist(baseListParamRequestBody);
        // enqueue runs the request asynchronously, so the view is called back later, not before
        // this method returns.
        mHistroyListBeanCall.enqueue(new HistroyCompanyRetrofit(mActivity));
    }


    private class HistroyCompanyRetrofit extends MVPRetrofitCallback<HistroyListBean> {

        public HistroyCompanyRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<HistroyListBean> response) {
            mView.historyfacilitatorlist(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg, int code) {
            // Failure handling is left to MVPRetrofitCallback; the view's historyfacilitatorlist
            // is not called on failure.
            super.onFailRequest(errorMsg, code);
        }
    }
}
