/*
 * Looks up the order screen's tab strip and pager in the inflated layout and stores them in the
 * fragment, failing if either id is missing. unbind sets both fields back to null.
 */
package com.obrotro.pscp.electrician.ui.society.deprecated;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderTabs, "field 'orderTabs'");
    target.orderTabs = finder.castView(view, R.id.orderTabs, "field 'orderTabs'");
    view = finder.findRequiredView(source, R.id.orderViewpager, "field 'orderViewpager'");
    target.orderViewpager = finder.castView(view, R.id.orderViewpager, "field 'orderViewpager'");
  }

  @Override public void unbind(T target) {
    target.orderTabs = null;
    target.orderViewpager = null;
  }
}
