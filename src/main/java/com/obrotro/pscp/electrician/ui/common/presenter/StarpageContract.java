/*
 * Contract for a start screen. The presenter checks for app updates, loads system info and logs
 * in. Each request has one success callback with the parsed bean and one argument-less failure
 * callback, so the view learns only that a step failed.
 */
package com.obrotro.pscp.electrician.ui.common.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.SystemBean;

public interface StarpageContract {

    interface View extends BaseView {

        void checkUpdateSuccess(AppUpdateBean mAppUpdateBean);//检测app更新成功

        void checkUpdateFailure();//检测app更新失败

        void getSystemInfoSuccess(SystemBean mSystemBean);

        void getSystemInfoFailure();

        void loginSuccess(MemberOutputBean mMemberOutputBean);

        void loginFailure();
    }

    interface Presenter extends BasePresenter<View> {
        void checkUpdate();//检测app是否有更新

        void getSystemInfo();

        /**
         * mobile and code are sent together in one login request.
         */
        void login(String mobile, String code);
    }
}
