/*
 * Hosts the login, registration and forgot-password screens as fragments swapped into
 * R.id.accountL, and sends their network requests. The screens' actions arrive as EventBus events.
 * EventBusMsg events switch the shown fragment and title, and EventBusBundleMsg events carry form
 * values that become request bodies sent through CommonService. Each request keeps its Call in a
 * field, so its RetrofitCallback subclass can return it from getCall and onDestroy can cancel it.
 * On success, login opens SocityHomeActivity, registration opens SocietyAuthActivity, an SMS code
 * id is saved to the session, and a password reset posts ACCOUNT_TO_LOGIN.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.MsgCodeBean;
import com.obrotro.pscp.electrician.bean.requestbody.ForgetPwdRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.LoginRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MsgCodeRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.RegisterRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.CommonService;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietyAuthActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述: （用户账号管理类（登录、注册、忘记密码））
 */
public class AccountActivity extends BaseActivity {
    /**
     * The four view fields are filled by ButterKnife.bind in onCreate and set back to null by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;

    /**
     * Set in onCreate. initContent and both fragment switches check it for null before starting a
     * transaction.
     */
    private FragmentManager fragmentManager;

    /**
     * One instance of each fragment is created in onCreate and reused whenever its screen is shown
     * again.
     */
    private LoginFragment login;
    private RegisterFragment register;
    private ForgetPswFragment forgetPsw;

    /**
     * Recreated from retrofit before every request, so it only holds the last created service.
     */
    private CommonService commonService;
    /**
     * Each Call field holds the latest request of its kind. A second request of the same kind
     * overwrites the field, so getCall and onDestroy only see that latest call.
     */
    private Call<MemberOutputBean> loginCall;
    private Call<MsgCodeBean> msgCodeCall;
    private Call<MemberOutputBean> registerCall;
    private Call<BaseBean> forgetpwdCall;

    //登录回调类
    private class LoginRetrofitCallback extends RetrofitCallback<MemberOutputBean> {
        @Override
        public void onSuccessRequest(Response<MemberOutputBean> response) {
            // Every branch below opens SocityHomeActivity and only the auth extra differs. It is
            // "work" only for an electrician member whose electricianInfo.type is 2, and
            // "societyWork" in all other cases.
            MemberOutputBean memberOutput = response.body();
            Bundle bundle = new Bundle();
            //电工用户按认证类型跳转主界面
            if (memberOutput.memberInfo.getIsElectrician() == 1) {
                // Example: isElectrician 1 with type 2 gives "work". Type 1, any other type, or
                // isElectrician other than 1 all give "societyWork". electricianInfo is read only
                // inside the electrician branch.
                int type = memberOutput.electricianInfo.type;
                switch (type) {
                    case 1:
                        //社会职业者
                        bundle.putString("auth", "societyWork");
                        ActivityUtils.getInstance().skipActivity(AccountActivity.this, SocityHomeActivity.class, bundle);
                        break;
                    case 2:
                        //自由职业者
                        bundle.putString("auth", "work");
                        ActivityUtils.getInstance().skipActivity(AccountActivity.this, SocityHomeActivity.class, bundle);
                        break;
                    default:
                        bundle.putString("auth", "societyWork");
                        ActivityUtils.getInstance().skipActivity(AccountActivity.this, SocityHomeActivity.class, bundle);
                        break;
                }
            } else {
                bundle.putString("auth", "societyWork");
                ActivityUtils.getInstance().skipActivity(AccountActivity.this, SocityHomeActivity.class, bundle);
            }
        }

        @Override
        public void onFailRequest(String message) {
            // Appending "" turns a null message into the text "null" instead of passing null to
            // the toast.
            ToastUtils.showShortToast(AccountActivity.this, message + "");
        }

        /**
         * getViewParent, getCall, getActivity and getProgressDialog hand this activity's state to
         * the RetrofitCallback base. getCall reads loginCall when it is called, so it returns
         * whatever request that field holds at that moment.
         */
        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<MemberOutputBean> getCall() {
            return loginCall;
        }

        @Override
        public Activity getActivity() {
            return AccountActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            // progressDialog is not declared in this class, so it comes from the BaseActivity
            // hierarchy. All four callbacks share this one dialog.
            return progressDialog;
        }
    }

    //短信回调类
    private class MsgCodeRetrofitCallback extends RetrofitCallback<MsgCodeBean> {

