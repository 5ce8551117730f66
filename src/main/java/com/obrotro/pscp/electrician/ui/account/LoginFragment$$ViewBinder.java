/*
 * Wires LoginFragment to the view it inflated. bind resolves each id inside source, which is the
 * fragment's root view, stores the cast views in the fragment's fields, and attaches debounced
 * click listeners that call forgetPsw, login and register. unbind nulls the same four fields when
 * the fragment's view is torn down.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_logo, "field 'login_logo'");
    // castView converts to the field's declared type, here the fragment's CircleImageView. It
    // fails with the quoted description if the layout holds a different view class.
    target.login_logo = finder.castView(view, R.id.login_logo, "field 'login_logo'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userPsw, "field 'userPsw'");
    target.userPsw = finder.castView(view, R.id.userPsw, "field 'userPsw'");
    view = finder.findRequiredView(source, R.id.forgetPswT, "field 'forgetPswT' and method 'forgetPsw'");
    target.forgetPswT = finder.castView(view, R.id.forgetPswT, "field 'forgetPswT'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPsw();
      }
    });
    // loginL and registerL get listeners only, with no field, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.loginL, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.registerL, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override public void unbind(T target) {
    target.login_logo = null;
    target.userName = null;
    target.userPsw = null;
    target.forgetPswT = null;
  }
}
