/*
 * Fetches a page of work orders for HistroyOrderContract views. doObtainWorkOrdersList builds a
 * request body from its arguments and sends it asynchronously through ApiService. The nested
 * callback passes the response body to the view's doObtainWorkOrdersListSuccess. Failures go to
 * the shared MVPRetrofitCallback handling, with no view call.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianWorkOrderListRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class HistroyOrderPresenterImpl extends BasePresenterImpl<HistroyOrderContract.View> implements HistroyOrderContract.Presenter {

    protected ApiService apiService;
    private Call<WorkOrderOutputBean> mWorkOrderOutputBeanCall;
    public HistroyOrderPresenterImpl(Activity activity, ApiService apiService) {
        super(activity);
        this.apiService = apiService;
    }

    @Override
    public void doObtainWorkOrdersList(String status, int offset, String latitude, String longitude, Integer receiveservicer,String type) {
        ElectricianWorkOrderListRequestBody electricianWorkOrderListRequestBody = new ElectricianWorkOrderListRequestBody(mActivity,status,offset,latitude,longitude,receiveservicer);
        // Any non-empty type, whatever its value, sets the type "chief"; a null or empty type
        // leaves the body as built.
        if(!TextUtils.isEmpty(type)){
            electricianWorkOrderListRequestBody.setType("chief");
        }
        // The field keeps only the latest Call; each request replaces it.
        mWorkOrderOutputBeanCall = apiService.doObtainWorkOrdersList(electricianWorkOrderListRequestBody);
        mWorkOrderOutputBeanCall.enqueue(new WorkOrderListRetrofit(mActivity));
    }


    private class WorkOrderListRetrofit extends MVPRetrofitCallback<WorkOrderOutputBean> {

        public WorkOrderListRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<WorkOrderOutputBean> response) {
            // The body goes straight to the view, with no checks here.
            mView.doObtainWorkOrdersListSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg, int code) {
            super.onFailRequest(errorMsg, code);
        }
    }
}
