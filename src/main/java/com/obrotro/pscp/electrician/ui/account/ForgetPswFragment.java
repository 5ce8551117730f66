/*
 * Forgot-password screen hosted inside AccountActivity: it checks the phone, code and two password
 * inputs locally and leaves the real work to the host by posting event-bus messages, one asking
 * for a reset code, one carrying the reset details, and one switching to login. A one-minute
 * countdown locks the code button after each request. rootAty is set in onAttach and cleared in
 * onDetach, and the views exist only between onCreateView and onDestroyView, so the click handlers
 * rely on both being live.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.MessageCodeType;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

/**
 * 忘记密码
 */
public class ForgetPswFragment extends Fragment {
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

    private View rootView;
    private AccountActivity rootAty;

    private CountDownTimer countDownTimer;  // 计时器

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AccountActivity; every handler
        // reads resources and eventBus through this reference.
        rootAty = (AccountActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forget, container, false);
        // Binding must follow inflation, because the binder searches rootView for each id.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setFlags replaces all paint flags with underline alone rather than adding it to the
        // existing ones.
        toLoginT.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
    }

    // 获取验证码
    @OnClick(R.id.obtainVerificationCode)
    void obtainVerificationCode() {
        // An empty or null phone field stops here with a toast; no timer starts and nothing is
        // posted.
        if (TextUtils.isEmpty(userPhone.getText())) {
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.info_no_phone));
        } else {
            // Counts down 60000 ms in 1000 ms steps; each tick shows whole seconds left, so 42500
            // ms remaining gives 42 followed by the resend text.
            countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Disabling on every tick keeps the button locked until onFinish re-enables
                    // it.
                    obtainVerificationCode.setEnabled(false);
                    String txt = millisUntilFinished / 1000 + CommonUtils.obtainString(
                            rootAty.resources, R.string.resend);
                    obtainVerificationCode.setText(txt);
                }

                @Override
                public void onFinish() {
                    obtainVerificationCode.setText(CommonUtils.obtainString(rootAty.resources, R.string
                            .verificationcode_btn));
                    obtainVerificationCode.setEnabled(true);
                }
            };
            // The countdown starts as soon as the request is posted, before any answer arrives.
            countDownTimer.start();
            // 获取验证码
            Bundle bundle = new Bundle();
            // Adding to "" turns the editable text into a String. FORGET_PASSWORD_CODE marks this as a
            // reset-password code request for whoever handles BUNDLE_OBTAIN_MSG.
            bundle.putString("phone", "" + userPhone.getText());
            bundle.putInt("type", MessageCodeType.FORGET_PASSWORD_CODE);   // 重置密码标记
            rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_OBTAIN_MSG, bundle));
        }
    }

    // 去登录
    @OnClick(R.id.toLoginL)
    void toLogin() {
        rootAty.eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.ACCOUNT_TO_LOGIN));
    }

    // 提交重置密码信息
    @OnClick(R.id.forgetBtn)
    void toSubmit() {
        // Checks run in the order phone, code, password, repeat, so only the first empty field is
        // reported; the repeat field reuses the password message.
        if (TextUtils.isEmpty(userPhone.getText())) {  // 电话
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.info_no_phone));
        }  else if (TextUtils.isEmpty(verificationCode.getText())) {   // 验证码
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string
                    .info_no_vertify_code));
        } else if (TextUtils.isEmpty(userPsw.getText())) {  // 密码
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.info_no_psw));
        } else if (TextUtils.isEmpty(userRePsw.getText())) { // 重复密码
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.info_no_psw));
        } else {
            // Passwords are compared after trim, but the untrimmed userPsw text is what gets sent,
            // so "abc " and "abc" count as equal and "abc " is submitted.
            boolean differentPwd = !userPsw.getText().toString().trim().equals(userRePsw.getText().toString().trim());
            if (differentPwd) {   // 两次密码不同
                ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string
                        .info_different_pwd));
            } else {
                // 重置密码
                String msgcodeid = CConfigure.obtainMsgId(rootAty);
                Bundle bundle = new Bundle();
                bundle.putString("userPhone", "" + userPhone.getText());
                bundle.putString("verificationCode", "" + verificationCode.getText());
                bundle.putString("userPsw", "" + userPsw.getText());
                bundle.putString("msgcodeid", msgcodeid);

                // 清除会话信息后提交重置密码
                CConfigure.cleanSessionInfo(rootAty);
                // msgcodeid was read before cleanSessionInfo ran, so the bundle keeps the value
                // present before the session was cleared; the BUNDLE_FORGET_PWD handler receives
                // all four strings.
                rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_FORGET_PWD, bundle));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops ticks that would otherwise write to
        // obtainVerificationCode after the binder sets it to null; the timer field stays null
        // until the first code request.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference taken in onAttach.
        rootAty = null;
    }

}
