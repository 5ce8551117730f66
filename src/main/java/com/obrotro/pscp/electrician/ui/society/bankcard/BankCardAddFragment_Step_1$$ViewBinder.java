/*
 * Connects the step-one bank card form to its layout. bind looks up each required view under
 * source, casts it into the matching field of the target fragment, and attaches debounced click
 * handlers that call the target's bankCardTypeL and btnL. unbind sets the five view fields back to
 * null. bind has to run before the fragment reads those fields.
 */
package com.obrotro.pscp.electrician.ui.society.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class BankCardAddFragment_Step_1$$ViewBinder<T extends BankCardAddFragment_Step_1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bankCardAccount, "field 'bankCardAccount'");
    target.bankCardAccount = finder.castView(view, R.id.bankCardAccount, "field 'bankCardAccount'");
    view = finder.findRequiredView(source, R.id.bankCard, "field 'bankCard'");
    target.bankCard = finder.castView(view, R.id.bankCard, "field 'bankCard'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.bankBranch, "field 'bankBranch'");
    target.bankBranch = finder.castView(view, R.id.bankBranch, "field 'bankBranch'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'commonBtn'");
    target.commonBtn = finder.castView(view, R.id.commonBtn, "field 'commonBtn'");
    // The bankL view is looked up only to attach its click handler and no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bankL, "method 'bankCardTypeL'");
    // The debounced listener lets only one click through from a burst of taps delivered together,
    // so the picker is not opened twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bankCardTypeL();
      }
    });
    view = finder.findRequiredView(source, R.id.btnL, "method 'btnL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnL();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bankCardAccount = null;
    target.bankCard = null;
    target.bank = null;
    target.bankBranch = null;
    target.commonBtn = null;
  }
}
