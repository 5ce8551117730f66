/*
 * Drives the work-order detail screen's server requests. Each public operation builds a request
 * body from mActivity and the order id, gets a Retrofit Call from ApiService, stores it in that
 * operation's own field and enqueues it with a private callback. Results arrive asynchronously. On
 * success the callback hands response.body() to the matching OrderDetailContract.View method. On
 * failure it defers to MVPRetrofitCallback, so the view gets no operation-specific failure
 * callback.
 */
package com.obrotro.pscp.electrician.ui.order.mvp;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianSettlementRequest;
import com.obrotro.pscp.electrician.bean.requestbody.EndWorkOrderRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.StartWorkOrderRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.WorkOrderOpIDRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能描述：工单详情Presenter实现类
 */
public class OrderDetailPresenterImpl extends BasePresenterImpl<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    ApiService mApiService;
    /**
     * Each Call field holds only the most recent request of its kind. Starting a second one before
     * the first finishes overwrites the reference, but both calls stay enqueued.
     */
    Call<WorkOrderDetailBean> mOrderDetailCall;
    Call<BaseBean> mFeeConfirmCall;
    Call<BaseBean> mEndWorkOrderCall;
    Call<BaseBean> mStartWorkOrderCall;
    Call<BaseBean> mConfirmOrderCall;
    Call<BaseBean> mCancelOrderCall;

    /**
     * mActivity, used below for every request body and callback, is not declared here; it belongs
     * to BasePresenterImpl.
     */
    public OrderDetailPresenterImpl(Activity activity, ApiService mApiservice){
        super(activity);
        mApiService = mApiservice;
    }

    @Override
    public void doObtainWorkOrderDetail(String orderId) {
        WorkOrderOpIDRequestBody detailRequestBody = new WorkOrderOpIDRequestBody(mActivity, orderId);
        mOrderDetailCall = mApiService.doObtainWorkOrderDetail(detailRequestBody);
        mOrderDetailCall.enqueue(new OrderDetailRetrofit(mActivity));
    }

    @Override
    public void feeConfirm(String orderId, String tradingAmount) {
        // tradingAmount is forwarded as the caller's string, with no validation or conversion
        // here.
        ElectricianSettlementRequest settlementRequest = new ElectricianSettlementRequest(mActivity, orderId, tradingAmount);
        mFeeConfirmCall = mApiService.doElectricianSettlement(settlementRequest);
        mFeeConfirmCall.enqueue(new OrderFeeConfirmRetrofit(mActivity));
    }

    @Override
    public void endWorkOrder(String orderId) {
        // The end time is taken when this method runs, not when the server answers. It is
        // formatted to the second with the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTime = formatter.format(new Date().getTime());
        EndWorkOrderRequestBody endRequest = new EndWorkOrderRequestBody(mActivity, orderId, endTime);
        mEndWorkOrderCall = mApiService.doElectricianEndWork(endRequest);
        mEndWorkOrderCall.enqueue(new OrderEndRetrofit(mActivity));
    }

    @Override
    public void startWorkOrder(String orderId) {
        // The start request is sent with empty latitude and longitude strings, so this method
        // supplies no position.
        String latitude = "";
        String longitude = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = formatter.format(new Date().getTime());
        StartWorkOrderRequestBody startRequest = new StartWorkOrderRequestBody(mActivity, orderId, startTime, latitude, longitude);
        mStartWorkOrderCall = mApiService.doElectricianStartWork(startRequest);
        mStartWorkOrderCall.enqueue(new OrderStartRetrofit(mActivity));
    }

    @Override
    public void confirmOrder(String orderId) {
        WorkOrderOpIDRequestBody confirmRequest = new WorkOrderOpIDRequestBody(mActivity,orderId);
        mConfirmOrderCall = mApiService.doElectricianConfirm(confirmRequest);
        mConfirmOrderCall.enqueue(new OrderConfirmRetrofit(mActivity));
    }

    @Override
    public void cancelOrder(String orderId) {
        WorkOrderOpIDRequestBody cancelRequest = new WorkOrderOpIDRequestBody(mActivity,orderId);
        mCancelOrderCall = mApiService.doElectricianCancle(cancelRequest);
        mCancelOrderCall.enqueue(new OrderCancelRetrofit(mActivity));
    }

    /**
     * Forwards the body unchanged to doObtainWorkOrderDetailSuccess. The onFailRequest override
     * only calls super, so failures are handled entirely by MVPRetrofitCallback.
     */
    private class OrderDetailRetrofit extends MVPRetrofitCallback<WorkOrderDetailBean> {
        public OrderDetailRetrofit(Context context) {
            super(context);
        }
        @Override
        public void onSuccessRequest(Response<WorkOrderDetailBean> response) {
            mView.doObtainWorkOrderDetailSuccess(response.body());
        }
        @Override
        public void onFailRequest(String message) {
            super.onFailRequest(message);
        }
    }

    /**
     * Same pattern as OrderDetailRetrofit, for the settlement request started by feeConfirm.
     */
    private class OrderFeeConfirmRetrofit extends MVPRetrofitCallback<BaseBean> {
        public OrderFeeConfirmRetrofit(Context context) {
            super(context);
        }
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.feeConfirmSuccess(response.body());
        }
        @Override
        public void onFailRequest(String message) {
            super.onFailRequest(message);
        }
    }


    /**
     * Completes endWorkOrder; the view's endWorkOrderSuccess receives the raw BaseBean body.
     */
    private class OrderEndRetrofit extends MVPRetrofitCallback<BaseBean> {
        public OrderEndRetrofit(Context context) {
            super(context);
        }
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.endWorkOrderSuccess(response.body());
        }
        @Override
        public void onFailRequest(String message) {
            super.onFailRequest(message);
        }
    }

    /**
     * Completes startWorkOrder; the view's startWorkOrderSuccess receives the raw BaseBean body.
     */
    private class OrderStartRetrofit extends MVPRetrofitCallback<BaseBean> {
        public OrderStartRetrofit(Context context) {
            super(context);
        }
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.startWorkOrderSuccess(response.body());
        }
        @Override
        public void onFailRequest(String message) {
            super.onFailRequest(message);
        }
    }

    /**
     * Completes confirmOrder; success goes to confirmOrderSuccess, failure to the base class only.
     */
    private class OrderConfirmRetrofit extends MVPRetrofitCallback<BaseBean> {
        public OrderConfirmRetrofit(Context context) {
            super(context);
        }
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.confirmOrderSuccess(response.body());
        }
        @Override
        public void onFailRequest(String message) {
            super.onFailRequest(message);
        }
    }

    /**
     * Completes cancelOrder, the doElectricianCancle request; success goes to cancelOrderSuccess.
     */
    private class OrderCancelRetrofit extends MVPRetrofitCallback<BaseBean> {
        public OrderCancelRetrofit(Context context) {
            super(context);
        }
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.cancelOrderSuccess(response.body());
        }
        @Override
        public void onFailRequest(String message) {
            super.onFailRequest(message);
        }
    }
}
