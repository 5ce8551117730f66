/*
 * Lets the user withdraw from their balance to a bank card. The fragment is hosted by
 * WithdrawActivity, takes its available amount through setAmount, and registers on the default
 * EventBus once its views are bound. One second after the activity is created, a posted runnable
 * fills in the available amount, the button text, the user's name and their mobile number.
 * Choosing a card opens BankCardActivity, and the chosen card arrives as a BUNDLE_CHOICE_CARD
 * event that fills the card fields and bankId. Confirming checks the fields, the balance and a
 * minimum of 10, then shows a CodePopWindow carrying the request. onDestroyView undoes the
 * registration, the popup, the pending runnable and the bindings.
 */
package com.obrotro.pscp.electrician.ui.society.withdraw;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.BankCardBean;
import com.obrotro.pscp.electrician.bean.WithDrawAlipyBank;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.listener.PoponDismissListener;
import com.obrotro.pscp.electrician.ui.society.wallet.BankCardActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.IIIFormatUtils;
import com.obrotro.pscp.electrician.widget.CodePopWindow;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡提现
 */

public class WithDrawBankCardFragment extends Fragment {
    private View rootView;
    /**
     * Static, so it holds the default bus assigned by whichever instance last ran onCreateView;
     * onDestroyView unregisters this instance through it.
     */
    public static EventBus eventBus;
    private WithdrawActivity rootAty;
    @Bind(R.id.withdrawName)
    TextView withdrawName;
    @Bind(R.id.cardNum)
    TextView cardNum;
    @Bind(R.id.bankValue)
    TextView bankValue;
    @Bind(R.id.accountBranch)
    TextView accountBranch;
    @Bind(R.id.bankNameL)
    LinearLayout bankNameL;
    @Bind(R.id.bankBranchNameL)
    LinearLayout bankBranchNameL;
    @Bind(R.id.value)
    EditText value;
    @Bind(R.id.canWithDrawAmount)
    TextView canWithDrawAmount;
    @Bind(R.id.commonBtn)
    TextView commonBtn;//按钮文字
    /**
     * Available balance as a decimal string. It is shown by the delayed load, copied into the
     * input by allWithdrawL and parsed in btnL, so it must hold a valid number before confirm is
     * pressed.
     */
    public String amount;
    private String balance;
    /**
     * Id of the chosen card; it stays 0 until a BUNDLE_CHOICE_CARD event arrives.
     */
    private int bankId;

    private CodePopWindow codePop;
    private CountDownTimer ct;
    /**
     * Stays null until the delayed load runs and a member info is present; it is sent with the
     * request and placed in the popup title.
     */
    private String mobile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity; the handler, resources,
        // window manager and bus used below all come from this host.
        rootAty = (WithdrawActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public void setAmount(String amount){
        this.amount = amount;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_withdraw_bankcard, container, false);
        // Binding before registering means the views exist by the time onEvent can first run.
        ButterKnife.bind(this, rootView);
        eventBus = EventBus.getDefault();
        // Registering twice throws, so this must stay paired with the unregister in onDestroyView;
        // it needs at least one @Subscribe method, here onEvent.
        eventBus.register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The runnable touches bound views, so onDestroyView removes it to keep it from running
        // after unbind if the view dies within the 1000 ms delay.
        rootAty.mHandler.postDelayed(runnableLoadData,1000);
    }

    Runnable runnableLoadData=new Runnable() {
        @Override
        public void run() {
            // append adds the amount and then the unit after any text the view already holds,
            // rather than replacing it.
            canWithDrawAmount.append(""+amount);
            canWithDrawAmount.append(rootAty.resources.getString(R.string.cost_unit));
            commonBtn.setText(rootAty.resources.getString(R.string.sure));

            // Each level is checked because the member info or its nested parts may be absent;
            // when they are, the name and mobile are left unset.
            if(CConfigure.getMemberOutputBeanInfo()!=null&&CConfigure.getMemberOutputBeanInfo().electricianInfo!=null){
                withdrawName.setText(""+CConfigure.getMemberOutputBeanInfo().electricianInfo.getUserName());
            }
            if(CConfigure.getMemberOutputBeanInfo()!=null&&CConfigure.getMemberOutputBeanInfo().memberInfo!=null) {
                mobile = "" + CConfigure.getMemberOutputBeanInfo().memberInfo.getMobile();
            }
        }
    };

