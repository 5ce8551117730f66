/*
 * Pairs a view with a presenter. The presenter fetches an invitation, applies to unbind, and
 * confirms an unbind with an action string. The view receives the results, with success and
 * failure callbacks for both unbind requests but only a success callback for the invitation.
 */
package com.obrotro.pscp.electrician.ui.society.tab.owncompany;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.GetuiInvitationBean;

public interface BindCompanyContract {
    interface View extends BaseView {

        void getinvitationSuccess(GetuiInvitationBean data);

        void applyunbindSuccess(BaseBean data);

        void applyunbindFailure(String errorMsg);

        void confirmunbindSuccess(BaseBean data);

        void confirmunbindFailure(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {
        void getinvitation();
        void applyunbind(String invitationNo); //申请解除绑定
        void confirmunbind(String invitationNo,String action);

    }
}
