/*
 * Sends four kinds of work-log request to the server and hands each successful result to the bound
 * View. Each public method wraps its arguments, together with the host Activity, in a request
 * body. It then asks ApiService for a Retrofit Call, keeps that Call in a field and enqueues it
 * with a matching inner callback. The callbacks share the inherited mView and call the View method
 * paired with their request. Failures go only to the base MVPRetrofitCallback handling.
 */
package com.obrotro.pscp.electrician.ui.worker.presenter;

import android.app.Activity;
import android.content.Context;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenterImpl;
import com.obrotro.pscp.electrician.MVP_base.MVPRetrofitCallback;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.WorkLogDetail;
import com.obrotro.pscp.electrician.bean.WorkLogFile;
import com.obrotro.pscp.electrician.bean.WorkLogs;
import com.obrotro.pscp.electrician.bean.requestbody.AddWorkLogRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.DelWorkLogRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.IdRequest;
import com.obrotro.pscp.electrician.bean.requestbody.WorkOrderOpIDRequestBody;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WorkLogPresenterImpl extends BasePresenterImpl<WorkLogContract.View>
        implements WorkLogContract.Presenter {
    /**
     * Supplied by the constructor; every request method goes through it, so it must not be null.
     */
    ApiService mApiService;
    /**
     * Each field holds only the most recent Call of its kind; starting a second request of the
     * same kind replaces the reference to the first.
     */
    Call<BaseBean> mSaveCall, mDeleteCall;
    Call<WorkLogs> mWorkLogsCall;
    Call<WorkLogDetail> mWorkLogsDetailCall;

    public WorkLogPresenterImpl(Activity context, ApiService apiService) {
        super(context);
        this.mApiService = apiService;
    }

    @Override
    public void doAddWorkLog(String content, String workOrderId, List<WorkLogFile> workLogFiles) {
        AddWorkLogRequestBody addWorkRequestBodyfinal = new AddWorkLogRequestBody(mActivity, content,workOrderId,workLogFiles);
        mSaveCall=mApiService.doAddWorkLog(addWorkRequestBodyfinal);
        // enqueue runs the request asynchronously, so this method returns at once and the View
        // learns of the outcome only through AddWorkLog.
        mSaveCall.enqueue(new AddWorkLog(mActivity));
    }

    @Override
    public void doDelWorkLog(String workOrderId, int workLogId) {
        DelWorkLogRequestBody delWorkRequestBody = new DelWorkLogRequestBody(mActivity, workOrderId,workLogId);
        mDeleteCall=mApiService.doDelWorkLog(delWorkRequestBody);
        mDeleteCall.enqueue(new DeleteWorkLog(mActivity));
    }

    @Override
    public void doObtainWorkLogs(String workOrderId) {
        WorkOrderOpIDRequestBody workOrderOpIDRequestBody = new WorkOrderOpIDRequestBody(mActivity,workOrderId);
        mWorkLogsCall=mApiService.doObtainWorkLogs(workOrderOpIDRequestBody);
        mWorkLogsCall.enqueue(new WorkLogList(mActivity));
    }

    @Override
    public void workLogDetail(int workLogId) {
        IdRequest request=new IdRequest(mActivity,workLogId);
        mWorkLogsDetailCall=mApiService.worklogdetail(request);
        mWorkLogsDetailCall.enqueue(new WorkLogDetailRetrofit(mActivity));
    }

//--------------- 内部类 --------------------------------------------
    private class  WorkLogDetailRetrofit extends MVPRetrofitCallback<WorkLogDetail>{

        public WorkLogDetailRetrofit(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<WorkLogDetail> response) {
            // Passes the response body through unchanged; any check on its content is left to the
            // View.
            mView.workLogDetail(response.body());
        }

        /**
         * Only defers to the base class, so a failure reaches the View through no method of this
         * contract.
         */
        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }



    private class WorkLogList extends MVPRetrofitCallback<WorkLogs>{

        public WorkLogList(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<WorkLogs> response) {
            mView.doObtainWorkLogsSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    private class AddWorkLog extends MVPRetrofitCallback<BaseBean>{

        public AddWorkLog(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.doAddWorkLogSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }

    /**
     * Same pattern as AddWorkLog, but it reports through doDelWorkLogSuccess, so the View can tell
     * a deletion from a save even though both return BaseBean.
     */
    private class DeleteWorkLog extends MVPRetrofitCallback<BaseBean>{

        public DeleteWorkLog(Context context) {
            super(context);
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            mView.doDelWorkLogSuccess(response.body());
        }

        @Override
        public void onFailRequest(String errorMsg) {
            super.onFailRequest(errorMsg);
        }
    }
}
