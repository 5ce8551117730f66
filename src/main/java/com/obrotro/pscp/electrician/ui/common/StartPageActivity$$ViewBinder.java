/*
 * Binds StartPageActivity's appName TextView from the inflated layout, failing if the view is
 * missing, and sets the field back to null on unbind.
 */
package com.obrotro.pscp.electrician.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class StartPageActivity$$ViewBinder<T extends StartPageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.appName, "field 'appName'");
        target.appName = (TextView) finder.castView(view, R.id.appName, "field 'appName'");
    }

    @Override
    public void unbind(T target) {
        target.appName = null;
    }
}
