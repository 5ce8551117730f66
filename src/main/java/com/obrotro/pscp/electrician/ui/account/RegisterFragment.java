/*
 * Registration screen hosted by AccountActivity: it collects a phone number, an SMS code, a
 * password entered twice and an agreement checkbox, and it checks these fields in a fixed order.
 * It does no network work itself; it posts EventBus messages that the host activity's bus carries.
 * rootAty is set in onAttach and cleared in onDetach, and every handler reads resources and
 * eventBus through it. The checkbox state lives in choiceProtocol's view tag (0 or 1). A 60-second
 * CountDownTimer locks the code button after each request and is cancelled in onDestroyView.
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
import android.widget.ImageView;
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

public class RegisterFragment extends Fragment {

    @Bind(R.id.userPhone)
    CleanableEditView userPhone;
    @Bind(R.id.verificationCode)
    CleanableEditView verificationCode;
    @Bind(R.id.obtainVerificationCode)
    TextView obtainVerificationCode;
    @Bind(R.id.userPsw)
    CleanableEditView userPsw;
    @Bind(R.id.userRePsw)
    CleanableEditView userRePsw;
    @Bind(R.id.choiceProtocol)
    ImageView choiceProtocol;
    @Bind(R.id.toLoginT)
    TextView toLoginT;

    /**
     * Set by casting the host in onAttach, so this fragment can only be attached to an
     * AccountActivity; any other host throws ClassCastException there.
     */
    private AccountActivity rootAty;
    private View rootView;
    /**
     * Holds only the most recently started timer; it stays null until a code is requested.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rootAty = (AccountActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tag 0 means unchecked, and it matches the un_choice drawable loaded next. choiceProtocol
        // and registerBtn rely on the tag starting at 0 or 1.
        choiceProtocol.setTag(0);
        CommonUtils.loadBackground(choiceProtocol, rootAty.resources.getDrawable(R.drawable.un_choice));
        toLoginT.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * 注册
     */
    @OnClick(R.id.registerBtn)
    void registerBtn() {
        // The checks run in order and show only the first failure, e.g. an empty phone and an
        // empty password shows only the phone message.
        if (TextUtils.isEmpty(userPhone.getText())) {
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.login_username_hit));
        } else if (TextUtils.isEmpty(verificationCode.getText())) {
            ToastUtils.showShortToast(rootAty, "请输入验证码");
        } else if (TextUtils.isEmpty(userPsw.getText())) {
            ToastUtils.showShortToast(rootAty, "请输入密码");
        } else if (TextUtils.isEmpty(userRePsw.getText())) {
            ToastUtils.showShortToast(rootAty, "请确认密码");
        } else if (!userRePsw.getText().toString().equals(userPsw.getText().toString())) {
            ToastUtils.showShortToast(rootAty, "两次密码输入不一致");
        } else if (!"1".equals(String.valueOf(choiceProtocol.getTag()))) {
            ToastUtils.showShortToast(rootAty, "请勾选电工协议");
        } else {
            // The message id is read here, before cleanSessionInfo runs, and travels in the bundle
            // to the subscriber.
            String msgcodeid = CConfigure.obtainMsgId(rootAty);
            Bundle bundle = new Bundle();
            bundle.putString("userPhone", userPhone.getText().toString());
            bundle.putString("verificationCode", verificationCode.getText().toString());
            bundle.putString("userPsw", userPsw.getText().toString());
            bundle.putString("msgcodeid", msgcodeid);
            CConfigure.cleanSessionInfo(rootAty);
            // The subscriber reads the keys userPhone, verificationCode, userPsw and msgcodeid;
            // the repeated password is only checked locally and is never sent.
            rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_REGISTER, bundle));
        }
    }

    /**
     * 勾选/取消勾选协议
     */
    @OnClick(R.id.choiceProtocol)
    void choiceProtocol() {
        // Toggles between 0 and 1, swapping the drawable each time; a tag holding any other value
        // is left unchanged.
        if ("0".equals(String.valueOf(choiceProtocol.getTag()))) {
            choiceProtocol.setTag(1);
            CommonUtils.loadBackground(choiceProtocol, rootAty.resources.getDrawable(R.drawable.choice));
        } else if ("1".equals(String.valueOf(choiceProtocol.getTag()))) {
            choiceProtocol.setTag(0);
            CommonUtils.loadBackground(choiceProtocol, rootAty.resources.getDrawable(R.drawable.un_choice));
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.obtainVerificationCode)
    void obtainVerificationCode() {
        if (TextUtils.isEmpty(userPhone.getText())) {
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.info_no_phone));
        } else {
            /*
            打开短信功能
             */
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The button is disabled on each tick and re-enabled only in onFinish, so it
                    // cannot be tapped during the countdown.
                    obtainVerificationCode.setEnabled(false);
                    String txt = millisUntilFinished / 1000 + CommonUtils.obtainString(rootAty.resources, R.string.resend);
                    obtainVerificationCode.setText(txt);
                }

                @Override
                public void onFinish() {
                    obtainVerificationCode.setText(CommonUtils.obtainString(rootAty.resources, R.string.verificationcode_btn));
                    obtainVerificationCode.setEnabled(true);
                }
            }.start();

            // The request is posted after the timer starts, so the button locks even if the
            // request later fails. Type REGEISTER_CODE marks it as a registration code.
            Bundle bundle = new Bundle();
            bundle.putString("phone", userPhone.getText().toString());
            bundle.putInt("type", MessageCodeType.REGEISTER_CODE);
            rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_OBTAIN_MSG, bundle));

        }
    }

    /**
     * 跳转登录
     */
    @OnClick(R.id.toLoginL)
    void toLogin() {
        // The host activity switches to the login screen when it receives this message.
        rootAty.eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.ACCOUNT_TO_LOGIN));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick and onFinish from setting text on views that ButterKnife.unbind
        // is about to release.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this line, any handler that reads rootAty would find it null, so handlers are only
        // valid between onAttach and onDetach.
        rootAty = null;
    }
}
