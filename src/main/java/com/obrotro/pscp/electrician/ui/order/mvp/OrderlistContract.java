/*
 * Pairs one list request with one result callback. orderList starts the fetch for a page and
 * filters, and orderListSuccess receives the whole WorkOrderOutputBean.
 */
package com.obrotro.pscp.electrician.ui.order.mvp;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;

/**
 * 功能描述：工单列表的view、presenter接口类
 */
public interface OrderlistContract {
    interface View extends BaseView {

        void orderListSuccess(WorkOrderOutputBean result);
    }


    interface Presenter extends BasePresenter<View> {
        void orderList(String type, int pageIndex, String lat, String lng, Integer is24Hours, String orderStatus);
    }
}