        @Override
        public void onSuccessRequest(Response<MsgCodeBean> response) {
            MsgCodeBean msgCode = response.body();
            //保存获取的msgcodeid
            Map<String, String> map = new HashMap<>();
            // The returned msgcodeid is stored in the session under the key "msgCodeId". The map
            // passed in holds only this one entry.
            map.put("msgCodeId", msgCode.msgcodeid);
            CConfigure.saveSession(AccountActivity.this, map);
            // resources is also inherited, not declared here. A long toast confirms that the code
            // was sent.
            ToastUtils.showLongToast(AccountActivity.this, resources.getString(R.string.http_msgcode_success));
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(AccountActivity.this, message + "");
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
            return AccountActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    //注册回调接口
    private class RegisterRetroftiCallback extends RetrofitCallback<MemberOutputBean> {
        @Override
        public void onSuccessRequest(Response<MemberOutputBean> response) {
            MemberOutputBean bean = response.body();
            //注册后跳至完善界面
            Bundle bundle = new Bundle();
            // The response body is not read. Registration always leads to SocietyAuthActivity with
            // auth "societyWork" and type ENTER_REGISTER.
            bundle.putString("auth", "societyWork");
            // The type extra is SocietyAuthActivity.ENTER_REGISTER. Unlike login, this transition
            // goes through skipActivityAnima with the zoomin and zoomout animations.
            bundle.putInt("type", SocietyAuthActivity.ENTER_REGISTER);
            ActivityUtils.getInstance().skipActivityAnima(AccountActivity.this, SocietyAuthActivity.class, bundle, R.anim
                    .zoomin, R.anim.zoomout);
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(AccountActivity.this, message + "");
        }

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
            return AccountActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    //忘记密码回调接口
    private class ForgetPwdRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // The body is not used. The ACCOUNT_TO_LOGIN event posted next is handled by this
            // activity's own onEvent, which switches back to the login fragment before the success
            // toast shows.
            BaseBean bean = response.body();
            //重置密码成功,跳转登录界面
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.ACCOUNT_TO_LOGIN));
            ToastUtils.showShortToast(AccountActivity.this, resources.getString(R.string.http_forgetpwd_success));
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(AccountActivity.this, message + "");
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
            return AccountActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_account);
        // Binding must come after setContentView and before initTitle, which uses toolBar,
        // barTitle, leftBarIcon and rightBarIcon.
        ButterKnife.bind(this);

