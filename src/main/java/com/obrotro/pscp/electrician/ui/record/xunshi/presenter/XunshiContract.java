/*
 * Defines the two sides of the patrol record screen: a presenter that starts list, detail, save
 * and delete requests, and a view that receives each result. Each presenter method has one success
 * callback on the view with the same name prefix. No failure callback is declared here.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.XunshiListBean;
import com.obrotro.pscp.electrician.ui.record.xunshi.model.XunshiDetail;

import java.util.List;

public interface XunshiContract {
    interface Presenter extends BasePresenter<View> {
        void patrollist(String orderId, int offset, String projectId, String roomId);

        void patroldetails(int id);

        void patrolsave(String deviceName, String workContent, String workDate, String leadingOfficial, String orderId, String companyName, String contactNumber, String roomId, String remark, List<AttachementList> attachementLists);

        void patrolremove(int id);

    }

    interface View extends BaseView {

        void patrollistSuccess(XunshiListBean bean);

        void patroldetailsSuccess(XunshiDetail bean);

        void patrolsaveSuccess(BaseBean bean);

        void patrolremoveSuccess(BaseBean bean);
    }
}
