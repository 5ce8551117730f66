/*
 * Declares what the electrician authentication screen and its presenter must offer each other. The
 * presenter can fetch the current authentication data, submit authentication, or accept an
 * invitation. The view gets one callback per result, and only the fetch path has a failure
 * callback.
 */
package com.obrotro.pscp.electrician.ui.society.tab.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.ElectricanAuthtBean;

public interface AuthContract {

    interface View extends BaseView {
        void agreeinvitationSuccess(BaseBean bean);
        void doObtainElectricianSuccess(ElectricanAuthtBean bean);
        void doObtainElectricianFailure();
        void doElectricianAuthSuccess(BaseBean bean);
    }

   interface Presenter extends BasePresenter<View> {
        void doElectricianAuth(String userName, String identityCard, String positiveImg,
                               String backImg, Integer[] indexs, String[] fileIds);
        void doObtainElectrician();
        /**
         * Takes the same arguments as doElectricianAuth, plus a leading id that goes into the
         * request body.
         */
        void agreeinvitation(String id, String userName, String identityCard, String positiveImg,
                             String backImg, Integer[] indexs, String[] fileIds);
    }
}
