/*
 * Collects an Alipay withdrawal request: payee name, account and amount, checked against the
 * withdrawable amount and a minimum of 10. The host WithdrawActivity must call setAmount with a
 * numeric string, and it supplies resources, its handler, window manager and event bus. One second
 * after the activity is created, a posted runnable fills in the withdrawable amount, button text,
 * user name and mobile from CConfigure. A valid submit opens a CodePopWindow carrying the request
 * details; onDestroyView dismisses it, cancels the timer and removes the pending runnable before
 * unbinding.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.WithDrawAlipyBank;
import com.obrotro.pscp.electrician.listener.PoponDismissListener;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.IIIFormatUtils;
import com.obrotro.pscp.electrician.widget.CodePopWindow;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.math.BigDecimal;

/**
 * 功能：提现支付宝
 */
public class WithDrawAlipayFragment extends Fragment {

     @Bind(R.id.withdrawName)
     TextView withdrawName;
     @Bind(R.id.alipayAccount)
     EditText alipayAccount;

     @Bind(R.id.value)
     EditText value;

     @Bind(R.id.canWithDrawAmount)
     TextView canWithDrawAmount;

     @Bind(R.id.commonBtn)
     TextView commonBtn;


     public String balance;
     public String mobile;

     public View rootView;
     public WithdrawActivity rootAty;
     public CountDownTimer ct;
     public CodePopWindow codePop;
     /**
      * Withdrawable amount as text from setAmount; btnL parses it with BigDecimal, so a null or
      * non-numeric value throws there.
      */
     public String amount;
     @OnClick(R.id.btnL)
     void btnL() {
          // Checks run in the order name, account, amount; only the first empty field is reported.
          if (TextUtils.isEmpty(withdrawName.getText())){
               ToastUtils.showShortToast(rootAty,rootAty.resources.getString(R.string.nocatch_name));
          }else if (TextUtils.isEmpty(alipayAccount.getText())){
               ToastUtils.showShortToast(rootAty,rootAty.resources.getString(R.string.alipay_account_hint));
          }else if (TextUtils.isEmpty(value.getText())){
               ToastUtils.showShortToast(rootAty,rootAty.resources.getString(R.string.withdraw_amount_tips));
          }else{
               //提交数据
               BigDecimal amountBigDecimal;
               try {
                    // Input such as a lone dot or letters fails parsing and shows the same amount
                    // tip as an empty field.
                    amountBigDecimal = new BigDecimal(value.getText().toString());
               } catch (NumberFormatException e) {
                    ToastUtils.showShortToast(rootAty,rootAty.resources.getString(R.string.withdraw_amount_tips));
                    return;
               }
               BigDecimal balanceBigDecimal = new BigDecimal(amount);

               int resultValue = IIIFormatUtils.getCompareValue(balanceBigDecimal, amountBigDecimal);
               // A negative comparison is treated as the requested amount exceeding the
               // withdrawable amount.
               if( resultValue < 0 ){

                    ToastUtils.showLongToast(rootAty,"超出可提现金额的范围");

               }else{
                    BigDecimal min = new BigDecimal("10");
                    //提现金额最低10元
                    int result = IIIFormatUtils.getCompareValue(amountBigDecimal, min);
                    // Only a result of exactly -1 is reported as below the minimum of 10.
                    if(result == -1){
                         ToastUtils.showLongToast(rootAty, "提现金额最低10元");
                    }else {
                         codePop = new CodePopWindow(rootAty, rootAty, rootAty.windowManager, ct,
                                 rootAty.eventBus);
                         WithDrawAlipyBank withDrawAlipyBank = new WithDrawAlipyBank();
                         withDrawAlipyBank.setWithdrawType(1);
                         // The amount is sent as typed, not as the parsed BigDecimal, so 10.00
                         // stays 10.00.
                         withDrawAlipyBank.setAmount(value.getText().toString());
                         withDrawAlipyBank.setMobile(mobile);
                         withDrawAlipyBank.setAlipayAccount(alipayAccount.getText().toString());
                         StringBuilder stringBuilder = new StringBuilder();
                         // The popup title wraps the mobile number between two resource strings;
                         // mobile is filled by runnableLoadData.
                         stringBuilder.append(rootAty.resources.getString(R.string.withdraw_pop_title_01))
                                 .append(mobile).append(rootAty.resources.getString(R.string.withdraw_pop_title_02));
                         withDrawAlipyBank.setTitleText(stringBuilder.toString());
                         codePop.showUi(withDrawAlipyBank);
                         codePop.setOnDismissListener(new PoponDismissListener(rootAty));
                         // withdrawName only serves as the anchor for the window; the popup is
                         // centred with no offset.
                         codePop.showAtLocation(withdrawName, Gravity.CENTER, 0, 0);

                    }

               }

          }
     }


     @OnClick(R.id.allWithdrawL)
     void allWithdrawL(){
          // Fills the amount field with the full withdrawable amount; a null amount would show as
          // the text null.
          value.setText("" + amount);
     }

     Runnable runnableLoadData = new Runnable() {
          @Override
          public void run() {
               // append keeps the text the layout already holds and adds the amount and the
               // currency unit after it.
               canWithDrawAmount.append("" + amount);
               canWithDrawAmount.append(rootAty.resources.getString(R.string.cost_unit));
               commonBtn.setText(rootAty.resources.getString(R.string.sure));
               // Name and mobile are copied only when the cached member info and its sub-object
               // exist.
               if(CConfigure.getMemberOutputBeanInfo() !=null && CConfigure.getMemberOutputBeanInfo().electricianInfo!=null){
                    withdrawName.setText("" + CConfigure.getMemberOutputBeanInfo().electricianInfo.getUserName());
               }
               if (CConfigure.getMemberOutputBeanInfo() != null && CConfigure.getMemberOutputBeanInfo().memberInfo != null) {
                    mobile = "" + CConfigure.getMemberOutputBeanInfo().memberInfo.getMobile();
               }
          }
     };

     public void setAmount(String amount){

          this.amount = amount;

     }

     @Override
     public void onAttach(Context context) {
          super.onAttach(context);
          // The host must be a WithdrawActivity, otherwise this cast throws a ClassCastException.
          rootAty = (WithdrawActivity) getActivity();
     }

     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
     }

     @Nullable
     @Override
     public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
          rootView = inflater.inflate(R.layout.fragment_withdraw_alipay, container, false);
          ButterKnife.bind(this, rootView);
          return rootView;
     }

     @Override
     public void onActivityCreated(@Nullable Bundle savedInstanceState) {
          super.onActivityCreated(savedInstanceState);
          // The one-second delay runs on the host's handler; onDestroyView removes it so it cannot
          // run after the views are unbound.
          rootAty.mHandler.postDelayed(runnableLoadData, 1000);
     }

     @Override
     public void onDestroyView() {
          super.onDestroyView();
          if (codePop != null) {
               codePop.dismissView();
          }
          if (ct != null) {
               ct.cancel();
          }
          if (rootAty.mHandler != null) {
               rootAty.mHandler.removeCallbacks(runnableLoadData);
          }
          ButterKnife.unbind(this);
     }

     @Override
     public void onDetach() {
          super.onDetach();
          // rootAty stays null from here until the next attach, so code using it must not run
          // after detach.
          rootAty = null;
     }
}
