/*
 * Runs the registration screen: the user enters a phone number, asks for an SMS code, enters and
 * confirms a password, and must have the protocol box checked. obtainVerificationCode sends the
 * code request, stores the returned message-code id through CConfigure, and starts a 60-second
 * resend countdown. registerBtn checks the fields in order, then passes them with the stored id to
 * register. On success, register saves login, member and token data and moves to
 * SocityHomeActivity in a new task. The protocol checkbox state lives in choiceProtocol's tag, and
 * onDestroy stops the countdown before the views are released.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.MessageCodeType;
import com.obrotro.pscp.electrician.bean.MsgCodeBean;
import com.obrotro.pscp.electrician.bean.requestbody.MsgCodeRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.RegisterRequestBody;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.CommonService;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.WebActivity;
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

public class RegeisterActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;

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
    @Bind(R.id.text_register)
    TextView text_register;


    /**
     * A new service is created on each request, and the field keeps the latest one.
     */
    private CommonService commonService;
    /**
     * Each field holds the call currently in flight, because the matching callback's getCall reads
     * the field rather than keeping its own copy.
     */
    private Call<MsgCodeBean> msgCodeCall;
    private Call<MemberOutputBean> registerCall;

    /**
     * This holds only the most recent countdown. onDestroy cancels this one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register);
        // Binding must happen before initTitle and initContent, because both read @Bind fields.
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("用户注册");
        CommonUtils.loadBackground(leftBarIcon,resources.getDrawable(R.drawable.bar_back));
        rightBarIcon.setVisibility(View.GONE);
        // The toolbar's own navigation icon is removed, leaving leftBarIcon inside leftBarL as the
        // only back control.
        toolBar.setNavigationIcon(null);
    }

    @Override
    public void initContent() {
        // The tag is the protocol checkbox state. 1 means accepted, which is the default, and 0
        // means not accepted. choiceProtocol toggles it, and registerBtn requires 1.
        choiceProtocol.setTag(1);
        CommonUtils.loadBackground(choiceProtocol,resources.getDrawable(R.drawable.choice));
        // Setting the flags replaces any existing paint flags with the underline flag alone.
        toLoginT.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick({R.id.leftBarL})
    void leftBarIconClick(){
        ActivityUtils.getInstance().closeSelf(this);
    }

    /**
     * 用户协议
     */
    @OnClick({R.id.protocol_tv})
    void protocolClick(){
        Bundle bundle = new Bundle();
        bundle.putString(WebActivity.TITLE, "用户协议");
        bundle.putBoolean(WebActivity.VERSION_SHOW, false);
        bundle.putString(WebActivity.URL, AppConfig.H5_USER_PROTOCOL);
        ActivityUtils.getInstance().showActivityAnima(this, WebActivity.class,bundle,R.anim.zoomin, R.anim.zoomout);
    }

    /**
     * 选择协议
     */
    @OnClick({R.id.choiceProtocol})
    void choiceProtocol(){
        // The tag is compared through String.valueOf, so both the Integer set here and a string
        // "0" or "1" match. Any other tag value falls through both branches and changes nothing.
        if ("0".equals(String.valueOf(choiceProtocol.getTag()))) {
            text_register.setTextColor(Color.parseColor("#ffffff"));
            text_register.setBackgroundColor(Color.parseColor("#40c2fc"));
            text_register.setFocusable(true);
            text_register.setClickable(true);
            choiceProtocol.setTag(1);
            CommonUtils.loadBackground(choiceProtocol,resources.getDrawable(R.drawable.choice));
        } else if("1".equals(String.valueOf(choiceProtocol.getTag()))){
            choiceProtocol.setTag(0);
            CommonUtils.loadBackground(choiceProtocol,resources.getDrawable(R.drawable.un_choice));
            text_register.setTextColor(Color.parseColor("#999999"));
            text_register.setBackgroundColor(Color.parseColor("#d7d7d7"));
            text_register.setFocusable(false);
            text_register.setClickable(false);
        }
    }

    /**---------------------------------注册--------------------------------------**/

    /**
     * 获取验证码
     */
    @OnClick({R.id.obtainVerificationCode})
    void obtainVerificationCode(){
        // An empty phone number stops here with a toast. Otherwise the text is sent unchecked and
        // unformatted.
        if(TextUtils.isEmpty(userPhone.getText())){
            ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string.info_no_phone));
        }else{
            String mobile = userPhone.getText().toString();
            msgCode(mobile, MessageCodeType.REGEISTER_CODE);
        }
    }

    /**
     * 直接注册
     */
    @OnClick({R.id.text_register})
    void registerBtn(){
        // Checks run in this order, and only the first failure is toasted. For example, an empty
        // code field hides a later password mismatch until the code is filled in.
        if (TextUtils.isEmpty(userPhone.getText())) {
            ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string.login_username_hit));
        } else if(TextUtils.isEmpty(verificationCode.getText())){
            ToastUtils.showShortToast(this, "请输入验证码");
        }else if(TextUtils.isEmpty(userPsw.getText())){
            ToastUtils.showShortToast(this, "请输入密码");
        }else if(TextUtils.isEmpty(userRePsw.getText())){
            ToastUtils.showShortToast(this, "请确认密码");
        }else if(!userRePsw.getText().toString().equals(userPsw.getText().toString())){
            ToastUtils.showShortToast(this, "两次密码输入不一致");
        }else if(!"1".equals(String.valueOf(choiceProtocol.getTag()))){
            ToastUtils.showShortToast(this, "请勾选电工协议");
        }else {
            // The message id is read before cleanSessionInfo runs. Swapping these two calls would
            // read the id only after that clearing.
            String msgcodeid = CConfigure.obtainMsgId(this);
            CConfigure.cleanSessionInfo(this);
            String userPhoneS = userPhone.getText().toString();
            String verificationCodeS = verificationCode.getText().toString();
            String userPswS = userPsw.getText().toString();
            register(userPhoneS,verificationCodeS,userPswS,msgcodeid);
        }
    }

    /**
     * 与服务器交互 注册
     */
    private void register(String userPhone,
                          String verificationCode,
                          String userPsw,
                          String msgcodeid) {
        commonService = retrofit.create(CommonService.class);
        RegisterRequestBody registerRequestBody = new RegisterRequestBody(this,userPhone,userPsw,msgcodeid,verificationCode);
        registerCall = commonService.doRegister(registerRequestBody);

        // build() is called on the callback before enqueue hands it to Retrofit, which delivers
        // the response asynchronously.
        RegisterRetroftiCallback registerRetroftiCallback = new RegisterRetroftiCallback();
        registerRetroftiCallback.build();
        registerCall.enqueue(registerRetroftiCallback);
    }

    /**
     * 调用定好的Retrofit请求框架
     */
    private class RegisterRetroftiCallback extends RetrofitCallback<MemberOutputBean> {

        @Override
        public void onSuccessRequest(Response<MemberOutputBean> response) {
            MemberOutputBean memberOutput = response.body();

            // The name and password saved here are read from the fields when the response arrives,
            // not taken from the values that were sent.
            String password = userPsw.getText().toString();
            String useName = userPhone.getText().toString();

            CConfigure.saveLoginfo(RegeisterActivity.this,useName,password);
            CConfigure.saveMemberInfo(RegeisterActivity.this, memberOutput);
            CConfigure.saveTokenAndUid(RegeisterActivity.this, memberOutput);

            Bundle bundle = new Bundle();
            bundle.putString("from",SocityHomeActivity.SOCIETY_REGISTER);
            // NEW_TASK together with CLEAR_TASK, when applied to an Intent, starts
            // SocityHomeActivity in a fresh task with the old activities cleared. Back then cannot
            // return to this screen. The "from" extra marks the arrival as coming from
            // registration.
            ActivityUtils.getInstance().skipActivity(RegeisterActivity.this,SocityHomeActivity.class,Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,bundle);
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(RegeisterActivity.this, ""+message);
        }

        /**
         * These overrides give the shared base callback the toolbar as a view anchor, the pending
         * call, this activity and the inherited progressDialog.
         */
        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<MemberOutputBean> getCall() {
            return registerCall;
        }

        @Override
        public Activity getActivity() {
            return RegeisterActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }


    /**
     * 发送短信
     */
    private void msgCode(String mobile, int type) {
        // The type argument is MessageCodeType.REGEISTER_CODE when called from
        // obtainVerificationCode.
        commonService = retrofit.create(CommonService.class);
        MsgCodeRequestBody msgCodeRequestBody = new MsgCodeRequestBody(this,mobile,type);
        msgCodeCall = commonService.doObtainMsgCode(msgCodeRequestBody);

        MsgCodeRetrofitCallback msgCodeRetrofitCallback = new MsgCodeRetrofitCallback();
        msgCodeRetrofitCallback.build();
        msgCodeCall.enqueue(msgCodeRetrofitCallback);
    }

    /**
     * 调用定好的Retrofit请求框架
     */
    private class MsgCodeRetrofitCallback extends RetrofitCallback<MsgCodeBean>{

        @Override
        public void onSuccessRequest(Response<MsgCodeBean> response) {
            MsgCodeBean msgCode = response.body();
            Map<String,String> map = new HashMap<>();
            // The server's msgcodeid is saved under the key "msgCodeId" so a later registerBtn can
            // send it with the code.
            map.put("msgCodeId",msgCode.msgcodeid);
            CConfigure.saveSession(RegeisterActivity.this,map);
            ToastUtils.showLongToast(RegeisterActivity.this, resources.getString(R.string.http_msgcode_success));

            // This counts down 60000 ms in 1000 ms ticks, and each successful request starts a new
            // timer. The button is disabled only inside onTick, so it stays clickable until the
            // first tick runs.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    obtainVerificationCode.setEnabled(false);
                    // Integer division drops the milliseconds. For example, 45300 ms left shows 45
                    // followed by the resend string.
                    String txt = (millisUntilFinished / 1000) + CommonUtils.obtainString(resources,R.string.resend);
                    obtainVerificationCode.setText(txt);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the button text is restored and the button is
                    // enabled again for a new request.
                    obtainVerificationCode.setText(CommonUtils.obtainString(resources,R.string.verificationcode_btn));
                    obtainVerificationCode.setEnabled(true);
                }
            }.start();
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(RegeisterActivity.this, ""+message);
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
            return RegeisterActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * This screen does not open the login screen itself. It posts ACCOUNT_TO_LOGIN on the event
     * bus for a subscriber to handle.
     */
    @OnClick({R.id.toLoginL})
    void toLogin(){
        eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.ACCOUNT_TO_LOGIN));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before unbind nulls the view fields. Otherwise a later onTick or
        // onFinish would touch obtainVerificationCode after it was cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }
}
