/*
 * Binds the fragment's tab strip and pager from a view hierarchy into its fields, then clears them
 * again, so the fragment may use them only between bind and unbind.
 */
package com.obrotro.pscp.electrician.ui.worker.tab.chief;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class LeaderWorkOrderFragment$$ViewBinder<T extends LeaderWorkOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.orderTabs, "field 'orderTabs'");
    target.orderTabs = finder.castView(view, R.id.orderTabs, "field 'orderTabs'");
    view = finder.findRequiredView(source, R.id.orderViewpager, "field 'orderViewpager'");
    target.orderViewpager = finder.castView(view, R.id.orderViewpager, "field 'orderViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the references to views that belong to a destroyed layout.
    target.orderTabs = null;
    target.orderViewpager = null;
  }
}
