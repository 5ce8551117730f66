/*
 * Declares the presenter and view sides of the survey report screen: the presenter issues list,
 * detail, delete and save requests, and the view receives each matching success result.
 */
package com.obrotro.pscp.electrician.ui.record.kancha.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.KanchaList;
import com.obrotro.pscp.electrician.bean.requestbody.KanchaDetail;

import java.util.List;

public interface KanchaContract {

    /**
     * These are the requests the view triggers. Each one has a single matching View callback,
     * named like the request with "Success" appended.
     */
    interface Presenter extends BasePresenter<View> {
        void listsurveyreport(String opID );
        void detailsurveyreport(int id);
        void removesurveyreport(Integer id);
        void savesurveyreport(String workContent, String opID , List<AttachementList> attachementLists);
    }

    interface View extends BaseView {
        void listsurveyreportSuccess(KanchaList responseBody);
        void detailsurveyreportSuccess(KanchaDetail responseBody);
        void removesurveyreportSuccess(BaseBean responseBody) ;
        void savesurveyreportSuccess(BaseBean responseBody);

    }
}
