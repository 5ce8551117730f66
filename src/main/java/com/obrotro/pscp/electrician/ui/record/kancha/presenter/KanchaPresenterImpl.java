/*
 * Sends the four survey report requests through ApiService and routes each reply back to the view.
 * Each public method builds a request body from the activity plus its own arguments, stores the
 * resulting Retrofit Call in a field and enqueues it. The method therefore returns at once, and
 * the result arrives later on a callback. Each request kind has its own private callback class.
 * Its success handler hands the response body to the matching View method, and its failure handler
 * only defers to MVPRetrofitCallback.
 */
package com.obrotro.pscp.electrician.ui.record.kancha.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.KanchaList;
import com.obrotro.pscp.electrician.bean.requestbody.AddKanchaRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.IdRequest;
import com.obrotro.pscp.electrician.bean.requestbody.KanchaDetail;
import com.obrotro.pscp.electrician.bean.requestbody.WorkOrderOpIDRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class KanchaPresenterImpl extends BasePresenterImpl<KanchaContract.View> implements KanchaContract.Presenter {
    ApiService mApiService;
    /**
     * Each Call field keeps the most recent call of its kind. A new request of the same kind
     * replaces the reference without cancelling the earlier call.
     */
    Call<BaseBean> mSaveCall;
    Call<KanchaDetail> mKanchaDetailCall;
    Call<KanchaList> mKanchaListCall;
    Call<BaseBean> mDeleteCall;
    /**
     * The activity is passed to BasePresenterImpl through super. As mActivity, it is later used
     * both to build every request body and as the context for each callback.
     */
    public KanchaPresenterImpl(Activity activity,ApiService mApiservice) {
        super(activity);
        mApiService=mApiservice;
    }

    @Override
    public void listsurveyreport(String opID) {
        WorkOrderOpIDRequestBody baseParamRequestBody = new WorkOrderOpIDRequestBody(mActivity,opID);
        // Calling this again before the first reply arrives sends a second request. Both replies
        // then reach the view through listsurveyreportSuccess.
        mKanchaListCall = mApiService.listsurveyreport(baseParamRequestBody);
        mKanchaListCall.enqueue(new ListRetrofit(mActivity));
    }

    @Override
    public void detailsurveyreport(int id) {
        IdRequest baseParamRequestBody = new IdRequest(mActivity,id);
        mKanchaDetailCall = mApiService.detailsurveyreport(baseParamRequestBody);
        mKanchaDetailCall.enqueue(new DetailRequestResonseRetrofit(mActivity));
    }

    @Override
    public void removesurveyreport(Integer id) {
        IdRequest baseParamRequestBody = new IdRequest(mActivity,id);
        mDeleteCall = mApiService.removesurveyreport(baseParamRequestBody) ;
        mDeleteCall.enqueue(new DeleteRequestResonseRetrofit(mActivity));
    }

    @Override
    public void savesurveyreport(String workContent, String opID , List<AttachementList> attachementLists) {
        AddKanchaRequestBody baseParamRequestBody = new AddKanchaRequestBody(mActivity,workContent,opID,attachementLists);
        mSaveCall = mApiService.savesurveyreport(baseParamRequestBody) ;
        mSaveCall.enqueue(new SaveRequestResonseRetrofit(mActivity));
    }

    /**
     * Handles save replies. On success, the bare BaseBean goes to the view, and no field of it is
     * read here. On failure, only the base callback's handling runs.
     */
    private class SaveRequestResonseRetrofit extends MVPRetrofitCallback<BaseBean> {

        public SaveRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.savesurveyreportSuccess(response.body());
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
            mView.removesurveyreportSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);

        }
    }
    private class ListRetrofit extends MVPRetrofitCallback<KanchaList> {

        public ListRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<KanchaList> response) {
            mView.listsurveyreportSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);

        }
    }

    private class DetailRequestResonseRetrofit extends MVPRetrofitCallback<KanchaDetail> {

        public DetailRequestResonseRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<KanchaDetail> response) {
            // The view receives body() exactly as Retrofit returns it, with no null check or field
            // access in this class.
            mView.detailsurveyreportSuccess(response.body());

        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);

        }
    }
}
