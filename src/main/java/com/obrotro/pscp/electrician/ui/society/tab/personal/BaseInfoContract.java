/*
 * Contract between a view and its presenter. The presenter methods start requests for the user's
 * info, for logout and for a profile change, and each outcome comes back later through the
 * matching View callback.
 */
package com.obrotro.pscp.electrician.ui.society.tab.personal;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;

public interface BaseInfoContract {
    interface View extends BaseView {
        void getUserInfohSuccess(MemberOutputBean info);

        void dologoutSuccess();//注销成功

        void dologoutFailure(String errorMsg);

        void doModifyMemberSuccess();//修改成功
    }

    interface Presenter extends BasePresenter<View> {
        void getUserInfo();//获取个人信息
        void dologout();//退出，注销
        void doModifyMember(String headPortraitUid, String userName,
                            int sex,  int age);//修改
    }
}
