/*
 * Binds five required views of the Alipay withdrawal layout to the fragment's fields and wires the
 * btnL and allWithdrawL views to the fragment methods of the same names. unbind clears the five
 * fields; the click listeners stay on their views.
 */
package com.obrotro.pscp.electrician.ui.society.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class WithDrawAlipayFragment$$ViewBinder<T extends WithDrawAlipayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdrawName, "field 'withdrawName'");
    target.withdrawName = finder.castView(view, R.id.withdrawName, "field 'withdrawName'");
    view = finder.findRequiredView(source, R.id.alipayAccount, "field 'alipayAccount'");
    target.alipayAccount = finder.castView(view, R.id.alipayAccount, "field 'alipayAccount'");
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view, R.id.value, "field 'value'");
    view = finder.findRequiredView(source, R.id.canWithDrawAmount, "field 'canWithDrawAmount'");
    target.canWithDrawAmount = finder.castView(view, R.id.canWithDrawAmount, "field 'canWithDrawAmount'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'commonBtn'");
    target.commonBtn = finder.castView(view, R.id.commonBtn, "field 'commonBtn'");
    // These two views are looked up only to attach listeners, so they get no field and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnL, "method 'btnL'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls btnL once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnL();
      }
    });
    view = finder.findRequiredView(source, R.id.allWithdrawL, "method 'allWithdrawL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allWithdrawL();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.withdrawName = null;
    target.alipayAccount = null;
    target.value = null;
    target.canWithDrawAmount = null;
    target.commonBtn = null;
  }
}
