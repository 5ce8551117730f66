/*
 * Looks up each widget of the registration layout by resource id, stores it in the matching field
 * of the fragment, and attaches click handlers that call the fragment's own methods. bind must run
 * on an inflated view tree, because findRequiredView fails at bind time when an id is absent from
 * the layout. unbind nulls the same fields so the fragment stops holding its views after they are
 * torn down.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.CleanableEditView;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userPhone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.userPhone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.verificationCode, "field 'verificationCode'");
    target.verificationCode = finder.castView(view, R.id.verificationCode, "field 'verificationCode'");
    // This view is both stored in a field and given a click handler, so the description string
    // used in binding error messages names both the field and the method.
    view = finder.findRequiredView(source, R.id.obtainVerificationCode, "field 'obtainVerificationCode' and method 'obtainVerificationCode'");
    target.obtainVerificationCode = finder.castView(view, R.id.obtainVerificationCode, "field 'obtainVerificationCode'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first is
    // handled, so a quick double tap starts the code request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obtainVerificationCode();
      }
    });
    view = finder.findRequiredView(source, R.id.userPsw, "field 'userPsw'");
    target.userPsw = finder.castView(view, R.id.userPsw, "field 'userPsw'");
    view = finder.findRequiredView(source, R.id.userRePsw, "field 'userRePsw'");
    target.userRePsw = finder.castView(view, R.id.userRePsw, "field 'userRePsw'");
    view = finder.findRequiredView(source, R.id.choiceProtocol, "field 'choiceProtocol' and method 'choiceProtocol'");
    target.choiceProtocol = finder.castView(view, R.id.choiceProtocol, "field 'choiceProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceProtocol();
      }
    });
    view = finder.findRequiredView(source, R.id.toLoginT, "field 'toLoginT'");
    target.toLoginT = finder.castView(view, R.id.toLoginT, "field 'toLoginT'");
    // The register button and the login link get only a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.registerBtn, "method 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.toLoginL, "method 'toLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields assigned in bind; the click listeners stay attached to the
    // views.
    target.userPhone = null;
    target.verificationCode = null;
    target.obtainVerificationCode = null;
    target.userPsw = null;
    target.userRePsw = null;
    target.choiceProtocol = null;
    target.toLoginT = null;
  }
}
