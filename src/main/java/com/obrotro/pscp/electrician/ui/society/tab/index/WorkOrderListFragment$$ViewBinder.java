/*
 * Connects the views of a work-order list screen to a WorkOrderListFragment instance and clears
 * those links again. bind looks up each view by resource id in source, casts it, and stores it in
 * the matching field of target. It also wires three click targets to the fragment's switchL,
 * filterByDistanceL and filterByAmountL methods. unbind is the counterpart and nulls the stored
 * fields; it must run after bind, once the views are no longer needed.
 */
package com.obrotro.pscp.electrician.ui.society.tab.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;

public class WorkOrderListFragment$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.tab.index.WorkOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // or method in that failure message, so every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.switchIcon, "field 'switchIcon'");
    target.switchIcon = finder.castView(view, R.id.switchIcon, "field 'switchIcon'");
    view = finder.findRequiredView(source, R.id.switchTag, "field 'switchTag'");
    target.switchTag = finder.castView(view, R.id.switchTag, "field 'switchTag'");
    view = finder.findRequiredView(source, R.id.sortByDistance, "field 'sortByDistance'");
    target.sortByDistance = finder.castView(view, R.id.sortByDistance, "field 'sortByDistance'");
    view = finder.findRequiredView(source, R.id.sortByPrice, "field 'sortByPrice'");
    target.sortByPrice = finder.castView(view, R.id.sortByPrice, "field 'sortByPrice'");
    // The switchL view is both stored in a field and given a click handler, which is why its
    // description mentions the field and the method.
    view = finder.findRequiredView(source, R.id.switchL, "field 'switchL' and method 'switchL'");
    target.switchL = finder.castView(view, R.id.switchL, "field 'switchL'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so a double tap triggers only one call on target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchL();
      }
    });
    view = finder.findRequiredView(source, R.id.filterL, "field 'filterL'");
    target.filterL = finder.castView(view, R.id.filterL, "field 'filterL'");
    view = finder.findRequiredView(source, R.id.filterInnerByDistanceL, "field 'filterInnerByDistanceL'");
    target.filterInnerByDistanceL = finder.castView(view, R.id.filterInnerByDistanceL, "field 'filterInnerByDistanceL'");
    view = finder.findRequiredView(source, R.id.filterInnerByAmountL, "field 'filterInnerByAmountL'");
    target.filterInnerByAmountL = finder.castView(view, R.id.filterInnerByAmountL, "field 'filterInnerByAmountL'");
    // These two views are looked up only to receive click handlers; no field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.filterByDistanceL, "method 'filterByDistanceL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterByDistanceL();
      }
    });
    view = finder.findRequiredView(source, R.id.filterByAmountL, "method 'filterByAmountL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterByAmountL();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the ten stored fields are nulled; the click listeners stay attached to the views
    // themselves.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.switchIcon = null;
    target.switchTag = null;
    target.sortByDistance = null;
    target.sortByPrice = null;
    target.switchL = null;
    target.filterL = null;
    target.filterInnerByDistanceL = null;
    target.filterInnerByAmountL = null;
  }
}
