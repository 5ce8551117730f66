/*
 * Wires the forgot-password fragment's layout to its fields and click handlers: bind finds each id
 * in source, casts the view into the matching target field, and attaches debouncing listeners that
 * call the target's obtainVerificationCode, toLogin and toSubmit. unbind later clears only the six
 * view fields, so it pairs with a bind on the same target.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.CleanableEditView;

public class ForgetPswFragment$$ViewBinder<T extends ForgetPswFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // absent from source, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.userPhone, "field 'userPhone'");
        target.userPhone = finder.castView(view, R.id.userPhone, "field 'userPhone'");
        view = finder.findRequiredView(source, R.id.verificationCode, "field 'verificationCode'");
        target.verificationCode = finder.castView(view, R.id.verificationCode, "field 'verificationCode'");
        // This view is both stored in a field and given a click handler, so the description names
        // both uses.
        view = finder.findRequiredView(source, R.id.obtainVerificationCode, "field 'obtainVerificationCode' and method 'obtainVerificationCode'");
        target.obtainVerificationCode = finder.castView(view, R.id.obtainVerificationCode, "field 'obtainVerificationCode'");
        // DebouncingOnClickListener drops further clicks until the main thread runs a post queued
        // by the last accepted one, which filters out very fast repeated taps.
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
        // toLoginL and forgetBtn are looked up only to attach listeners; no field holds them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.toLoginL, "method 'toLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin();
            }
        });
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
        target.userPhone = null;
        target.verificationCode = null;
        target.obtainVerificationCode = null;
        target.userPsw = null;
        target.userRePsw = null;
        target.toLoginT = null;
    }
}
