/*
 * Connects each view field of WithdrawDetailActivity to the view with the matching id in its
 * inflated layout, and makes the leftBarL view call leftBarIconClick when tapped. bind runs when
 * the activity calls ButterKnife.bind in onCreate, after setContentView. For each id it looks the
 * view up with findRequiredView, which throws when the id is missing from the layout, then casts
 * it to the field's type. unbind runs from ButterKnife.unbind in onDestroy and sets the same
 * fields back to null.
 */
package com.obrotro.pscp.electrician.ui.society.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class WithdrawDetailActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.withdraw.WithdrawDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each view is stored in its field before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    // castView infers the target type from the field it is assigned to, so a layout view of the
    // wrong class fails here, at bind time.
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.transaction, "field 'transaction'");
    target.transaction = finder.castView(view, R.id.transaction, "field 'transaction'");
    view = finder.findRequiredView(source, R.id.withdrawStaus, "field 'withdrawStaus'");
    target.withdrawStaus = finder.castView(view, R.id.withdrawStaus, "field 'withdrawStaus'");
    view = finder.findRequiredView(source, R.id.withdrawMoney, "field 'withdrawMoney'");
    target.withdrawMoney = finder.castView(view, R.id.withdrawMoney, "field 'withdrawMoney'");
    view = finder.findRequiredView(source, R.id.withdrawStep, "field 'withdrawStep'");
    target.withdrawStep = finder.castView(view, R.id.withdrawStep, "field 'withdrawStep'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.bankCard, "field 'bankCard'");
    target.bankCard = finder.castView(view, R.id.bankCard, "field 'bankCard'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.bankBranch, "field 'bankBranch'");
    target.bankBranch = finder.castView(view, R.id.bankBranch, "field 'bankBranch'");
    // The description strings name the field, not the id, so an error for this view says
    // 'mBankVisible' even though the layout id is bankVisible.
    view = finder.findRequiredView(source, R.id.bankVisible, "field 'mBankVisible'");
    target.mBankVisible = finder.castView(view, R.id.bankVisible, "field 'mBankVisible'");
    view = finder.findRequiredView(source, R.id.withdrawMoneyAlipay, "field 'mWithdrawMoneyAlipay'");
    target.mWithdrawMoneyAlipay = finder.castView(view, R.id.withdrawMoneyAlipay, "field 'mWithdrawMoneyAlipay'");
    view = finder.findRequiredView(source, R.id.nameAlipay, "field 'mNameAlipay'");
    target.mNameAlipay = finder.castView(view, R.id.nameAlipay, "field 'mNameAlipay'");
    view = finder.findRequiredView(source, R.id.bankCardTagAlipay, "field 'mBankCardTagAlipay'");
    target.mBankCardTagAlipay = finder.castView(view, R.id.bankCardTagAlipay, "field 'mBankCardTagAlipay'");
    view = finder.findRequiredView(source, R.id.bankCardAlipay, "field 'mBankCardAlipay'");
    target.mBankCardAlipay = finder.castView(view, R.id.bankCardAlipay, "field 'mBankCardAlipay'");
    view = finder.findRequiredView(source, R.id.alipayVisible, "field 'mAlipayVisible'");
    target.mAlipayVisible = finder.castView(view, R.id.alipayVisible, "field 'mAlipayVisible'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.startTime, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.stopTime, "field 'mStopTime'");
    target.mStopTime = finder.castView(view, R.id.stopTime, "field 'mStopTime'");
    view = finder.findRequiredView(source, R.id.finishedTime, "field 'mFinishedTime'");
    target.mFinishedTime = finder.castView(view, R.id.finishedTime, "field 'mFinishedTime'");
    // leftBarL is looked up only to attach the click; no field holds it, so unbind has nothing of
    // its own to clear.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    // The debouncing listener drops a second click that arrives before its posted re-enable runs,
    // so a quick double tap calls leftBarIconClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Captures the final target, so the listener stays tied to this activity instance for as
        // long as the view holds it.
        target.leftBarIconClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping the view references lets the destroyed activity's layout be collected; the click
    // listener set in bind is left on its view.
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.transaction = null;
    target.withdrawStaus = null;
    target.withdrawMoney = null;
    target.withdrawStep = null;
    target.name = null;
    target.bankCard = null;
    target.bank = null;
    target.bankBranch = null;
    target.mBankVisible = null;
    target.mWithdrawMoneyAlipay = null;
    target.mNameAlipay = null;
    target.mBankCardTagAlipay = null;
    target.mBankCardAlipay = null;
    target.mAlipayVisible = null;
    target.mStartTime = null;
    target.mStopTime = null;
    target.mFinishedTime = null;
  }
}
