/*
 * Implements the patrol record presenter over Retrofit. Each public method wraps its arguments
 * with the activity into a request body, asks ApiService for a Call, keeps the Call in a field and
 * enqueues it. Responses arrive asynchronously in one callback class per request type, which hands
 * response.body() to the matching success method on mView. Failures go through the inherited
 * MVPRetrofitCallback handling. Nothing orders separate calls, so the results of concurrent
 * requests can reach the view in any order.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.XunshiListBean;
import com.obrotro.pscp.electrician.bean.requestbody.IdRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianListRequest;
import com.obrotro.pscp.electrician.bean.requestbody.XunshiAddRequest;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;
import com.obrotro.pscp.electrician.ui.record.xunshi.model.XunshiDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class XunshiPresenterImpl extends BasePresenterImpl<XunshiContract.View> implements XunshiContract.Presenter {

    /**
     * Each Call field holds only the latest request of its kind; starting another one replaces the
     * reference while the earlier request keeps running.
     */
    Call<XunshiListBean> mXunshiListBeanCall;
    Call<XunshiDetail> mPatrolRecordDetailsCall;
    Call<BaseBean> mSaveCall;
    Call<BaseBean> mDeleteCall;
    ApiService mApiService;

    public XunshiPresenterImpl(Activity activity, ApiService mApiservice) {
        super(activity);
        this.mApiService = mApiservice;
    }

    @Override
    public void patrollist(String orderId, int offset, String projectId, String roomId) {
        QuexianListRequest baseParamRequestBody = new QuexianListRequest(mActivity, orderId, offset, null, projectId, roomId);
        mXunshiListBeanCall = mApiService.patrollist(baseParamRequestBody);
        // enqueue returns at once and runs the request off the calling thread. On Android,
        // Retrofit delivers the callback on the main thread, where the view can be updated.
        mXunshiListBeanCall.enqueue(new ListRequestResonseRetrofit(mActivity));
    }

    @Override
    public void patroldetails(int id) {
        // The same IdRequest shape serves both the detail and the remove request; only the
        // ApiService method differs.
        IdRequest baseParamRequestBody = new IdRequest(mActivity, id);
        mPatrolRecordDetailsCall = mApiService.patroldetails(baseParamRequestBody);
        mPatrolRecordDetailsCall.enqueue(new DetailRequestResonseRetrofit(mActivity));
    }

    @Override
    public void patrolsave(String deviceName, String workContent, String workDate, String leadingOfficial, String orderId, String companyName, String contactNumber, String roomId, String remark, List<AttachementList> attachementLists) {

        // The arguments go into XunshiAddRequest in the order received, so callers must follow the
        // contract's parameter order.
        XunshiAddRequest baseParamRequestBody = new XunshiAddRequest(mActivity, deviceName, workContent, workDate, leadingOfficial, orderId, companyName, contactNumber, roomId, remark, attachementLists);
        mSaveCall = mApiService.patrolsave(baseParamRequestBody);
        mSaveCall.enqueue(new SaveRequestResonseRetrofit(mActivity));
    }

    @Override
    public void patrolremove(int id) {
        IdRequest baseParamRequestBody = new IdRequest(mActivity, id);
        mDeleteCall = mApiService.patrolremove(baseParamRequestBody);
        mDeleteCall.enqueue(new DeleteRequestResonseRetrofit(mActivity));

    }


    /**
     * An inner, non-static class, so it can reach the enclosing presenter's mView. Its context is
     * passed on to MVPRetrofitCallback.
     */
    private class ListRequestResonseRetrofit extends MVPRetrofitCallback<XunshiListBean> {

        public ListRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<XunshiListBean> response) {
            // mView is used without a null check, so a view must still be attached when the
            // response arrives.
            mView.patrollistSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // Adds nothing to the inherited failure handling, and the view gets no failure
            // callback from this presenter.
            super.onFailRequest(errorMsg);
        }
    }

    private class DetailRequestResonseRetrofit extends MVPRetrofitCallback<XunshiDetail> {

        public DetailRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<XunshiDetail> response) {
            mView.patroldetailsSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }


    private class SaveRequestResonseRetrofit extends MVPRetrofitCallback<BaseBean> {

        public SaveRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.patrolsaveSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    private class DeleteRequestResonseRetrofit extends MVPRetrofitCallback<BaseBean> {

        public DeleteRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.patrolremoveSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

}