        //初始化Fragments
        fragmentManager = getSupportFragmentManager();
        // The fragments must exist before initContent runs, because it puts login into the
        // container right away.
        login = new LoginFragment();
        register = new RegisterFragment();
        forgetPsw = new ForgetPswFragment();
        //初始化标题
        initTitle();
        //加载登录界面
        initContent();
    }

    @Override
    public void initTitle() {
        //设置工具条
        toolBar.setTitle("");
        // barTitle starts with the login title. onEvent later overwrites it with a fixed text for
        // each screen it switches to.
        barTitle.setText(CommonUtils.obtainString(resources, R.string.title_login));
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        rightBarIcon.setVisibility(View.GONE);
        // The built-in title and navigation icon are cleared, so only the custom barTitle and
        // leftBarIcon show in the toolbar.
        toolBar.setNavigationIcon(null);
    }

    @Override
    public void initContent() {
        // The first screen is the login fragment. Like every later switch, the replace is added to
        // the back stack, so each screen change adds a back-stack entry.
        if (null!=fragmentManager){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.accountL, login);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    //更新UI
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg) {
        // MAIN thread mode runs this handler on the UI thread, which the title change and fragment
        // transaction need. Priority 80 places it ahead of lower-priority subscribers of the same
        // event. Each case sets the title, then replaces the container with the matching cached
        // fragment and an open transition.
        switch (eventBusMsg.getType()) {
            case ACCOUNT_TO_LOGIN:
                barTitle.setText("用户登录");
                if (null!=fragmentManager){
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    //设置切换效果
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.accountL, login);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                break;
            case ACCOUNT_TO_REGISTER:
                barTitle.setText("用户注册");
                if (null!=fragmentManager){
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    //设置切换效果
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.accountL, register);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                break;
            case ACCOUNT_TO_FORGET:
                barTitle.setText("忘记密码");
                if (null!=fragmentManager){
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    //设置切换效果
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.accountL, forgetPsw);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                break;
            default:
                break;
        }
    }

    //接收Bundle传递数据
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBundleMsg eventBusBundleMsg){
        // Reads form values from the bundle by key and starts the matching request. A type with no
        // case here is ignored.
        switch (eventBusBundleMsg.getType()){
            //用户登录
            case BUNDLE_LOGIN:
                // These keys must match what the sending screen puts in the bundle: "loginName"
                // and "passwd" for login.
                Bundle bundle = eventBusBundleMsg.getBundle();
                String passWd = bundle.getString("passwd");
                String useName = bundle.getString("loginName");
                login(useName, passWd);
                break;
            //获取短信验证码
            case BUNDLE_OBTAIN_MSG:
                Bundle bundle1 = eventBusBundleMsg.getBundle();
                // Only types 0, 1 and 2 send a request, so a type of 3 is dropped silently. A
                // bundle without "type" gives getInt's default of 0, which is accepted and sent.
                int type = bundle1.getInt("type");
                String mobile = bundle1.getString("phone");
                switch (type){
                    case 0:
                    case 1:
                    case 2:
                        msgCode(mobile,type);
                        break;
                }
                break;
            //用户注册
            case BUNDLE_REGISTER:
                // Registration and password reset read the same four keys: "userPhone",
                // "verificationCode", "userPsw" and "msgcodeid".
                Bundle bundle2 = eventBusBundleMsg.getBundle();
                String userPhone = bundle2.getString("userPhone");
                String verificationCode = bundle2.getString("verificationCode");
                String userPsw = bundle2.getString("userPsw");
                String msgcodeid = bundle2.getString("msgcodeid");
                register(userPhone,verificationCode,userPsw,msgcodeid);
                break;
            //忘记密码接口
            case BUNDLE_FORGET_PWD:
                Bundle bundle3 = eventBusBundleMsg.getBundle();
                String userPhones = bundle3.getString("userPhone");
                String verificationCodes = bundle3.getString("verificationCode");
                String userPsws = bundle3.getString("userPsw");
                String msgcodeids = bundle3.getString("msgcodeid");
                forgetPassword(userPhones,verificationCodes,userPsws,msgcodeids);
                break;
        }
    }

    /** 登录操作 */
    private void login(String useName,String passWord) {
        // Each request method keeps the same order: create the service, build the body, store the
        // Call in its field, build the callback, then enqueue. Because the field is set first,
        // getCall already returns this call when build and enqueue run.
        commonService = retrofit.create(CommonService.class);
        LoginRequestBody loginRequestBody = new LoginRequestBody(this, useName, passWord);
        loginCall = commonService.doLogin(loginRequestBody);
        LoginRetrofitCallback callback = new LoginRetrofitCallback();
        callback.build();
        loginCall.enqueue(callback);
    }

    /** 获取短信验证码 */
    private void msgCode(String mobile, int tyep) {
        // tyep is the SMS code type, already limited to 0, 1 or 2 by onEvent.
        commonService = retrofit.create(CommonService.class);
        MsgCodeRequestBody msgCodeRequestBody = new MsgCodeRequestBody(this, mobile, tyep);
        msgCodeCall = commonService.doObtainMsgCode(msgCodeRequestBody);
        MsgCodeRetrofitCallback callback = new MsgCodeRetrofitCallback();
        callback.build();
        msgCodeCall.enqueue(callback);
    }

    //用户注册
    private void register(String userPhone, String verificationCode,
                          String userPsw, String msgcodeid) {
        commonService = retrofit.create(CommonService.class);
        // RegisterRequestBody takes phone, password, msgcodeid and then the verification code,
        // which differs from this method's parameter order. Keep the arguments aligned when
        // editing.
        RegisterRequestBody registerRequestBody = new RegisterRequestBody(this, userPhone, userPsw,
                msgcodeid, verificationCode);
        registerCall = commonService.doRegister(registerRequestBody);
        RegisterRetroftiCallback callback = new RegisterRetroftiCallback();
        callback.build();
        registerCall.enqueue(callback);
    }

    /** 忘记密码操作  */
    private void forgetPassword(String userPhone, String verificationCode,
                                String userPsw, String msgcodeid) {
        // ForgetPwdRequestBody uses the same argument order as RegisterRequestBody, and the
        // request goes through doRestPsw.
        commonService = retrofit.create(CommonService.class);
        ForgetPwdRequestBody forgetPwdRequestBody = new ForgetPwdRequestBody(this, userPhone, userPsw,
                msgcodeid, verificationCode);
        forgetpwdCall = commonService.doRestPsw(forgetPwdRequestBody);
        ForgetPwdRetrofitCallback callback = new ForgetPwdRetrofitCallback();
        callback.build();
        forgetpwdCall.enqueue(callback);
    }

    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        // The toolbar back button closes the activity through ActivityUtils, the same as the back
        // key does.
        ActivityUtils.getInstance().closeSelf(AccountActivity.this);
    }

    //按下返回键时关闭当前界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the back key goes down, the activity closes through ActivityUtils. The event is
        // still passed to super, and super's result is returned.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            ActivityUtils.getInstance().closeSelf(AccountActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every request still held is cancelled here. A null field means that kind of request was
        // never made during this activity's life.
        if (null != loginCall) {
            loginCall.cancel();
        }
        if (null != msgCodeCall) {
            msgCodeCall.cancel();
        }
        if (null != registerCall) {
            registerCall.cancel();
        }
        if (null!=forgetpwdCall){
            forgetpwdCall.cancel();
        }
        // Unbinding comes last and sets the view fields to null. After that, the callbacks'
        // getViewParent would return null.
        ButterKnife.unbind(this);
    }
}
