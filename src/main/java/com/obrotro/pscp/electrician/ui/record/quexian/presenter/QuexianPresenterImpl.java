/*
 * Sends the defect-record requests through ApiService and routes each reply back to the view. Each
 * public method wraps its arguments, together with mActivity, in a request body. It then keeps the
 * Retrofit call in a field and enqueues it with the inner callback made for that request. On
 * success, that callback hands the parsed body to the one View method for the request, while
 * failures fall through to MVPRetrofitCallback's own handling. Enqueued calls run asynchronously,
 * so every public method returns before its reply arrives.
 */
package com.obrotro.pscp.electrician.ui.record.quexian.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.QuexianDetail;
import com.obrotro.pscp.electrician.bean.QuexianListBean;
import com.obrotro.pscp.electrician.bean.requestbody.IdRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianAddRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianDeleteRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianListRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianZhenggaiRequest;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class QuexianPresenterImpl extends BasePresenterImpl<QuexianContract.View>
        implements QuexianContract.Presenter {
    /**
     * Set by the constructor and used by all five request methods.
     */
    ApiService mApiService;
    /**
     * Each field holds only the latest call of its kind; starting the same request again replaces
     * the reference, while the earlier call still completes through its own callback.
     */
    Call<QuexianListBean> mQuexianListBeanCall;
    Call<QuexianDetail> mQuexianDetailCall;
    Call<BaseBean> mZhenggaiCall;

    Call<BaseBean> mDeleteCall;
    Call<BaseBean> mSaveCall;

    /**
     * activity is handed to the base class; the request bodies and callbacks below use mActivity
     * instead.
     */
    public QuexianPresenterImpl(Activity activity, ApiService mApiservice) {
        super(activity);
        mApiService = mApiservice;
    }

    @Override
    public void defectrecordlist(String orderId, final int offset,String status,String projectId, String roomId) {//查询缺陷记录列表
        // Prepending an empty string turns status into a String in every case, so a null status is
        // sent as the text "null".
        QuexianListRequest baseParamRequestBody = new QuexianListRequest(mActivity,orderId, offset, "" + status,projectId,roomId);
        mQuexianListBeanCall = mApiService.defectrecordlist(baseParamRequestBody);
        // enqueue returns at once; the list arrives later through
        // ListRequestResonseRetrofit.defectrecordlistSuccess.
        mQuexianListBeanCall.enqueue(new ListRequestResonseRetrofit(mActivity));
    }

    @Override
    public void defectrecorddetails(int id) {//设备缺陷详情
        IdRequest baseParamRequestBody = new IdRequest(mActivity, id);
        // The detail reply is typed as QuexianDetail, unlike the three write requests, which share
        // BaseBean.
        mQuexianDetailCall = mApiService.defectrecorddetails(baseParamRequestBody);
        mQuexianDetailCall.enqueue(new DetailRequestResonseRetrofit(mActivity));
    }

    @Override
    public void defectrecordcorrection(Integer id, String orderId, String solver, String solveDate, String solveRemark, List<AttachementList> attachementLists) {  //缺陷整改
        // The attachment list is handed to the request body as received, together with the solver,
        // date and remark.
        QuexianZhenggaiRequest baseParamRequestBody = new QuexianZhenggaiRequest(mActivity, id, orderId, solver, solveDate, solveRemark, attachementLists);
        mZhenggaiCall = mApiService.defectrecordcorrection(baseParamRequestBody);
        mZhenggaiCall.enqueue(new ZhenggaiRequestResonseRetrofit(mActivity));
    }

    @Override
    public void defectrecordremove(Integer id, String orderId) {  //缺陷记录删除

        // Removal needs both the record id and the orderId it belongs to.
        QuexianDeleteRequest baseParamRequestBody = new QuexianDeleteRequest(mActivity, id, orderId);
        mDeleteCall = mApiService.defectrecordremove(baseParamRequestBody);
        mDeleteCall.enqueue(new DeleteRequestResonseRetrofit(mActivity));
    }

    @Override
    public void defectrecordsave(String discoverer, String discoveryCompany, String discoveryDate, String remark, String orderId, String defectContent, String contactNumber, String deviceName, String roomId, List<AttachementList> files) {//缺陷新增
        // The arguments must stay in the QuexianAddRequest constructor's order; since nearly all
        // are Strings, a misordered call would still compile.
        QuexianAddRequest baseParamRequestBody = new QuexianAddRequest(mActivity, discoverer, discoveryCompany, discoveryDate, remark, orderId, defectContent, contactNumber, deviceName,roomId, files);
        mSaveCall = mApiService.defectrecordsave(baseParamRequestBody);
        mSaveCall.enqueue(new SaveRequestResonseRetrofit(mActivity));
    }


    //新增缺陷返回结果
    private class SaveRequestResonseRetrofit extends MVPRetrofitCallback<BaseBean> {
        public SaveRequestResonseRetrofit(Context context) {
            super(context);
        }

        /**
         * response.body() is forwarded without a null check, so the view receives whatever
         * Retrofit parsed.
         */
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.defectrecordsaveSuccess(response.body());
        }

        /**
         * Calling only super keeps MVPRetrofitCallback's failure handling; the view gets no
         * save-specific failure callback.
         */
        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    //删除缺陷返回结果
    private class DeleteRequestResonseRetrofit extends MVPRetrofitCallback<BaseBean> {
        public DeleteRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // As an inner class, this reads the presenter's mView at the moment the reply arrives,
            // not when the request started.
            mView.defectrecordremoveSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // Failure handling is left entirely to the base callback.
            super.onFailRequest(errorMsg);
        }
    }

    //缺陷整改返回结果
    private class ZhenggaiRequestResonseRetrofit extends MVPRetrofitCallback<BaseBean> {
        public ZhenggaiRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // The correction result reaches the view as a bare BaseBean, with no echo of the
            // record id that was corrected.
            mView.defectrecordcorrectionSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // Failure handling is left entirely to the base callback.
            super.onFailRequest(errorMsg);
        }
    }


    //设备缺陷详情 返回结果
    private class DetailRequestResonseRetrofit extends MVPRetrofitCallback<QuexianDetail> {
        public DetailRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<QuexianDetail> response) {
            // The detail body is passed to the view unchanged.
            mView.defectrecorddetailsSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // Failure handling is left entirely to the base callback.
            super.onFailRequest(errorMsg);
        }
    }

    //缺陷列表 返回结果
    private class ListRequestResonseRetrofit extends MVPRetrofitCallback<QuexianListBean> {
        public ListRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<QuexianListBean> response) {
            // The whole list reply goes to the view in one call; any merging across pages is the
            // view's task.
            mView.defectrecordlistSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            // Failure handling is left entirely to the base callback, so the view gets no
            // list-specific failure callback.
            super.onFailRequest(errorMsg);
        }
    }


}
