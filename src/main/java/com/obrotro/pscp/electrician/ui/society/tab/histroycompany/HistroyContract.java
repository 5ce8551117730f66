/*
 * Pairs the history-list presenter, which takes a page offset, with the view callback that
 * receives the HistroyListBean; HistroyPresenterImpl and HistroyCompanyActivity implement the two
 * sides.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.bean.HistroyListBean;

public interface HistroyContract {

    interface Presenter extends BasePresenter<View>{
        void historyfacilitatorlist(int offser);
    }

    interface View extends BaseView {
        void historyfacilitatorlist(HistroyListBean result);
    }
}
