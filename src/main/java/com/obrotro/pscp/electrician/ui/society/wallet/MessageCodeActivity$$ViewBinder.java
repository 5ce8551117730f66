/*
 * Connects MessageCodeActivity's layout views to its fields and click handlers. bind looks up each
 * required view by id inside source, casts it to the field's type and stores it on the target. It
 * also attaches debounced click listeners that call getcode, leftBarIconClick and submit. unbind
 * sets the six view fields back to null.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.CleanableEditView;

public class MessageCodeActivity$$ViewBinder<T extends MessageCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolBar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'"), R.id.toolBar, "field 'toolBar'");
        target.leftBarIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'"), R.id.leftBarIcon, "field 'leftBarIcon'");
        target.barTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'"), R.id.barTitle, "field 'barTitle'");
        target.verificationCode = (CleanableEditView) finder.castView((View) finder.findRequiredView(source, R.id.verificationCode, "field 'verificationCode'"), R.id.verificationCode, "field 'verificationCode'");
        // The obtainVerificationCode view is looked up once and used for both the field and the
        // listener, so the description names both uses if the view is missing.
        View view = (View) finder.findRequiredView(source, R.id.obtainVerificationCode, "field 'obtainVerificationCode' and method 'getcode'");
        target.obtainVerificationCode = (TextView) finder.castView(view, R.id.obtainVerificationCode, "field 'obtainVerificationCode'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps runs getcode
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getcode();
            }
        });
        target.commonBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commonBtn, "field 'commonBtn'"), R.id.commonBtn, "field 'commonBtn'");
        // leftBarL and btnL only get click listeners and no field, which is why unbind has nothing
        // to clear for them.
        View view2 = (View) finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftBarIconClick();
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.btnL, "method 'submit'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields assigned in bind are cleared here; the listeners stay on the views
        // themselves.
        target.toolBar = null;
        target.leftBarIcon = null;
        target.barTitle = null;
        target.verificationCode = null;
        target.obtainVerificationCode = null;
        target.commonBtn = null;
    }
}
