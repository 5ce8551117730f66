/*
 * Binds the work-log screen's header, list and pull-to-refresh container into the activity's
 * fields by resource id, then clears all three in unbind.
 */
package com.obrotro.pscp.electrician.ui.worklog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class WorkLogActivity$$ViewBinder<T extends WorkLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with the field name in the error
    // message.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once unbound, the activity must not use these views until they are bound again.
    target.mHeadview = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
