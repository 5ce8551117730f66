/*
 * Pairs the view and presenter for loading distribution rooms: the presenter's list call takes an
 * order id, and the view receives the result through listSuccess.
 */
package com.obrotro.pscp.electrician.ui.power.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.ui.power.m.PeidianfangListBean;

public interface PeidianfangContract {

    interface View extends BaseView{
        void listSuccess(PeidianfangListBean peidianfangListBean);
    }

    interface Presenter extends BasePresenter<View>{
        void list(String orderId);
    }
}
