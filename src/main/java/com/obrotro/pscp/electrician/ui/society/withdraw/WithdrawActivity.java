/*
 * Runs the withdrawal screen, where the balance can be sent to an Alipay account or a bank card.
 * onCreate binds views, sets up the title, and builds two fragment pages in a ViewPager linked to
 * tabs. It then requests the withdrawable amount, and the reply is pushed into both pages.
 * EventBus messages drive the rest: WITHDRAW_MSGCODE requests an SMS code whose id is saved to the
 * session, and WITHDRAW_ALIPY_BANK carries the filled-in withdrawal, which is submitted to the
 * wallet service. Each request stores its Call in a field that its callback hands back through
 * getCall.
 */
package com.obrotro.pscp.electrician.ui.society.withdraw;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.TabPagerAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MessageCodeType;
import com.obrotro.pscp.electrician.bean.MsgCodeBean;
import com.obrotro.pscp.electrician.bean.WithDrawAlipyBank;
import com.obrotro.pscp.electrician.bean.WithdrawalOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MsgCodeRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.WalletAckWithdrawRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.CommonService;
import com.obrotro.pscp.electrician.retrofit.service.WalletService;
import com.obrotro.pscp.electrician.ui.society.wallet.WalletListActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提供提现功能(用户可以提现到自己支付宝或者银行卡)
 */
public class WithdrawActivity extends BaseActivity {
    //-----------------标题栏控件开始-----------------------------
    @Bind(R.id.toolBar)
    Toolbar toolBar;

    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;

    @Bind(R.id.barTitle)
    TextView barTitle;

    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;

    @Bind(R.id.rightBarText)
    TextView rightBarText;

