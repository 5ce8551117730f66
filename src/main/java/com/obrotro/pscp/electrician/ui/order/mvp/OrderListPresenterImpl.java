/*
 * Fetches one page of work orders. orderList packs its filter arguments into an
 * ElectricianWorkOrderListRequestBody and enqueues the Retrofit call. The inner callback later
 * passes the response body to the view's orderListSuccess. Failures are handled only by
 * MVPRetrofitCallback.
 */
package com.obrotro.pscp.electrician.ui.order.mvp;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianWorkOrderListRequestBody;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能描述：工单列表的Presenter实现类
 */
public class OrderListPresenterImpl extends BasePresenterImpl<OrderlistContract.View> implements OrderlistContract.Presenter {
    ApiService mApiService;
    /**
     * Only the latest list Call is kept. Paging or refreshing again overwrites this reference
     * without cancelling the earlier call.
     */
    Call<WorkOrderOutputBean> mOrderListCall;

    public OrderListPresenterImpl(Activity activity, ApiService mApiservice){
        super(activity);
        mApiService = mApiservice;
    }

    @Override
    public void orderList(String type, int pageIndex, String lat, String lng, Integer is24Hours, String orderStatus) {
        // Whatever is24Hours the caller passes, the request carries Const.INT_NONE.NONE in that
        // position. Type, page index, coordinates and order status are passed through as given.
        ElectricianWorkOrderListRequestBody requestBody = new ElectricianWorkOrderListRequestBody(mActivity, type, pageIndex, lat, lng, Const.INT_NONE.NONE, orderStatus);
        mOrderListCall = mApiService.doObtainWorkOrdersList(requestBody);
        mOrderListCall.enqueue(new OrderListRetrofit(mActivity));
    }

    private class OrderListRetrofit extends MVPRetrofitCallback<WorkOrderOutputBean> {
        public OrderListRetrofit(Context context) {
            super(context);
        }
        @Override
        public void onSuccessRequest(Response<WorkOrderOutputBean> response) {
            mView.orderListSuccess(response.body());
        }
        @Override
        public void onFailRequest(String message) {
            super.onFailRequest(message);
        }
    }
}
