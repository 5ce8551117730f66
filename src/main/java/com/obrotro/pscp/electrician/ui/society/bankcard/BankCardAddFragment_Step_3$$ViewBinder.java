/*
 * Binds the bank-card verification step's views from an inflated layout into the fragment's fields
 * and wires its two click handlers, then clears those fields again on unbind. Each lookup is
 * required, so bind must run against the fragment's own layout or it fails on the first missing
 * id. unbind reverses only the field assignments.
 */
package com.obrotro.pscp.electrician.ui.society.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class BankCardAddFragment_Step_3$$ViewBinder<T extends BankCardAddFragment_Step_3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when this id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.verificationCode, "field 'verificationCode'");
    target.verificationCode = finder.castView(view, R.id.verificationCode, "field 'verificationCode'");
    view = finder.findRequiredView(source, R.id.obtainVerificationCode, "field 'obtainVerificationCode' and method 'obtainVerificationCode'");
    target.obtainVerificationCode = finder.castView(view, R.id.obtainVerificationCode, "field 'obtainVerificationCode'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.obtainVerificationCode();
      }
    });
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'commonBtn'");
    target.commonBtn = finder.castView(view, R.id.commonBtn, "field 'commonBtn'");
    view = finder.findRequiredView(source, R.id.phoneAlert, "field 'phoneAlert'");
    target.phoneAlert = finder.castView(view, R.id.phoneAlert, "field 'phoneAlert'");
    // btnL binds only a click handler and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btnL, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.verificationCode = null;
    target.obtainVerificationCode = null;
    target.commonBtn = null;
    target.phoneAlert = null;
  }
}
