/*
 * Wires ModifyPswActivity to its layout. bind resolves the toolbar pieces, the three password
 * inputs and the submit button into fields. It then attaches debounced listeners so that the
 * submit button calls submit and the leftBarL container calls leftBarIconClick. unbind nulls all
 * eight fields but leaves the listeners in place. bind has to run before initTitle, which
 * dereferences the toolbar fields.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class ModifyPswActivity$$ViewBinder<T extends ModifyPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids throws during bind. That
    // includes rightBarIcon, which the activity only hides.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    target.mLeftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'mRightBarIcon'");
    target.mRightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'mRightBarIcon'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.userOldPsw, "field 'mUserOldPsw'");
    target.mUserOldPsw = finder.castView(view, R.id.userOldPsw, "field 'mUserOldPsw'");
    view = finder.findRequiredView(source, R.id.userNewPsw, "field 'mUserNewPsw'");
    target.mUserNewPsw = finder.castView(view, R.id.userNewPsw, "field 'mUserNewPsw'");
    view = finder.findRequiredView(source, R.id.userNewConfirmPsw, "field 'mUserNewConfirmPsw'");
    target.mUserNewConfirmPsw = finder.castView(view, R.id.userNewConfirmPsw, "field 'mUserNewConfirmPsw'");
    // submitBtn is both stored and clickable, so the one view found here receives both the field
    // and the listener.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'submit'");
    target.mSubmitBtn = finder.castView(view, R.id.submitBtn, "field 'mSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The click target is the leftBarL container, not the leftBarIcon image stored above, so a tap
    // anywhere in that area closes the screen.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBarIconClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLeftBarIcon = null;
    target.mBarTitle = null;
    target.mRightBarIcon = null;
    target.mToolBar = null;
    target.mUserOldPsw = null;
    target.mUserNewPsw = null;
    target.mUserNewConfirmPsw = null;
    target.mSubmitBtn = null;
  }
}
