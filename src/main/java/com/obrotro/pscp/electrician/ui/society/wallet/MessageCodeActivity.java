/*
 * A screen that asks for an SMS verification code and returns it to the caller through the event
 * bus. onCreate binds the views and reads the request type from the intent extras. Tapping the
 * obtain button starts a 60-second countdown on that button, clears the session info and enqueues
 * a code request. A successful reply saves the returned msgCodeId to the session. Submitting a
 * non-empty code for the unbind-bank type posts a DELETE_BANK event that carries the code, then
 * closes the screen. onDestroy cancels the countdown before it releases the view bindings.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.app.Activity;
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
import com.obrotro.pscp.electrician.bean.MessageCodeType;
import com.obrotro.pscp.electrician.bean.MsgCodeBean;
import com.obrotro.pscp.electrician.bean.requestbody.MsgCodeRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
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

/**
 * Description： 获取验证码
 */


public class MessageCodeActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.verificationCode)
    CleanableEditView verificationCode;
    @Bind(R.id.obtainVerificationCode)
    TextView obtainVerificationCode;
    @Bind(R.id.commonBtn)
    TextView commonBtn;
    /**
     * msgCodeCall is kept as a field so that MsgRetrofitCallback.getCall returns the same call
     * that was enqueued.
     */
    private Call<MsgCodeBean> msgCodeCall;
    private CommonService commonService;
    private CountDownTimer countDownTimer;
    /**
     * message_type is set in initTitle, and only submit reads it to choose what to do with the
     * entered code.
     */
    private int message_type;

    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(MessageCodeActivity.this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_code);
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // getExtras() must not be null, so the screen has to be started with a bundle. If the
        // MESSAGE_CODE_TYPE key is absent, getInt gives 0.
        message_type = getIntent().getExtras().getInt(MessageCodeType.MESSAGE_CODE_TYPE);//短信发送请求类型
        toolBar.setTitle("");
        commonBtn.setText("确认");
        barTitle.setText("获取验证码");
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        // The back arrow is drawn into leftBarIcon and its clicks go through leftBarL, so the
        // toolbar's own navigation icon is removed.
        toolBar.setNavigationIcon(null);
    }

    @Override
    public void initContent() {
    }

    @OnClick(R.id.obtainVerificationCode)
    void getcode() {
        // The countdown runs for 60000 ms with a tick every 1000 ms. With 42300 ms left, integer
        // division shows 42 followed by the resend string. Each tick keeps the button disabled,
        // and onFinish restores the original label and enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                obtainVerificationCode.setEnabled(false);
                String txt = (millisUntilFinished / 1000) + CommonUtils.obtainString(resources, R.string.resend);
                obtainVerificationCode.setText(txt);

            }

            @Override
            public void onFinish() {
                obtainVerificationCode.setText(CommonUtils.obtainString(resources, R.string.verificationcode_btn));
                obtainVerificationCode.setEnabled(true);
            }
        }.start();
        // The session info is cleared before the request is sent, so the msgCodeId saved by
        // MsgRetrofitCallback is written after the clear.
        CConfigure.cleanSessionInfo(this);
        // The request always uses UNBIND_BANK_CODE, the same type submit handles, whatever
        // message_type holds.
        getPhoneMessageCode(CConfigure.getMemberOutputBeanInfo().memberInfo.mobile, MessageCodeType.UNBIND_BANK_CODE);
    }

    /**
     * An empty code only shows a toast. For UNBIND_BANK_CODE, the code is posted as a DELETE_BANK event and
     * the screen closes. For any other type the screen stays open and nothing is sent.
     */
    @OnClick(R.id.btnL)
    public void submit() {
        // The text is checked as a string, so an empty field only shows the prompt toast.
        if (TextUtils.isEmpty(verificationCode.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入手机验证码");
        } else if (message_type == MessageCodeType.UNBIND_BANK_CODE) {
            //删除银行卡验证验证码
            Bundle bundle = new Bundle();
            // The code travels in the bundle under the key msgcode, and DELETE_BANK subscribers
            // have to read that key.
            bundle.putString("msgcode", verificationCode.getText().toString());
            eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.DELETE_BANK, bundle));
            ActivityUtils.getInstance().closeSelf(MessageCodeActivity.this);
        }
    }

    /**
     * 获取手机验证码
     */
    private void getPhoneMessageCode(String phone, int messageType) {
        // A CommonService is created from the inherited retrofit instance on every request.
        commonService = retrofit.create(CommonService.class);
        MsgCodeRequestBody requestBody = new MsgCodeRequestBody(this, phone, messageType);
        msgCodeCall = commonService.doObtainMsgCode(requestBody);
        MsgRetrofitCallback callback = new MsgRetrofitCallback();
        // build is called on the callback before it is enqueued, in the same order
        // WalletActivity.loadData uses.
        callback.build();
        msgCodeCall.enqueue(callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer stays null if getcode was never tapped. Cancelling it stops later ticks
        // from writing to the button after the views are unbound.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

    /**
     * MsgRetrofitCallback supplies RetrofitCallback with the anchor view, call, activity and
     * progress dialog, and handles the success and failure outcomes of the code request.
     */
    private class MsgRetrofitCallback extends RetrofitCallback<MsgCodeBean> {

        @Override
        public void onSuccessRequest(Response<MsgCodeBean> response) {
            MsgCodeBean msgCodeBean = response.body();
            Map<String, String> map = new HashMap<String, String>();
            // The server's msgcodeid is stored in the session under the key msgCodeId.
            map.put("msgCodeId", msgCodeBean.msgcodeid);
            CConfigure.saveSession(MessageCodeActivity.this, map);
        }

        @Override
        public void onFailRequest(String message) {
            // Concatenating with an empty string always passes a String to the toast, so a null
            // message shows as the text null.
            ToastUtils.showShortToast(MessageCodeActivity.this, "" + message);
        }

        @Override
        public View getViewParent() {
            // The toolbar serves as the parent view that RetrofitCallback is given for this
            // request.
            return toolBar;
        }

        @Override
        public Call<MsgCodeBean> getCall() {
            return msgCodeCall;
        }

        @Override
        public Activity getActivity() {
            return MessageCodeActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            // progressDialog is the instance inherited from BaseActivity.
            return progressDialog;
        }
    }
}
