/*
 * Links the defect-record screen to its presenter. The presenter side starts the list, detail,
 * correction, removal and creation requests. The view side gets one success callback for each of
 * these requests, carrying the parsed reply.
 */
package com.obrotro.pscp.electrician.ui.record.quexian.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.QuexianDetail;
import com.obrotro.pscp.electrician.bean.QuexianListBean;

import java.util.List;

public interface QuexianContract {
    /**
     * Save, remove and correction all reply with the generic BaseBean, while details and list each
     * get their own typed bean.
     */
    interface View extends BaseView {
        //缺陷记录新增
        void defectrecordsaveSuccess(BaseBean baseBean);

        //缺陷记录删除
        void defectrecordremoveSuccess(BaseBean baseBean);

        //缺陷整改
        void defectrecordcorrectionSuccess(BaseBean baseBean);

        //设备缺陷详情
        void defectrecorddetailsSuccess(QuexianDetail detailsBean);

        //查询缺陷记录列表
        void defectrecordlistSuccess(QuexianListBean listBean);


    }

    /**
     * Each method only starts a request and returns nothing; its outcome reaches the screen later
     * through the matching View callback.
     */
    interface Presenter extends BasePresenter<QuexianContract.View> {

        /**
         * The four filter values go unchanged into the list request body.
         */
        void defectrecordlist(String orderId, int offset, String status, String projectId, String roomId);//查询缺陷记录列表
        void defectrecorddetails(int id);//设备缺陷详情
        void defectrecordcorrection(Integer id, String orderId, String solver, String solveDate, String solveRemark, List<AttachementList> attachementLists);  //缺陷整改
        void defectrecordremove(Integer id, String orderId);  //缺陷记录删除
        /**
         * Every argument but files is a String, so swapping two of them still compiles; keep the
         * order the implementation passes on.
         */
        void defectrecordsave(String discoverer, String discoveryCompany, String discoveryDate, String remark, String orderId, String defectContent, String contactNumber, String deviceName, String roomId, List<AttachementList> files); //缺陷记录新增

    }


}
