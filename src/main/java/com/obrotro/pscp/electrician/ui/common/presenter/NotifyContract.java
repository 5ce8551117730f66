/*
 * Declares the invitation-only subset of MessageContract: the same two requests and four view
 * callbacks with identical signatures. One view class can therefore implement both contracts.
 */
package com.obrotro.pscp.electrician.ui.common.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;

public interface NotifyContract {
    interface View extends BaseView {

        void rejectinvitationSuccess(BaseBean baseBean);

        void confirmunbindSuccess(BaseBean baseBean);

        void rejectinvitationFailure(String msg, int error_code);

        void confirmunbindFailure(String msg, int error_code);
    }

    interface Presenter extends BasePresenter<NotifyContract.View> {
        /**
         * The invitation id is the only value the caller supplies.
         */
        void rejectinvitation(String invitation_id);//拒绝企业邀请

        void confirmunbind(String invitationId, String action);//确认解绑对绑
    }
}