    /**
     * Runs on the main thread so it may update views; priority 80 places it ahead of
     * lower-priority subscribers to the same event on that thread mode.
     */
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBundleMsg msg) {
        switch (msg.getType()) {
            case BUNDLE_CHOICE_CARD:
                // The bundle must carry a BankCardBean under "bankCard", otherwise the cast or the
                // getId call fails.
                BankCardBean bankCard= (BankCardBean) msg.getBundle().getSerializable("bankCard");
                bankId=bankCard.getId();
                // The bank and branch rows only become visible once a card has been chosen.
                bankNameL.setVisibility(View.VISIBLE);
                bankBranchNameL.setVisibility(View.VISIBLE);
                cardNum.setText(CommonUtils.formatCon(bankCard.getAccount(), CommonUtils.ShowType.SHOW_CARD));
                bankValue.setText(bankCard.getBankName());
                accountBranch.setText(bankCard.getBankBranchName());
                break;
        }
    }

    @OnClick(R.id.checkboxBankL)
    void checkboxBank() {
        Bundle bundle = new Bundle();
        // The chosen card only reaches this fragment through the BUNDLE_CHOICE_CARD event handled
        // in onEvent.
        bundle.putString("choiceType", "choice");
        ActivityUtils.getInstance().showActivityAnima(rootAty, BankCardActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.btnL)
    void btnL() {
        // Checks run in order and stop at the first empty field, so at most one toast shows per
        // press.
        if(TextUtils.isEmpty(withdrawName.getText())) {
            ToastUtils.showShortToast(rootAty,rootAty.resources.getString(R.string.nocatch_name));
        }else if(TextUtils.isEmpty(cardNum.getText())) {
            ToastUtils.showShortToast(rootAty,rootAty.resources.getString(R.string.withdraw_card_hit));
        }else if(TextUtils.isEmpty(bankValue.getText())) {
            ToastUtils.showShortToast(rootAty,rootAty.resources.getString(R.string.withdraw_card_name_hit));
        }else if(TextUtils.isEmpty(accountBranch.getText())) {
            ToastUtils.showShortToast(rootAty,rootAty.resources.getString(R.string.withdraw_branch_hint));
        }else if(TextUtils.isEmpty(value.getText())) {
            ToastUtils.showShortToast(rootAty, rootAty.resources.getString(R.string.withdraw_amount_tips));
        }else{
            //提现请求
            BigDecimal amountB;
            try {
                // Malformed text such as "." or "1.2.3" throws NumberFormatException and gets the
                // same toast as an empty amount.
                amountB = new BigDecimal(value.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast(rootAty, rootAty.resources.getString(R.string.withdraw_amount_tips));
                return;
            }
            // This local shadows the balance field and is parsed from amount.
            BigDecimal balance = new BigDecimal(amount);
            if(IIIFormatUtils.getCompareValue(balance, amountB)>=0) {
                BigDecimal tenB = new BigDecimal("10");
                if(IIIFormatUtils.getCompareValue(amountB,tenB)==-1) {
                    ToastUtils.showLongToast(rootAty, "提现金额最低10元");
                }else{
                    WithDrawAlipyBank withDrawAlipyBank = new WithDrawAlipyBank();
                    withDrawAlipyBank.setWithdrawType(2);
                    // The typed text is sent rather than amountB, so the user's formatting, such
                    // as "10.00", is kept.
                    withDrawAlipyBank.setAmount(value.getText().toString());
                    withDrawAlipyBank.setMobile(mobile);
                    withDrawAlipyBank.setBankCardId(bankId);
                    withDrawAlipyBank.setAlipayAccount("");
                    withDrawAlipyBank.setTitleText(rootAty.resources.getString(R.string.withdraw_pop_title_01)+ mobile +rootAty.resources.getString(R.string.withdraw_pop_title_02));
                    // A new popup is built on every confirm, and the field keeps only the latest
                    // one for onDestroyView to dismiss.
                    codePop = new CodePopWindow(rootAty, rootAty, rootAty.windowManager, ct, rootAty.eventBus);
                    codePop.showUi(withDrawAlipyBank);
                    codePop.setOnDismissListener(new PoponDismissListener(rootAty));
                    codePop.showAtLocation(withdrawName, Gravity.CENTER, 0, 0);
                }
            }else{
                ToastUtils.showLongToast(rootAty,"超出可提现金额的范围");
            }
        }
    }
    @OnClick(R.id.allWithdrawL)
    void allWithdrawL()
    {
        // Fills the input with the whole available amount; the withdrawal still only starts
        // through btnL.
        value.setText(amount);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops events from reaching views that ButterKnife.unbind is about to
        // null.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        if (codePop != null) {
            codePop.dismissView();
        }
        if (ct != null) {
            ct.cancel();
        }
        // rootAty is still set here because onDetach, which clears it, runs after onDestroyView.
        if (rootAty.mHandler != null) {
            rootAty.mHandler.removeCallbacks(runnableLoadData);
        }
        ButterKnife.unbind(this);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold the activity after detaching.
        rootAty = null;
    }
}
