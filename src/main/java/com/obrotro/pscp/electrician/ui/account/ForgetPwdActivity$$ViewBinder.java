/*
 * Connects ForgetPwdActivity's fields to views in its content: bind finds each id in source, casts
 * it into the target field and hooks debouncing click listeners to obtainVerificationCode,
 * leftBarIconClick and toSubmit. Every lookup is required, so the layout must provide the toolbar
 * views as well as the form ones. unbind clears the ten view fields but leaves the listeners in
 * place.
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

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The four toolbar views are bound first; a missing one makes findRequiredView fail before
        // any form field is set.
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
        // The code button is both a field and a click target; the description names both so a
        // lookup error shows which use failed.
        view = finder.findRequiredView(source, R.id.obtainVerificationCode, "field 'obtainVerificationCode' and method 'obtainVerificationCode'");
        target.obtainVerificationCode = finder.castView(view, R.id.obtainVerificationCode, "field 'obtainVerificationCode'");
        // Very fast repeat taps are dropped by the debouncing listener before the code request is
        // even built.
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
        view = finder.findRequiredView(source, R.id.toLoginT, "field 'toLoginT'");
        target.toLoginT = finder.castView(view, R.id.toLoginT, "field 'toLoginT'");
        // leftBarL gets the back handler but is not stored; leftBarIcon is a separate id kept as a
        // field for its image.
        view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftBarIconClick();
            }
        });
        // toLoginT is stored only for styling; unlike the fragment binder, no handler is attached
        // for a login link here.
        view = finder.findRequiredView(source, R.id.forgetBtn, "method 'toSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSubmit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolBar = null;
        target.leftBarIcon = null;
        target.barTitle = null;
        target.rightBarIcon = null;
        target.userPhone = null;
        target.verificationCode = null;
        target.obtainVerificationCode = null;
        target.userPsw = null;
        target.userRePsw = null;
        target.toLoginT = null;
    }
}
