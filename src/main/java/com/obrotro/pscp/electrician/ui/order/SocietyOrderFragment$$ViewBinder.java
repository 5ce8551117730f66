/*
 * Binds a SocietyOrderFragment's tab strip and view pager from the given source in bind, using
 * ButterKnife's required lookup and cast so an absent or wrongly typed view fails immediately, and
 * sets both fields to null in unbind.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class SocietyOrderFragment$$ViewBinder<T extends SocietyOrderFragment> implements ButterKnife.ViewBinder<T> {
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
