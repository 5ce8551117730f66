/*
 * Wires AccountActivity's views and its click handler. bind looks up each required view in source
 * by resource id and casts it into the matching target field, then attaches a debouncing click
 * listener that calls leftBarIconClick. unbind sets the four view fields back to null.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    // The click target is the leftBarL container, not the leftBarIcon image, and this view is not
    // kept in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBarIconClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
  }
}
