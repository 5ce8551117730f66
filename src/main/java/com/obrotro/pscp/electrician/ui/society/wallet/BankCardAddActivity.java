/*
 * Runs a three-step add-bank-card flow inside one screen. Each step is a fragment swapped into
 * addBankCardL, and the steps report back through EventBus messages handled on the main thread.
 * onEvent stores the step-1 bank details in step_1 and the step-2 phone in step_2, then shows the
 * next fragment. It also requests an SMS code for the stored phone, and on the final code it
 * submits the collected fields to WalletService. The code reply saves its id with
 * CConfigure.saveSession, and doSubmit gets an id from CConfigure.obtainMsgId. A successful bind
 * shows the bank card list.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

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
import com.obrotro.pscp.electrician.bean.BankBean;
import com.obrotro.pscp.electrician.bean.BankCardAddStep_1;
import com.obrotro.pscp.electrician.bean.BankCardAddStep_2;
import com.obrotro.pscp.electrician.bean.MsgCodeBean;
import com.obrotro.pscp.electrician.bean.requestbody.BankCardAddRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MsgCodeRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.CommonService;
import com.obrotro.pscp.electrician.retrofit.service.WalletService;
import com.obrotro.pscp.electrician.ui.society.bankcard.BankCardAddFragment_Step_1;
import com.obrotro.pscp.electrician.ui.society.bankcard.BankCardAddFragment_Step_2;
import com.obrotro.pscp.electrician.ui.society.bankcard.BankCardAddFragment_Step_3;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.SnackbarUi;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class BankCardAddActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    public Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    private CommonService commonService;
    /**
     * Each hold the most recent request so the callbacks' getCall can return it; a new request
     * overwrites the previous one.
     */
    private Call<MsgCodeBean> msgCodeCall;
    private Call<BaseBean> mBeanCall;
    private WalletService mWalletService;
    /**
     * The three step fragments are created once in initContent and reused, so the setters called
     * on steps 2 and 3 reach the instances that are later shown.
     */
    private BankCardAddFragment_Step_1 bankCardAddStep01;
    private BankCardAddFragment_Step_2 bankCardAddStep02;
    private BankCardAddFragment_Step_3 bankCardAddStep03;
    private FragmentManager fragmentManager;
    /*添加银行卡参数*/
    private BankCardAddStep_1 step_1 = new BankCardAddStep_1();
    /**
     * Both start as new beans and are replaced by the deserialized copies carried in the step
     * events; later steps read whatever they hold at that moment.
     */
    private BankCardAddStep_2 step_2 = new BankCardAddStep_2();
    /**
     * Assigned only in doSubmit, just before it is placed in the request body.
     */
    private String msgcodeid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bankcard_add);
        // Must follow setContentView so the views exist, and must precede initTitle, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText(CommonUtils.obtainString(resources, R.string.title_bankcard_add));
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        rightBarIcon.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        // Removes the toolbar's own navigation icon; going back is handled by the leftBarL click
        // instead.
        toolBar.setNavigationIcon(null);
    }

    @Override
    public void initContent() {
        fragmentManager = getSupportFragmentManager();
        /*实例化fragment*/
        bankCardAddStep02 = new BankCardAddFragment_Step_2();
        bankCardAddStep01 = new BankCardAddFragment_Step_1();
        bankCardAddStep03 = new BankCardAddFragment_Step_3();
        /*默认显示第一个fragment*/
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Step 1 is shown first, and every later step replaces the same container and adds its
            // own back stack entry.
            fragmentTransaction.replace(R.id.addBankCardL, bankCardAddStep01);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * This and onEventBundle subscribe to the same EventBusBundleMsg type, so both receive every
     * such message while the activity is registered, and each one acts only on its own cases.
     */
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBundleMsg msg) {
        switch (msg.getType()) {
            /*Step1完成-去Step2*/
            case BANKCARD_ADD_NEXT:
                /*获取第一页输入参数*/
                step_1 = (BankCardAddStep_1) msg.getBundle().getSerializable("step1");
                // The "" + concatenation turns a null bank name into the text "null" rather than
                // passing null to the fragment.
                bankCardAddStep02.setCardName("" + step_1.getBankName());
                /*切换到第二页*/
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.addBankCardL, bankCardAddStep02);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                break;

            /*Step2完成-去Step3*/
            case BANKCARD_ADD_CODE:
                /*获取第二页输入参数*/
                step_2 = (BankCardAddStep_2) msg.getBundle().getSerializable("step2");
                /*切换到第三页*/
                if (fragmentManager != null) {
                    // The phone is handed to step 3 before it is shown, so it can display the
                    // number the code will be sent to.
                    bankCardAddStep03.setPhone(step_2.getBankPhone());
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.addBankCardL, bankCardAddStep03);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                break;

            /*Step3完成-提交*/
            case BANKCARD_ADD_COMMIT:
                /*获取第三页输入参数*/
                String msgcode = msg.getBundle().getString("msgcode");
                doSubmit(msgcode);
                break;

            /*获取手机验证码*/
            case BUNDLE_OBTAIN_MSG:
                // The phone always comes from step_2, and the code type is passed through
                // unchanged from the requesting fragment's bundle.
                getPhoneMessageCode(step_2.getBankPhone(), msg.getBundle().getInt("type"));
                break;
        }
    }

    /*执行绑定银行卡提交事件*/
    private void doSubmit(String msgcode) {

        // Account, bank id and branch come from the step-1 bean, and the SMS code comes from the
        // step-3 event.
        String account = step_1.getBankAccount();
        int bankId = step_1.getBankId();
        String bankBranchName = step_1.getBankBrunchName();
        /*赋值手机验证码id*/
        msgcodeid = CConfigure.obtainMsgId(BankCardAddActivity.this);

        BankCardAddRequestBody addRequestBody = new BankCardAddRequestBody(this, account, bankId, bankBranchName, msgcodeid, msgcode);
        // A new service and call are created for each submission, from the retrofit instance
        // inherited from BaseActivity.
        mWalletService = retrofit.create(WalletService.class);
        mBeanCall = mWalletService.doAddBankCards(addRequestBody);
        bindBankCardRetrofitCallback bind = new bindBankCardRetrofitCallback();
        bind.build();
        mBeanCall.enqueue(bind);

    }

    /*获取短信验证码*/
    private void getPhoneMessageCode(String bankPhone, int type) {
        commonService = retrofit.create(CommonService.class);
        MsgCodeRequestBody msgCodeRequestBody = new MsgCodeRequestBody(this, bankPhone, type);
        msgCodeCall = commonService.doObtainMsgCode(msgCodeRequestBody);
        MsgRetrofitCallback msgRetrofitCallback = new MsgRetrofitCallback();
        msgRetrofitCallback.build();
        msgCodeCall.enqueue(msgRetrofitCallback);
    }

    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEventBundle(EventBusBundleMsg msg) {
        switch (msg.getType()) {
            case BUNDLE_CHOOSE_BANKCARD:
                // Posted by BankListActivity when a bank row is tapped; here it only shows the
                // chosen bank's name and id in a toast and does not change step_1.
                BankBean bankCard = (BankBean) msg.getBundle().getSerializable("bankCard");
                ToastUtils.showShortToast(this, bankCard.getName() + "\n" + bankCard.getId());

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.leftBarL})
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(BankCardAddActivity.this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key down the whole screen is closed rather than stepping back through the
        // fragments, and the key is still passed to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(BankCardAddActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound view fields.
        ButterKnife.unbind(this);
    }

    /*获取手机验证码返回*/
    private class MsgRetrofitCallback extends RetrofitCallback<MsgCodeBean> {

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public void onSuccessRequest(Response<MsgCodeBean> response) {
            MsgCodeBean data = response.body();
            // response.body() is dereferenced without a null check.
            if (200 == data.resultCode) {
                Map<String, String> params = new HashMap<>();
                params.put("msgCodeId", data.msgcodeid);
                CConfigure.saveSession(BankCardAddActivity.this, params);
            } else {
                SnackbarUi.showMsg(CommonUtils.getRootView(BankCardAddActivity.this), data.resultMessage, 1);
            }
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(BankCardAddActivity.this, "" + message);
        }

        @Override
        public Call<MsgCodeBean> getCall() {
            // Returns the field as it is now, so a newer request would be the one returned.
            return msgCodeCall;
        }

        @Override
        public Activity getActivity() {
            return BankCardAddActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /*提交绑定银行卡返回*/
    private class bindBankCardRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(BankCardAddActivity.this, "绑定成功");
            // The card list is singleTask: this brings the open list back, and its onResume
            // reloads the cards.
            ActivityUtils.getInstance().showActivityAnima(BankCardAddActivity.this, BankCardActivity.class, R.anim.zoomin, R.anim.zoomout);
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(BankCardAddActivity.this, "" + message);
        }

        @Override
        public Call<BaseBean> getCall() {
            return mBeanCall;
        }

        @Override
        public Activity getActivity() {
            return BankCardAddActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }
}
