/*
 * Declares the detail screen's view and presenter pair. Each presenter method sends one server
 * request keyed by an order id. When that request succeeds, the view receives the result through
 * the matching success callback.
 */
package com.obrotro.pscp.electrician.ui.order.mvp;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;

/**
 * 功能描述：工单详情view、presenter接口类
 */
public interface OrderDetailContract {
    interface View extends BaseView {

        void doObtainWorkOrderDetailSuccess(WorkOrderDetailBean workOrderDetailBean);

        void feeConfirmSuccess(BaseBean empty);

        void endWorkOrderSuccess(BaseBean empty);

        void startWorkOrderSuccess(BaseBean empty);

        void workPeopleOperation(String orderId);

        void workLogOperation(boolean clickFlag);

        void confirmOrderSuccess(BaseBean empty);

        void cancelOrderSuccess(BaseBean empty);

    }

    interface Presenter extends BasePresenter<View> {

        void doObtainWorkOrderDetail(String orderId);

        /**
         * The amount goes to the presenter as a String, unparsed, and is passed on as given.
         */
        void feeConfirm(String orderId, String tradingAmount);

        void endWorkOrder(String orderId);

        void startWorkOrder(String orderId);

        void confirmOrder(String orderId);

        void cancelOrder(String orderId);
    }
}