    /**
     * 关闭
     */
    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }
    //-------------------标题栏控件结束---------------------------

    /**
     * 提现
     * 此处代表的是界面上选项卡头控件集合
     */
    @Bind(R.id.withdrawTabs)
    TabLayout withdrawTabs;

    /**
     * 不同类型控件提现显示在这里
     */
    @Bind(R.id.withdrawViewpager)
    ViewPager withdrawViewpager;

    //---------------页面之间跳转开始----------------------------
    private List<Fragment> fragments;

    /**
     * Kept as fields so the balance callback can pass the amount to each page, and it checks both
     * for null.
     */
    private WithDrawAlipayFragment withDrawAlipay;

    private WithDrawBankCardFragment withDrawBankCard;

    private TabPagerAdapter adapter;

    //支付宝选项卡
    private TabLayout.Tab alipayTab;

    //银行卡选项卡
    private TabLayout.Tab bankCardTab;
    //---------------页面之间跳转结束----------------------------

    //-----------------可用余额开始--------------------
    private Call<WithdrawalOutputBean> mCall;

    /**
     * Reassigned by each request method (getAccount, startWithDraw) from the shared retrofit
     * instance.
     */
    private WalletService mWalletService;

    /**
     * Withdrawable amount as the server returned it, and null until the doPrewithdrawals reply
     * arrives.
     */
    private String amount;
    //-----------------可用余额结束--------------------

    //--------------验证码开始------------------
    private Call<MsgCodeBean> msgCodeCall;

    private CommonService commonService;
    //------------------验证码结束-------------------

    //------------------提现开始------------------
    private Call<BaseBean> mBeanCall;
    //------------------提现结束--------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_withdraw);
        // Binding must come before initTitle and initContent, because both use the bound views.
        ButterKnife.bind(this);
        initTitle();
        initContent();
        // Runs after initContent, so both pages already exist when the asynchronous reply sets
        // their amount.
        getAccount();
    }

    /**
     * 接收封装好的提现信息并发起提现
     *
     * @param msg
     */
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEventBundle(EventBusBundleMsg msg) {
        // Only WITHDRAW_ALIPY_BANK is acted on, and any other type is ignored by this subscriber.
        switch (msg.getType()) {
            case WITHDRAW_ALIPY_BANK:
                // A missing "withdrawinfo" entry gives null, which startWithDraw reports with a
                // toast instead of sending a request.
                startWithDraw((WithDrawAlipyBank) msg.getBundle().getSerializable("withdrawinfo"));
                break;
        }
    }

    /**
     * 进行提现
     *
     * @param withdrawinfo
     */
    private void startWithDraw(WithDrawAlipyBank withdrawinfo) {
        if (withdrawinfo == null) {
            ToastUtils.showShortToast(this, "获取提现数据失败");
        } else {
            mWalletService = retrofit.create(WalletService.class);
            // Pairs the code the user typed with the message id kept by CConfigure, and
            // MsgRetrofitCallback saves the id it receives to the session under "msgCodeId".
            WalletAckWithdrawRequestBody withdrawRequestBody = new WalletAckWithdrawRequestBody(this,
                    withdrawinfo.getAmount(),
                    withdrawinfo.getBankCardId(),
                    withdrawinfo.getWithdrawType(),
                    withdrawinfo.getAlipayAccount(),
                    CConfigure.obtainMsgId(this),
                    withdrawinfo.getMsgCode());
            // Stored before enqueue because WithdrawRetrofitCallback.getCall returns this same
            // field.
            mBeanCall = mWalletService.doAckwithdraws(withdrawRequestBody);
            WithdrawRetrofitCallback callback = new WithdrawRetrofitCallback();
            // As with the other two requests, build() is called on the callback before it is
            // enqueued.
            callback.build();
            mBeanCall.enqueue(callback);
        }
    }

    /**
     * 涉及到验证码的获取
     *
     * @param msg
     */
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only WITHDRAW_MSGCODE triggers a code request, and other types pass through untouched.
        switch (msg.getType()) {
            case WITHDRAW_MSGCODE:
                getMessageCode();
                break;
        }
    }

    /**
     * 得到验证码
     */
    private void getMessageCode() {
        commonService = retrofit.create(CommonService.class);
        // The member's stored mobile number receives the code, as a WITHDRAW_CODE request.
        MsgCodeRequestBody msgCodeRequestBody = new MsgCodeRequestBody(this,
                CConfigure.getMemberOutputBeanInfo().memberInfo.getMobile(),
                MessageCodeType.WITHDRAW_CODE);
        msgCodeCall = commonService.doObtainMsgCode(msgCodeRequestBody);
        MsgRetrofitCallback callback = new MsgRetrofitCallback();
        callback.build();
        msgCodeCall.enqueue(callback);
    }

    /**
     * Callback for the SMS code request: on success it only stores the returned id and shows
     * nothing, while a failure shows the message as a toast.
     */
    private class MsgRetrofitCallback extends RetrofitCallback<MsgCodeBean> {

        @Override
        public void onSuccessRequest(Response<MsgCodeBean> response) {
            MsgCodeBean msgCode = response.body();
            //存储获取到的MsgCodeId
            Map<String, String> map = new HashMap<>();
            // Saving the id under "msgCodeId" lets a later submission refer to the code this
            // request produced.
            map.put("msgCodeId", msgCode.msgcodeid);
            CConfigure.saveSession(WithdrawActivity.this, map);
        }

        @Override
        public void onFailRequest(String message) {
            // The concatenation always yields a String, so a null message is shown as the text
            // "null".
            ToastUtils.showShortToast(WithdrawActivity.this, "" + message);
        }

        @Override
        public View getViewParent() {
            // All three callbacks return the toolbar as parent view, the activity's shared
            // progressDialog and this activity.
            return toolBar;
        }

        @Override
        public Call<MsgCodeBean> getCall() {
            return msgCodeCall;
        }

        @Override
        public Activity getActivity() {
            return WithdrawActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    //可提现余额的回调
    private class WalletDetailRetrofitCallback extends RetrofitCallback<WithdrawalOutputBean> {
        @Override
        public void onSuccessRequest(Response<WithdrawalOutputBean> response) {
            // The amount is stored first and then passed to each page that exists, so both tabs
            // show the same figure.
            amount = response.body().amount;
            if (withDrawAlipay != null) {
                withDrawAlipay.setAmount(amount);
            }
            if (withDrawBankCard != null) {
                withDrawBankCard.setAmount(amount);
            }
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(WithdrawActivity.this, "" + message);
        }

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<WithdrawalOutputBean> getCall() {
            // Returns mCall, which getAccount assigns before enqueueing, so the base callback sees
            // the live call.
            return mCall;
        }

        @Override
        public Activity getActivity() {
            return WithdrawActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    //得到可提现余额信息
    private void getAccount() {
        // The balance query sends only the base parameters built from this context.
        BaseParamRequestBody wallet = new BaseParamRequestBody(this);
        mWalletService = retrofit.create(WalletService.class);
        mCall = mWalletService.doPrewithdrawals(wallet);
        WalletDetailRetrofitCallback callback = new WalletDetailRetrofitCallback();
        callback.build();
        mCall.enqueue(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through the helper on key down, and the event is still
        // passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 得到对应的控件
     *
     * @return
     */
    private View getTabsItem(String tag) {
        // Inflated with no parent and not attached, then the tag text is written into its tabsTag
        // label.
        View view = inflater.inflate(R.layout.tas_item, null, false);
        TextView tabsTag = (TextView) view.findViewById(R.id.tabsTag);
        tabsTag.setText(tag);
        return view;
    }

    /**
     * Callback for the withdrawal submission: on success it shows a pending-review toast, opens
     * the wallet list with a zoom animation and closes this screen.
     */
    private class WithdrawRetrofitCallback extends RetrofitCallback<BaseBean> {
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(WithdrawActivity.this, "发起提现成功，请耐心等待审核");
            ActivityUtils.getInstance().showActivityAnima(WithdrawActivity.this, WalletListActivity.class,
                    R.anim.zoomin, R.anim.zoomout);
            // The screen is closed after the wallet list is started, so the flow ends on the list.
            ActivityUtils.getInstance().closeSelf(WithdrawActivity.this);
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(WithdrawActivity.this, "" + message);
        }

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<BaseBean> getCall() {
            return mBeanCall;
        }

        @Override
        public Activity getActivity() {
            return WithdrawActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // References to the pages and tabs are dropped so the destroyed activity does not keep
        // them.
        if (fragments != null) {
            fragments = null;
        }

        if (alipayTab != null) {
            alipayTab = null;
        }

        if (bankCardTab != null) {
            bankCardTab = null;
        }

        if (withdrawTabs != null) {
            // removeAllTabs and clearOnPageChangeListeners undo the tab and pager link made by
            // setupWithViewPager.
            withdrawTabs.removeAllTabs();
            withdrawTabs = null;
        }

        if (withdrawViewpager != null) {
            withdrawViewpager.clearOnPageChangeListeners();
            withdrawViewpager = null;
        }
        // Runs after the manual clearing, and it nulls the same bound fields again.
        ButterKnife.unbind(this);
    }

    @Override
    public void initTitle() {
        // The empty title and the null navigation icon hide the toolbar's own title and icon, so
        // barTitle and leftBarIcon are the only ones shown.
        toolBar.setTitle("");
        barTitle.setText(CommonUtils.obtainString(resources, R.string.title_withdraw));
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
    }

    @Override
    public void initContent() {
        // The TabLayout's first child is the LinearLayout row holding the tab views, and
        // SHOW_DIVIDER_MIDDLE draws the line only between tabs.
        LinearLayout linearLayout = (LinearLayout) withdrawTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_line));
        fragments = new ArrayList<>();
        withDrawAlipay = new WithDrawAlipayFragment();
        withDrawBankCard = new WithDrawBankCardFragment();

        /**
         * 放入到界面标记
         */
        Bundle b = new Bundle();
        // The index argument matches the page position: Alipay is 0 and bank card is 1, the same
        // order as the titles in mList.
        b.putInt("index", 0);
        withDrawAlipay.setArguments(b);
        fragments.add(withDrawAlipay);

        Bundle c = new Bundle();
        c.putInt("index", 1);
        withDrawBankCard.setArguments(c);
        fragments.add(withDrawBankCard);

        List<String> mList = new ArrayList<>();
        mList.add(getResources().getString(R.string.withdraw_alipay));
        mList.add(getResources().getString(R.string.withdraw_bankcard));

        // Pages and titles are paired by position, so page 0 is titled withdraw_alipay and page 1
        // withdraw_bankcard.
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, mList);
        withdrawViewpager.setAdapter(adapter);
        // Linking the tabs to the pager creates one tab per adapter page and keeps tab selection
        // and swiping in step.
        withdrawTabs.setupWithViewPager(withdrawViewpager);
        // With only two pages, a limit of 2 keeps the other page alive while either one is shown.
        withdrawViewpager.setOffscreenPageLimit(2); //设置预加载页面

        // MODE_FIXED shows both tabs at once, sharing the width, with no scrolling.
        withdrawTabs.setTabMode(TabLayout.MODE_FIXED);
    }
}
