/*
 * Binds the recycler view and the refresh layout of a CommonWorkerFragment or subclass from its
 * inflated layout, and fails if either id is missing. Unbind nulls both fields, which
 * orderListSuccess checks before touching the views.
 */
package com.obrotro.pscp.electrician.ui.worker.tab.common;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class CommonWorkerFragment$$ViewBinder<T extends CommonWorkerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
