/*
 * Pairs what a message screen must show with what its presenter must request. Each presenter
 * method starts one request, and its result comes back through the matching View method. A view
 * implementing this must therefore accept every success callback and the two failure callbacks.
 */
package com.obrotro.pscp.electrician.ui.common.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MessageOutputBean;

public interface MessageContract {
    interface View extends BaseView {
        void messageListSuccess(MessageOutputBean mMessageOutputBean);

        void setreadSuccess();

        void clearallSuccess();

        void rejectinvitationSuccess(BaseBean baseBean);

        void confirmunbindSuccess(BaseBean baseBean);

        void rejectinvitationFailure(String msg, int error_code);

        void confirmunbindFailure(String msg, int error_code);
    }

    interface Presenter extends BasePresenter<MessageContract.View> {
        /**
         * msg_type and last_id go unchanged into the list request body built by the
         * implementation.
         */
        void messageList(String msg_type, int last_id);

        void setread(int id);

        void clearall();

        void rejectinvitation(String invitation_id);//拒绝企业邀请

        void confirmunbind(String invitationId, String action);//确认解绑对绑
    }
}
