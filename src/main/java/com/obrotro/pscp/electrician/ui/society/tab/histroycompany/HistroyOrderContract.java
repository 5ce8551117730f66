/*
 * Pairs a presenter that requests a page of work orders, filtered by status, offset, location,
 * receiving servicer and type, with the view callback that receives the WorkOrderOutputBean.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;

public interface HistroyOrderContract {

    interface Presenter extends BasePresenter<View>{
        void doObtainWorkOrdersList(String status, int offset, String latitude, String longitude, Integer receiveservicer,String type);
    }

    interface View extends BaseView {
        void doObtainWorkOrdersListSuccess(WorkOrderOutputBean result);
    }
}
