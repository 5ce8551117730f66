/*
 * Runs the stand-alone sign-in screen. Clicking the login area calls login, which checks that both
 * inputs hold text and then calls requestLogin. requestLogin builds a LoginRequestBody, starts
 * doLogin through Retrofit and hands the reply to LoginRetrofitCallback. On a non-null body the
 * callback stores the credentials, token, uid and member data through CConfigure. It then opens a
 * home screen picked by the electrician flag and type, clearing the task. The callback reads the
 * activity's views, loginCall and progressDialog, so loginCall must be assigned before enqueue.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.LoginRequestBody;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.CommonService;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.login_logo)
    ImageView           login_logo;
    @Bind(R.id.userName)
    CleanableEditView   userName;
    @Bind(R.id.userPsw)
    CleanableEditView   userPsw;
    @Bind(R.id.forgetPswT)
    TextView            forgetPswT;
    /**
     * Holds the most recent login request; it is assigned in requestLogin and handed back to the
     * callback through getCall.
     */
    private Call<MemberOutputBean> loginCall;
    private CommonService          commonService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_new);
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {

    }

    /**
     * Pre-fills the username with the value CConfigure has stored, and leaves the field untouched
     * when nothing is stored.
     */
    @Override
    public void initContent() {
        if (!TextUtils.isEmpty(CConfigure.getUsername(this))) {
            userName.setText(CConfigure.getUsername(this) + "");
        }
    }

    /**
     * The checks run in order, so with both fields blank only the R.string.info_no_phone toast
     * shows, and no request is sent until both fields hold text.
     */
    @OnClick(R.id.loginL)
    void login() {
        if (TextUtils.isEmpty(userName.getText())) {
            ToastUtils.showShortToast(LoginActivity.this, CommonUtils.obtainString(resources, R.string.info_no_phone));
        } else if (TextUtils.isEmpty(userPsw.getText())) {
            ToastUtils.showShortToast(LoginActivity.this, CommonUtils.obtainString(resources, R.string.info_no_psw));
        } else {
            String password = userPsw.getText().toString();
            String useName = userName.getText().toString();
            requestLogin(useName, password);

        }
    }

    @OnClick(R.id.forgetPswT)
    void forgetPsw() {
        ActivityUtils.getInstance().showActivityAnima(this, ForgetPwdActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.registerL)
    void register() {
        ActivityUtils.getInstance().showActivityAnima(this, RegeisterActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    /**
     * A fresh service and call are created on every attempt. loginCall is set before enqueue
     * because the callback's getCall reads that field.
     */
    private void requestLogin(String useName, String passWord) {
        commonService = retrofit.create(CommonService.class);
        LoginRequestBody loginRequestBody = new LoginRequestBody(LoginActivity.this, useName, passWord);
        loginCall = commonService.doLogin(loginRequestBody);
        LoginRetrofitCallback callback = new LoginRetrofitCallback();
        // build is called before enqueue so the callback is fully set up before Retrofit can
        // deliver any result.
        callback.build();
        loginCall.enqueue(callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Supplies RetrofitCallback with the success and failure handling. It also supplies the view,
     * call, activity and progress dialog that RetrofitCallback asks for through the getters below.
     */
    private class LoginRetrofitCallback extends RetrofitCallback<MemberOutputBean> {

        @Override
        public void onSuccessRequest(Response<MemberOutputBean> response) {
            // A null body ends the handler silently: nothing is saved, no toast shows, and the
            // screen stays open.
            MemberOutputBean loginBean = response.body();
            if (loginBean != null) {

                // The name and password that get saved are read back from the input fields at the
                // moment the reply arrives.
                String password = userPsw.getText().toString();
                String useName = userName.getText().toString();
                //全部login成功，保存相应的数据
                CConfigure.saveLoginfo(LoginActivity.this, useName, password);
                CConfigure.saveTokenAndUid(LoginActivity.this, loginBean);
                CConfigure.saveMemberInfo(LoginActivity.this, loginBean);

                Bundle bundle = new Bundle();
                // Routing example: isElectrician 1 with type 2 opens WorkHomeActivity with auth
                // set to work. Type 1, any other type, or a member who is not an electrician opens
                // SocityHomeActivity with from set to SOCIETY_LOGIN.
                if (loginBean.memberInfo.getIsElectrician() == 1) {
                    int electricianType = loginBean.electricianInfo.type;
                    // The electrician type is stored before routing, and only for electricians.
                    CConfigure.saveEType(LoginActivity.this, electricianType);
                    switch (electricianType) {
                        case 1:
                            bundle.putString("from", SocityHomeActivity.SOCIETY_LOGIN);
                            // NEW_TASK combined with CLEAR_TASK is the Android flag pair that
                            // empties the current task before the new screen starts, so back does
                            // not lead to this login screen.
                            ActivityUtils.getInstance()
                                         .skipActivity(LoginActivity.this, SocityHomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                            break;
                        case 2:
                            bundle.putString("auth", "work");
                            ActivityUtils.getInstance()
                                         .skipActivity(LoginActivity.this, WorkHomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                            break;
                        default:
                            bundle.putString("from", SocityHomeActivity.SOCIETY_LOGIN);
                            ActivityUtils.getInstance()
                                         .skipActivity(LoginActivity.this, SocityHomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                            break;
                    }
                } else {
                    bundle.putString("from", SocityHomeActivity.SOCIETY_LOGIN);
                    ActivityUtils.getInstance()
                                 .skipActivity(LoginActivity.this, SocityHomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                }

            }
        }

        @Override
        public void onFailRequest(String message) {
            // A failure shows the message RetrofitCallback passes in as a short toast and leaves
            // the inputs in place for another try.
            ToastUtils.showShortToast(LoginActivity.this, message + "");
        }

        /**
         * login_logo is the view RetrofitCallback receives when it asks for a parent view.
         */
        @Override
        public View getViewParent() {
            return login_logo;
        }

        @Override
        public Call<MemberOutputBean> getCall() {
            return loginCall;
        }

        @Override
        public Activity getActivity() {
            return LoginActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }
}
