/*
 * Shows the company the user belongs to and drives the unbinding exchange with it through the
 * presenter. On start it shows the company name from the intent and asks the presenter for the
 * current invitation. The reply is stored, and its status decides which of the apply, agree and
 * refuse controls are visible. Clicks send applyunbind or confirmunbind with the stored invitation
 * id. Each callback then either reloads the invitation or, once unbinding has gone through, wipes
 * local data and restarts at the login screen in a fresh task.
 */
package com.obrotro.pscp.electrician.ui.society.tab.owncompany;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.GetuiInvitationBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

public class CompanyBindActivity extends MVPBaseActivity<BindCompanyPresenterImpl> implements BindCompanyContract.View {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.company_tv)
    TextView        mCompanyTv;
    @Bind(R.id.apply_bind_tv)
    TextView        mApplyBindTv;
    @Bind(R.id.alert_tv)
    TextView        mAlertTv;
    @Bind(R.id.fuwushang_bind_l)
    LinearLayout    mFuwushangBindL;
    @Bind(R.id.agree_tv)
    TextView        mAgreeTv;
    @Bind(R.id.refused_tv)
    TextView        mRefusedTv;

    /**
     * Member passed in the intent under the key data. It is read only for the company name and may
     * be null.
     */
    private MemberOutputBean   sMemberOutputBeanInfo = null;
    /**
     * Latest invitation from getinvitationSuccess. It stays null until the first non-null reply,
     * and all three action methods do nothing while it is null.
     */
    private GetuiInvitationBean result               = null;
    /**
     * Records which confirm action was last sent, so confirmunbindSuccess can tell an agree from a
     * reject. It starts as reject, which selects the reload branch.
     */
    private String             unbindType            = Const.MESSAGE.ACTIONTYPE_REJECT;

    /**
     * Builds the presenter with this activity as its view and the base class's API service.
     */
    @Override protected BindCompanyPresenterImpl getPresenter() {
        return new BindCompanyPresenterImpl(this,mApiService);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_company_bind;
    }

    @Override public void initData() {
        mHeadview.setTitle("所属公司");
        mHeadview.closeAct(CompanyBindActivity.this);
        sMemberOutputBeanInfo = getIntent().getParcelableExtra("data");
        // The name is shown only when both the member and its company info are present; otherwise
        // the text view keeps its layout text.
        if (null != sMemberOutputBeanInfo && null != sMemberOutputBeanInfo.getCompanyInfo()) {
            mCompanyTv.setText(sMemberOutputBeanInfo.getCompanyInfo().getName() + "");
        }
        // Starts the invitation fetch. Its reply arrives later in getinvitationSuccess, and until
        // then the click handlers below find result null and do nothing.
        mPresenter.getinvitation();
        mApplyBindTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Unbinding is requested only from the second button's callback; the first
                // button's callback is empty.
                XMessage.confirm(CompanyBindActivity.this, "是否提出与该公司解绑？", "取消", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {

                    }
                }, "解绑", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        electricalApplyNoBindForFuwushang();
                    }
                });
            }

        });
        mRefusedTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                refusedFuwushangNoBind();
            }
        });
        mAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                agreeFuwushangNoBind();
            }
        });
    }

    /**
     * Sets reject before the request so that a later success takes the reload branch rather than
     * logging out.
     */
    private void refusedFuwushangNoBind() {
        if (null != result) {
            unbindType = Const.MESSAGE.ACTIONTYPE_REJECT;
            mPresenter.confirmunbind(result.getInvitationId() + "", Const.MESSAGE.ACTIONTYPE_REJECT);
        }
    }

    /**
     * Sets agree before sending, so that on success confirmunbindSuccess clears local data and
     * returns to the login screen.
     */
    private void agreeFuwushangNoBind() {
        if (null != result) {
            unbindType = Const.MESSAGE.ACTIONTYPE_AGREE;
            mPresenter.confirmunbind(result.getInvitationId() + "", Const.MESSAGE.ACTIONTYPE_AGREE);
        }
    }

    /**
     * Sends the invitation id as a string; on success applyunbindSuccess closes this screen.
     */
    private void electricalApplyNoBindForFuwushang() {
        if (null != result) {
            mPresenter.applyunbind(result.getInvitationId() + "");
        }
    }

    /**
     * A null reply is ignored, leaving the previously stored invitation and the views as they
     * were. For an admin, both the apply button and mFuwushangBindL are hidden whatever the
     * status.
     */
    @Override
    public void getinvitationSuccess(GetuiInvitationBean result) {
        if (null != result) {
            this.result = result;
            if (result.getAdmin()) {
                mFuwushangBindL.setVisibility(View.GONE);
                mApplyBindTv.setVisibility(View.GONE);
            } else {
                setStatue(result.getInvitationStatus());
            }
        }
    }

    /**
     * The request is now waiting for approval, so after the message the screen closes instead of
     * reloading.
     */
    @Override
    public void applyunbindSuccess(BaseBean result) {
        XMessage.msg(CompanyBindActivity.this, "提交申请成功，请耐心等待", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                ActivityUtils.getInstance().closeSelf(CompanyBindActivity.this);
            }
        });
    }

    /**
     * After the message, an accepted unbind clears local data and the saved login. It then starts
     * LoginActivity with NEW_TASK and CLEAR_TASK, so no earlier screen stays on the back stack. A
     * rejection only reloads the invitation to show the new status.
     */
    @Override
    public void confirmunbindSuccess(BaseBean result) {
        XMessage.msg(CompanyBindActivity.this, "操作成功", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                if (unbindType.equals(Const.MESSAGE.ACTIONTYPE_AGREE)) {
                    CConfigure.cleanLocalData(CompanyBindActivity.this);
                    CConfigure.saveLoginfo(CompanyBindActivity.this, "", "");
                    Intent sIntent = new Intent(CompanyBindActivity.this, LoginActivity.class);
                    sIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(sIntent);
                } else {
                    mPresenter.getinvitation();
                }
            }
        });
    }

    /**
     * Shows the server's message, then reloads the invitation so the controls match the server's
     * state again.
     */
    @Override
    public void applyunbindFailure(String message) {
        XMessage.msg(CompanyBindActivity.this, message + "", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                mPresenter.getinvitation();
            }
        });
    }

    /**
     * Recovers the same way as applyunbindFailure: shows the message, then fetches the status
     * again.
     */
    @Override
    public void confirmunbindFailure(String message) {
        XMessage.msg(CompanyBindActivity.this, message + "", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                mPresenter.getinvitation();
            }
        });
    }

    /**
     * Maps the invitation status to the visibility of the alert text, the apply button and
     * mFuwushangBindL. For example, status 3 shows the waiting text and hides both controls, so
     * the user cannot act until the status changes. Codes not listed leave every view untouched.
     */
    private void setStatue(Integer invitationStatus) {
        switch (invitationStatus) {
            case 1: {//没有关系
                mAlertTv.setVisibility(View.GONE);
                mApplyBindTv.setVisibility(View.VISIBLE);
                mFuwushangBindL.setVisibility(View.GONE);
            }
            break;
            case 2: {//申请解绑中
                mAlertTv.setText("服务商申请与您解绑");
                mApplyBindTv.setVisibility(View.GONE);
                mFuwushangBindL.setVisibility(View.VISIBLE);
            }
            break;
            case -1: {//服务商不同意您的申请
                mAlertTv.setText("服务商不同意解绑");
                // The apply button comes back so the user can ask again after a refusal.
                mApplyBindTv.setVisibility(View.VISIBLE);
                mFuwushangBindL.setVisibility(View.GONE);
            }
            break;
            case 3: {//等待服务商审核
                mAlertTv.setText("已申请解绑，等待服务商同意");
                mApplyBindTv.setVisibility(View.GONE);
                mFuwushangBindL.setVisibility(View.GONE);
            }
            break;
            case -2: {//解绑成功
                mAlertTv.setText("与服务商解绑成功，请重新登录");
                // The re-login happens only in the dialog's callback: it clears local data and
                // starts LoginActivity in a cleared task.
                XMessage.msg(CompanyBindActivity.this, "与服务商解绑成功，请重新登录", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        CConfigure.cleanLocalData(CompanyBindActivity.this);
                        Intent sIntent = new Intent(CompanyBindActivity.this, LoginActivity.class);
                        sIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(sIntent);
                    }
                });

            }
            break;
            case 0: {//未绑定

                // Both controls are hidden, but the alert text is left as it was.
                mApplyBindTv.setVisibility(View.GONE);
                mFuwushangBindL.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }

    }

}
