/*
 * Standalone forgot-password screen that talks to the server itself through Retrofit instead of
 * posting events. Requesting a code enqueues a message-code call whose success stores the returned
 * msgcodeid in the session and starts a one-minute lock on the code button; submitting checks the
 * form, reads a message-code id through CConfigure.obtainMsgId and enqueues the reset call, whose
 * success clears the session and opens LoginActivity. retrofit, resources and progressDialog come
 * from BaseActivity, and each inner callback reports the matching Call field, so that field must
 * be assigned before its callback is built.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MessageCodeType;
import com.obrotro.pscp.electrician.bean.MsgCodeBean;
import com.obrotro.pscp.electrician.bean.requestbody.ForgetPwdRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MsgCodeRequestBody;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.CommonService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPwdActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolBar;    // toolBar
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;  // 左侧图标
    @Bind(R.id.barTitle)
    TextView barTitle;  // 页面标题
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon; // 右侧图标
    @Bind(R.id.userPhone)
    CleanableEditView userPhone;    // 输入框电话
    @Bind(R.id.verificationCode)
    CleanableEditView verificationCode; // 输入框验证码
    @Bind(R.id.obtainVerificationCode)
    TextView obtainVerificationCode;    // 获取验证码
    @Bind(R.id.userPsw)
    CleanableEditView userPsw;  // 输入框密码
    @Bind(R.id.userRePsw)
    CleanableEditView userRePsw;    // 输入框重复密码
    @Bind(R.id.toLoginT)
    TextView toLoginT;  // 去登录

    /**
     * Null until the first successful code request; onDestroy cancels it if set.
     */
    private CountDownTimer countDownTimer;  // 计时器
    private CommonService commonService;
    /**
     * Each call field holds the latest request of its kind and is what the matching callback
     * returns from getCall.
     */
    private Call<BaseBean> forgetpwdCall;   // 重置密码
    private Call<MsgCodeBean> msgCodeCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same fragment_forget layout as ForgetPswFragment; ButterKnife.bind needs the
        // content set first, and initTitle and initContent need the bound fields.
        setContentView(R.layout.fragment_forget);
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // Clearing the toolbar's own title leaves barTitle as the only visible title; the
        // navigation icon is removed because back is handled by leftBarL.
        toolBar.setTitle("");
        barTitle.setText("忘记密码");
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null); // 去除导航图标
    }

    @Override
    public void initContent() {
        toLoginT.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
    }

    // 返回
    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    // 获取验证码
    @OnClick(R.id.obtainVerificationCode)
    void obtainVerificationCode() {
        // An empty phone shows a toast and sends nothing; otherwise the raw, untrimmed text
        // becomes the mobile number.
        if (TextUtils.isEmpty(userPhone.getText())) {
            ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string.info_no_phone));
        } else {
            String mobile = userPhone.getText().toString();
            msgCode(mobile, MessageCodeType.FORGET_PASSWORD_CODE);
        }
    }

    // 请求验证码
    private void msgCode(String mobile, int type) {
        // A new service proxy is built for each request from the inherited retrofit instance.
        commonService = retrofit.create(CommonService.class);
        MsgCodeRequestBody msgCodeRequestBody = new MsgCodeRequestBody(this, mobile, type);
        // msgCodeCall is assigned before the callback exists, since the callback's getCall reads
        // this field; build() runs before enqueue in both request paths.
        msgCodeCall = commonService.doObtainMsgCode(msgCodeRequestBody);
        MsgCodeRetrofitCallback callback = new MsgCodeRetrofitCallback();
        callback.build();
        msgCodeCall.enqueue(callback);
    }

    // 提交重置密码信息
    @OnClick(R.id.forgetBtn)
    void toSubmit() {
        // Validation order and messages match ForgetPswFragment.toSubmit: the first empty field
        // wins and the repeat field reuses the password message.
        if (TextUtils.isEmpty(userPhone.getText())) {  // 电话
            ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string.info_no_phone));
        }  else if (TextUtils.isEmpty(verificationCode.getText())) {   // 验证码
            ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string
                    .info_no_vertify_code));
        } else if (TextUtils.isEmpty(userPsw.getText())) {  // 密码
            ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string.info_no_psw));
        } else if (TextUtils.isEmpty(userRePsw.getText())) { // 重复密码
            ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string.info_no_psw));
        } else {
            // Trimmed texts are compared, yet the untrimmed password is submitted, so "pw1 "
            // matches "pw1" and "pw1 " is sent.
            boolean differentPwd = !userPsw.getText().toString().trim().equals(userRePsw.getText().toString().trim());
            if (differentPwd) {   // 两次密码不同
                ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string
                        .info_different_pwd));
            } else {
                // 重置密码
                String msgcodeid = CConfigure.obtainMsgId(this);
                // The session info is cleared only after the server accepts the reset.
                String userPhoneS = userPhone.getText().toString();
                String verificationCodeS = verificationCode.getText().toString();
                String userPswS = userPsw.getText().toString();
                forgetPassword(userPhoneS, verificationCodeS, userPswS, msgcodeid);
            }
        }
    }

    // 忘记密码/重置密码
    private void forgetPassword(String userPhone, String verificationCode, String userPsw, String msgcodeid) {
        commonService = retrofit.create(CommonService.class);
        // The constructor takes phone, password, msgcodeid and then code, an order different from
        // this method's parameters.
        ForgetPwdRequestBody forgetPwdRequestBody = new ForgetPwdRequestBody(this, userPhone, userPsw, msgcodeid,
                verificationCode);
        // Same ordering rule as msgCode: the field is set before the callback that returns it from
        // getCall is built.
        forgetpwdCall = commonService.doRestPsw(forgetPwdRequestBody);
        ForgetPwdRetrofitCallback callback = new ForgetPwdRetrofitCallback();
        callback.build();
        forgetpwdCall.enqueue(callback);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled after unbind; cancelling stops further onTick and onFinish calls,
        // which write to obtainVerificationCode.
        super.onDestroy();
        ButterKnife.unbind(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // 重置密码Callback
    private class ForgetPwdRetrofitCallback extends RetrofitCallback<BaseBean> {
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // Success clears the session first, then opens LoginActivity with the zoomin and
            // zoomout animations and closes this screen through ActivityUtils.
            CConfigure.cleanSessionInfo(ForgetPwdActivity.this);
            ActivityUtils.getInstance().showActivityAnima(ForgetPwdActivity.this, LoginActivity.class, R.anim
                    .zoomin, R.anim
                    .zoomout);
            ActivityUtils.getInstance().closeSelf(ForgetPwdActivity.this);
        }

        @Override
        public void onFailRequest(String message) {
            // Prefixing "" turns a null message into the text "null" rather than passing null to
            // the toast.
            ToastUtils.showShortToast(ForgetPwdActivity.this, "" + message);
        }

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<BaseBean> getCall() {
            return forgetpwdCall;
        }

        @Override
        public Activity getActivity() {
            return ForgetPwdActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            // Both callbacks share the progressDialog inherited from BaseActivity.
            return progressDialog;
        }
    }

    // 请求验证码
    private class MsgCodeRetrofitCallback extends RetrofitCallback<MsgCodeBean> {
        @Override
        public void onSuccessRequest(Response<MsgCodeBean> response) {
            // The returned msgcodeid is saved in the session under the key msgCodeId before the
            // toast and countdown start.
            MsgCodeBean msgCode = response.body();
            Map<String, String> map = new HashMap<>();
            map.put("msgCodeId", msgCode.msgcodeid);    // 保存验证码id
            CConfigure.saveSession(ForgetPwdActivity.this, map);
            ToastUtils.showLongToast(ForgetPwdActivity.this, resources.getString(R.string.http_msgcode_success));
            // 倒计时
            countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    obtainVerificationCode.setEnabled(false);
                    String txt = millisUntilFinished / 1000 + CommonUtils.obtainString(
                            resources, R.string.resend);
                    obtainVerificationCode.setText(txt);
                }

                @Override
                public void onFinish() {
                    obtainVerificationCode.setText(CommonUtils.obtainString(resources, R.string
                            .verificationcode_btn));
                    obtainVerificationCode.setEnabled(true);
                }
            };
            countDownTimer.start();
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(ForgetPwdActivity.this, "" + message);
        }

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<MsgCodeBean> getCall() {
            return msgCodeCall;
        }

        @Override
        public Activity getActivity() {
            return ForgetPwdActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

}
