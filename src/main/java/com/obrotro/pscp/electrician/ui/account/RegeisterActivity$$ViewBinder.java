/*
 * Wires RegeisterActivity's annotated fields and click handlers to views in the inflated layout.
 * bind() finds each view by id, casts it to the field's type and stores it on the target. For
 * clickable ids it also attaches a listener that calls the matching method on the target. unbind()
 * later nulls the stored view fields. bind must run before the activity touches any field, and
 * unbind releases the views once the activity is done with them.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.CleanableEditView;

public class RegeisterActivity$$ViewBinder<T extends RegeisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found through finder in the source object. Because findRequiredView is used, a
   * missing id fails binding at once instead of leaving a null field. The quoted text names the
   * field or method that needed the view, for the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the plain View to the field's declared type. The id and description are
    // passed again so a type mismatch reports which binding failed.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.userPhone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.userPhone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.verificationCode, "field 'verificationCode'");
    target.verificationCode = finder.castView(view, R.id.verificationCode, "field 'verificationCode'");
    view = finder.findRequiredView(source, R.id.obtainVerificationCode, "field 'obtainVerificationCode' and method 'obtainVerificationCode'");
    target.obtainVerificationCode = finder.castView(view, R.id.obtainVerificationCode, "field 'obtainVerificationCode'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched. This keeps a double tap from firing two verification-code requests; the register
    // button below is handled the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.choiceProtocol();
      }
    });
    view = finder.findRequiredView(source, R.id.toLoginT, "field 'toLoginT'");
    target.toLoginT = finder.castView(view, R.id.toLoginT, "field 'toLoginT'");
    view = finder.findRequiredView(source, R.id.text_register, "field 'text_register' and method 'registerBtn'");
    target.text_register = finder.castView(view, R.id.text_register, "field 'text_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerBtn();
      }
    });
    // leftBarL, protocol_tv and toLoginL have only click methods and no fields. They get listeners
    // but nothing is stored, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftBarIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.protocol_tv, "method 'protocolClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.protocolClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toLoginL, "method 'toLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toLogin();
      }
    });
  }

  /**
   * Only the stored view fields are set to null. Listeners attached in bind stay on their views,
   * so a click after unbind would still call into the target.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.userPhone = null;
    target.verificationCode = null;
    target.obtainVerificationCode = null;
    target.userPsw = null;
    target.userRePsw = null;
    target.choiceProtocol = null;
    target.toLoginT = null;
    target.text_register = null;
  }
}
