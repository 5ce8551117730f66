/*
 * Runs the record list, detail, save and remove requests through ApiService and hands each
 * successful result to the attached View. Each public method builds a request body from mActivity
 * and its arguments, stores the Retrofit Call in its own field and enqueues it with a private
 * callback whose onSuccessRequest forwards response.body() to the matching View method. Failures
 * go to MVPRetrofitCallback's own handling. Calls are asynchronous, so results reach the View
 * later, in completion order rather than call order.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.XuishiListBean;
import com.obrotro.pscp.electrician.bean.requestbody.IdRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianListRequest;
import com.obrotro.pscp.electrician.bean.requestbody.XiushiDeleteRequest;
import com.obrotro.pscp.electrician.bean.requestbody.XuishiAddRequest;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;
import com.obrotro.pscp.electrician.ui.record.xiushi.model.XiushiDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class XiushiPresenterImpl extends BasePresenterImpl<XiushiContract.View> implements XiushiContract.Presenter {
    ApiService mApiService;

    /**
     * Each field keeps only the latest Call of its kind; starting the same request again replaces
     * the reference while the earlier call still runs and still reports to the View.
     */
    Call<XuishiListBean> mXuishiListBeanCall;
    Call<XiushiDetail> mRepairTestDetailsCall;
    Call<BaseBean> mSaveCall;
    Call<BaseBean> mDeleteCall;

    public XiushiPresenterImpl(Activity activity, ApiService mApiservice) {
        super(activity);
        mApiService = mApiservice;
    }

    @Override
    public void repairtestlist(String orderId, int offset, String projectId, String roomId) {
        // QuexianListRequest is reused as the body, with its fourth argument null and the rest
        // from the caller.
        QuexianListRequest baseParamRequestBody = new QuexianListRequest(mActivity, orderId, offset, null, projectId, roomId);

        mXuishiListBeanCall = mApiService.repairtestlist(baseParamRequestBody);
        mXuishiListBeanCall.enqueue(new ListRequestResonseRetrofit(mActivity));
    }

    private class ListRequestResonseRetrofit extends MVPRetrofitCallback<XuishiListBean> {

        public ListRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<XuishiListBean> response) {
            // The page is handed over as is; nothing here merges it with earlier offsets, so the
            // View decides how pages combine.
            mView.repairtestlistSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // Only the base class handles failure; the View gets no failure callback from this
            // presenter.
            super.onFailRequest(errorMsg);
        }
    }

    @Override
    public void repairtestdetails(int id) {
        IdRequest baseParamRequestBody = new IdRequest(mActivity, id);
        mRepairTestDetailsCall = mApiService.repairtestdetails(baseParamRequestBody);
        mRepairTestDetailsCall.enqueue(new DetailRequestResonseRetrofit(mActivity));
    }

    private class DetailRequestResonseRetrofit extends MVPRetrofitCallback<XiushiDetail> {

        public DetailRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<XiushiDetail> response) {
            // The View receives the wrapper and reads the record through getRepairTestDetails.
            mView.repairtestdetailsSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    @Override
    public void repairtestsave(String deviceName, String workContent, String workDate, String leadingOfficial,
                               String orderId, String companyName, String contactNumber,
                               String receiver, String roomId, String remark, List<AttachementList> fileList) {
        XuishiAddRequest baseParamRequestBody = new XuishiAddRequest(mActivity, deviceName, workContent,  workDate,  leadingOfficial,
                 orderId,  companyName,  contactNumber,
                 receiver,  roomId,  remark,  fileList);
        mSaveCall = mApiService.repairtestsave(baseParamRequestBody);
        mSaveCall.enqueue(new SaveRequestResonseRetrofit(mActivity));
    }

    private class SaveRequestResonseRetrofit extends MVPRetrofitCallback<BaseBean> {

        public SaveRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.repairtestsaveSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    @Override
    public void repairtestremove(int id) {
        // Removal builds a XiushiDeleteRequest, while the detail request for the same id uses
        // IdRequest.
        XiushiDeleteRequest baseParamRequestBody = new XiushiDeleteRequest(mActivity, id);
        mDeleteCall = mApiService.repairtestremove(baseParamRequestBody);
        mDeleteCall.enqueue(new DeleteRequestResonseRetrofit(mActivity));
    }

    private class DeleteRequestResonseRetrofit extends MVPRetrofitCallback<BaseBean> {

        public DeleteRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // This is the View's only signal that removal succeeded; dropping the row from the
            // list is left to it.
            mView.repairtestremoveSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

}
