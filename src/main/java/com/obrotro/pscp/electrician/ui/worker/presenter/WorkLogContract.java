/*
 * Declares the two interfaces for the work-log screen. The Presenter takes add, delete, list and
 * detail requests. The View receives each successful result, with one View callback paired with
 * each Presenter method.
 */
package com.obrotro.pscp.electrician.ui.worker.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.WorkLogDetail;
import com.obrotro.pscp.electrician.bean.WorkLogFile;
import com.obrotro.pscp.electrician.bean.WorkLogs;

import java.util.List;

/**
 * 日志契约类
 */
public interface WorkLogContract {
    interface View extends BaseView {
        /**
         * 作业日志提交成功
         */
        void doAddWorkLogSuccess(BaseBean baseBean);

        /**
         * 作业日志删除成功
         */
        void doDelWorkLogSuccess(BaseBean baseBean);

        /**
         * 获取作业日志列表成功
         */
        void doObtainWorkLogsSuccess(WorkLogs workLogs);

        /**
         * Receives the detail loaded by Presenter.workLogDetail. Its name has no Success suffix,
         * but the presenter calls it only from its success callback.
         */
        void workLogDetail(WorkLogDetail workLogDetail);
    }

    interface Presenter extends BasePresenter<View> {

        //作业日志提交
        void doAddWorkLog(String content, String workOrderId, List<WorkLogFile> workLogFiles);
        //作业日志删除
        void doDelWorkLog(String workOrderId, int workLogId);

        //获取作业日志列表
        void doObtainWorkLogs(String workOrderId);
        //获取作业日志详情
        void workLogDetail(int workLogId);

    }


}
