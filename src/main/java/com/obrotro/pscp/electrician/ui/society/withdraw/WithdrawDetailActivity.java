/*
 * Shows the details of one withdrawal: it reads an int "id" extra, requests the matching wallet
 * record through a Retrofit WalletService call, and fills the screen from the reply. onCreate
 * inflates the layout, binds the views, and then runs initTitle before initContent, because
 * initTitle stores the id that initContent sends. An inner RetrofitCallback subclass passes a
 * successful body to setData and shows a toast on failure. It also supplies the toolbar, call,
 * activity and progress dialog that the base callback asks for. setData chooses the visible
 * timestamps and the progress step from the check and pay status, and uses fundTarget to choose
 * between the Alipay and bank blocks.
 */
package com.obrotro.pscp.electrician.ui.society.withdraw;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.WalletDetail;
import com.obrotro.pscp.electrician.bean.WalletDetailOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.WalletDetailRequestBody;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.WalletService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.step.stateprogress.StateProgressView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description 提现详情
 */
public class WithdrawDetailActivity extends BaseActivity {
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
    @Bind(R.id.transaction)
    TextView transaction;
    @Bind(R.id.withdrawStaus)
    TextView withdrawStaus;
    @Bind(R.id.withdrawMoney)
    TextView withdrawMoney;
    @Bind(R.id.withdrawStep)
    StateProgressView withdrawStep;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.bankCard)
    TextView bankCard;
    @Bind(R.id.bank)
    TextView bank;
    @Bind(R.id.bankBranch)
    TextView bankBranch;
    @Bind(R.id.bankVisible)
    LinearLayout mBankVisible;
    @Bind(R.id.withdrawMoneyAlipay)
    TextView mWithdrawMoneyAlipay;
    @Bind(R.id.nameAlipay)
    TextView mNameAlipay;
    @Bind(R.id.bankCardTagAlipay)
    TextView mBankCardTagAlipay;
    @Bind(R.id.bankCardAlipay)
    TextView mBankCardAlipay;
    @Bind(R.id.alipayVisible)
    LinearLayout mAlipayVisible;
    @Bind(R.id.startTime)
    TextView mStartTime;
    @Bind(R.id.stopTime)
    TextView mStopTime;
    @Bind(R.id.finishedTime)
    TextView mFinishedTime;
    private WalletService mWalletService;
    /**
     * Kept in a field so the callback's getCall returns the same Call object that was enqueued.
     */
    private Call<WalletDetailOutputBean> mWalletDetailOutputBeanCall;
    /**
     * Set in initTitle from the intent; getInt returns 0 when the extras have no "id" key.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_withdraw_detail);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        // Order matters: initTitle stores id, and initContent then requests the record for that
        // id.
        initTitle();
        initContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initTitle() {
        id = getIntent().getExtras().getInt("id");
        toolBar.setTitle("");
        barTitle.setText(CommonUtils.obtainString(resources, R.string.title_withdraw_detail));
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        rightBarIcon.setVisibility(View.GONE);
        // Clears the toolbar's own navigation icon; going back is handled by the leftBarL click
        // instead.
        toolBar.setNavigationIcon(null);
    }

    @Override
    public void initContent() {
        getWalletDetail(id);
    }

    /**
     * If walletDetail is null, nothing is changed and the views keep their layout defaults.
     */
    private void setData(final WalletDetail walletDetail) {

        if (walletDetail != null) {
            transaction.setText(walletDetail.getOrderId() + "");
            // The three labels are the step names, and setItems selects one of them by index 0, 1
            // or 2.
            List<String> mWithDrawStatue = new ArrayList<>();
            mWithDrawStatue.add("审核中");
            mWithDrawStatue.add("已审核");
            mWithDrawStatue.add("已打款");
            // Trace: with checkStatus 1 and payStatus 0, the status text is the approved text, the
            // start and stop times are shown and the step is 1. A checkStatus outside 0, 1 and -1
            // leaves the status text and step untouched by this block.
            if (walletDetail.getCheckStatus() == 0) {
                //审核中
                withdrawStaus.setText("审核中");
                mStartTime.setVisibility(View.VISIBLE);
                mStopTime.setVisibility(View.INVISIBLE);
                mFinishedTime.setVisibility(View.INVISIBLE);
                mStartTime.setText(walletDetail.getDealTime() + "");
                withdrawStep.setItems(mWithDrawStatue, 0, 200);
            } else if (walletDetail.getCheckStatus() == 1) {
                //审核通过
                withdrawStaus.setText("审核通过");
                mStartTime.setVisibility(View.VISIBLE);
                mStopTime.setVisibility(View.VISIBLE);
                mFinishedTime.setVisibility(View.INVISIBLE);
                mStartTime.setText(walletDetail.getDealTime() + "");
                mStopTime.setText(walletDetail.getCheckTime() + "");
                withdrawStep.setItems(mWithDrawStatue, 1, 200);
            } else if (walletDetail.getCheckStatus() == -1) {
                //审核失败
                withdrawStaus.setText("审核失败");
                mStartTime.setVisibility(View.VISIBLE);
                mStopTime.setVisibility(View.VISIBLE);
                mFinishedTime.setVisibility(View.INVISIBLE);
                // A failed review uses step 1, the same step as an approved one; only the status
                // text tells them apart.
                withdrawStep.setItems(mWithDrawStatue, 1, 200);
            }

            // Runs after the check-status block; only when paid does its setItems call replace the
            // step chosen there, with 2.
            if (walletDetail.getPayStatus() == 1) {
                //已打款 ,显示所有时间
                mStartTime.setVisibility(View.VISIBLE);
                // With payStatus 1 all three times are shown whatever the check status was;
                // checkStatus 0 plus payStatus 1, for example, ends on step 2.
                mStopTime.setVisibility(View.VISIBLE);
                mFinishedTime.setVisibility(View.VISIBLE);
                mStartTime.setText(walletDetail.getDealTime() + "");
                mStopTime.setText(walletDetail.getCheckTime() + "");
                mFinishedTime.setText(walletDetail.getPayTime() + "");
                withdrawStep.setItems(mWithDrawStatue, 2, 200);
            }
            //1 支付宝
            if (walletDetail.getFundTarget() == 1) {
                // The Alipay and bank blocks are toggled together, so only one account section is
                // visible at a time.
                mAlipayVisible.setVisibility(View.VISIBLE);
                mBankVisible.setVisibility(View.GONE);
                //含@按邮箱显示，否则按手机号显示
                if (!TextUtils.isEmpty(walletDetail.getAccount())) {
                    if (walletDetail.getAccount().contains("@")) {
                        // An account containing "@" is formatted as an email, any other non-empty
                        // account as a phone number. An empty or null account leaves this text
                        // unchanged.
                        mBankCardAlipay.setText(CommonUtils.formatCon(walletDetail.getAccount(), CommonUtils.ShowType.SHOW_EMAIL));
                    } else {
                        mBankCardAlipay.setText(CommonUtils.formatCon(walletDetail.getAccount(), CommonUtils.ShowType.SHOW_PHONE));
                    }

                }
                // The amount is shown with the "元" suffix appended by string concatenation.
                mWithdrawMoneyAlipay.setText(walletDetail.getAmount() + "元");
                mNameAlipay.setText(walletDetail.getUsername() + "");
            } else if (walletDetail.getFundSource() != 2 || walletDetail.getFundSource() != 0) {
                mAlipayVisible.setVisibility(View.GONE);
                mBankVisible.setVisibility(View.VISIBLE);
                withdrawMoney.setText(walletDetail.getAmount() + "元");
                name.setText(walletDetail.getUsername() + "");
                // Unlike the Alipay branch, the account is passed to formatCon without an
                // emptiness check.
                bankCard.setText(CommonUtils.formatCon(walletDetail.getAccount(), CommonUtils.ShowType.SHOW_CARD));
                bank.setText(walletDetail.getBankName() + "");
                bankBranch.setText(walletDetail.getBankBranchName() + "");
            }

        }
    }


    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        // Closes this screen through the shared ActivityUtils instance rather than by calling
        // finish directly.
        ActivityUtils.getInstance().closeSelf(this);
    }

    private void getWalletDetail(int id) {
        // The request body is built from this activity and the withdrawal id.
        WalletDetailRequestBody wallet = new WalletDetailRequestBody(this, id);
        // Uses the inherited retrofit instance; a new service proxy is created on each request.
        mWalletService = retrofit.create(WalletService.class);
        mWalletDetailOutputBeanCall = mWalletService.doObtainWalletDetail(wallet);
        WithdrawDetailRetrofitCallback callback = new WithdrawDetailRetrofitCallback();
        // build is called on the callback before it is handed to enqueue, which runs the request
        // in the background and reports back to the callback.
        callback.build();
        mWalletDetailOutputBeanCall.enqueue(callback);
    }

    /**
     * A non-static inner class, so it can reach the activity's views, call and progress dialog
     * directly.
     */
    private class WithdrawDetailRetrofitCallback extends RetrofitCallback<WalletDetailOutputBean> {

        @Override
        public void onSuccessRequest(Response<WalletDetailOutputBean> response) {
            // setData handles a null walletDetail by doing nothing.
            setData(response.body().walletDetail);
        }

        @Override
        public void onFailRequest(String message) {
            // Appending "" turns a null message into the text "null", so a toast is still shown.
            ToastUtils.showShortToast(WithdrawDetailActivity.this, message + "");
        }

        @Override
        public View getViewParent() {
            // The toolbar is given to the base callback as the view it asks for from
            // getViewParent.
            return toolBar;
        }

        @Override
        public Call<WalletDetailOutputBean> getCall() {
            return mWalletDetailOutputBeanCall;
        }

        @Override
        public Activity getActivity() {
            return WithdrawDetailActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            // The progress dialog is an inherited field that the base callback retrieves here.
            return progressDialog;
        }
    }
}
