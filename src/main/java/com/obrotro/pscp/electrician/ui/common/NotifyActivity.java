/*
 * Shows a confirmation popup for a push message passed in the "data" intent extra, and sends the
 * user's answer to the server. The popup appears once the window gains focus. It handles two
 * message kinds: an electrician invitation whose action type is still none, and an unbind request.
 * Accepting an invitation opens InvitationSubmitActivity without a server call. Rejecting it, or
 * answering an unbind request, goes through the presenter, whose success and failure callbacks
 * close this activity or navigate elsewhere. The click and agreeOrRefused fields carry the user's
 * choice from the popup to those later callbacks, and the back key is swallowed so the popup must
 * be answered.
 */
package com.obrotro.pscp.electrician.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.GetuiBean;
import com.obrotro.pscp.electrician.bean.MessageExt;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.pop.InvititationPop;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.common.presenter.NotifyContract;
import com.obrotro.pscp.electrician.ui.common.presenter.NotifyPresenterImpl;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.invite.InvitationSubmitActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

public class NotifyActivity extends MVPBaseActivity<NotifyPresenterImpl> implements NotifyContract.View {
    /**
     * Read from the intent in initData; while it is null, onWindowFocusChanged shows nothing.
     */
    GetuiBean getuiPenetrate = null;
    //是否点击了同意或者拒绝
    private boolean click = false;
    //true是同意 否则拒绝
    private boolean agreeOrRefused = true;

    @Override
    protected NotifyPresenterImpl getPresenter() {
        return new NotifyPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    public void initData() {
        getuiPenetrate = getIntent().getParcelableExtra("data");
    }

    /**
     * Focus can be gained many times during the activity's life, so this can run repeatedly. The
     * category is tested for emptiness first so a null category never reaches equals. The
     * invitation branch also requires the ext action type to equal ACTIONTYPE_NONE, so an
     * invitation already acted on shows no popup.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //对话框弹出后，需要app获取焦点
        //点过同意或者拒绝后不再弹出
        if (hasFocus && getuiPenetrate != null && !click) {
            if (!TextUtils.isEmpty(getuiPenetrate.getCategory()) && getuiPenetrate.getCategory().equals(Const.MESSAGE.ELECTRICIAN_INVITATION) && getuiPenetrate.getExtFromJson(getuiPenetrate.getExt()).getActionType().equals(Const.MESSAGE.ACTIONTYPE_NONE)) {
                // Both popups take the reject listener first and the agree listener second.
                InvititationPop pop = new InvititationPop(this, getuiPenetrate, new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        //拒绝
                        InvitatinAction(false);
                    }
                }, new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        //同意
                        InvitatinAction(true);

                    }
                });
                pop.show();
            } else if (!TextUtils.isEmpty(getuiPenetrate.getCategory()) && getuiPenetrate.getCategory().equals(Const.MESSAGE.APPLY_ELECTRICIAN_UNBUND)) {
                InvititationPop pop = new InvititationPop(this, getuiPenetrate, new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        //和你解除绑定,您同意吗？
                        operation(false);
                    }
                }, new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        //和你解除绑定,您同意吗？
                        operation(true);
                    }
                });
                pop.show();
            }
        }
    }

    /**
     * The invitation id falls back to an empty string when ext is empty or does not parse. That id
     * is sent to InvitationSubmitActivity under the key "data" with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void gotoAuth() {
        String invitiId = "";
        if (getuiPenetrate != null && (!TextUtils.isEmpty(getuiPenetrate.getExt())) && getuiPenetrate.getExtFromJson(getuiPenetrate.getExt()) != null) {
            invitiId = getuiPenetrate.getExtFromJson(getuiPenetrate.getExt()).getInvitationId();
        }
        Bundle bundle = new Bundle();
        bundle.putString("data", invitiId);
        ActivityUtils.getInstance().skipActivity(this, bundle,
                Intent.FLAG_ACTIVITY_CLEAR_TOP, InvitationSubmitActivity.class);
    }

    /**
     * 同意拒绝邀请
     */
    private void InvitatinAction(boolean flag) {

        click = true;
        agreeOrRefused = flag;
        // Only invitation messages act here. Accepting goes straight to gotoAuth. Rejecting calls
        // the server only when the invitation id is non-empty; the reply then arrives in
        // rejectinvitationSuccess or rejectinvitationFailure.
        if (getuiPenetrate != null && getuiPenetrate.getCategory().equals(Const.MESSAGE.ELECTRICIAN_INVITATION)) {
            if (flag) {

                gotoAuth();
            } else {
                MessageExt messageExt = getuiPenetrate.getExtFromJson(getuiPenetrate.getExt());
                if (!TextUtils.isEmpty(messageExt.getInvitationId())) {
                    mPresenter.rejectinvitation(messageExt.getInvitationId());
                }
            }
        }

    }

    /**
     * The choice is stored in the field so that confirmunbindSuccess, which runs later, knows
     * whether the unbind was agreed to. The flag is then mapped to the AGREE or REJECT action
     * constant sent with the invitation id.
     */
    public void operation(boolean agreeOrRefused) {
        click = true;
        this.agreeOrRefused = agreeOrRefused;
        String op;
        if (agreeOrRefused) {
            op = Const.MESSAGE.ACTIONTYPE_AGREE;
        } else {
            op = Const.MESSAGE.ACTIONTYPE_REJECT;
        }
        mPresenter.confirmunbind(getuiPenetrate.getExtFromJson(getuiPenetrate.getExt()).getInvitationId(), op);
    }

    @Override
    public void rejectinvitationSuccess(BaseBean result) {
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public void rejectinvitationFailure(String message, int code) {
        // When the failure code is 10001, the message is shown in a dialog and gotoAuth runs once
        // the user dismisses it. Any other code shows a toast and restarts the task at
        // SocityHomeActivity with auth "societyWork".
        if (code == 10001) {
            XMessage.msg(this, message, new XCallbackListener() {
                @Override
                protected void callback(Object... obj) {
                    gotoAuth();
                }
            });
        } else {
            ToastUtils.showLongToast(this, "" + message);
            Bundle bundle = new Bundle();
            bundle.putString("auth", "societyWork");
            ActivityUtils.getInstance().skipActivity(this, SocityHomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
        }
    }

    @Override
    public void confirmunbindSuccess(BaseBean result) {
        // If the user agreed, the unbind has succeeded. After the dialog, stored data and saved
        // credentials are cleared, and the task is replaced by LoginActivity so no screen of the
        // old account stays reachable. A refusal just closes this screen.
        if (agreeOrRefused) {
            XMessage.msg(this, "解绑成功", new XCallbackListener() {
                @Override
                protected void callback(Object... obj) {
                    //清除已登录的账号和密码
                    CConfigure.cleanLocalData(NotifyActivity.this);
                    CConfigure.saveLoginfo(NotifyActivity.this, "", "");
                    Intent intent = new Intent(NotifyActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ActivityUtils.getInstance().closeSelf(NotifyActivity.this);
                }
            });
        } else {
            ActivityUtils.getInstance().closeSelf(this);
        }
    }

    @Override
    public void confirmunbindFailure(String errorMsg, int code) {
        ToastUtils.showLongToast(this, "" + errorMsg);
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user from leaving without answering the popup; all
        // other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
