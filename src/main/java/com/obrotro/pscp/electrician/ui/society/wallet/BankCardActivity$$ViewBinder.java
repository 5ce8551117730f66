/*
 * Binds BankCardActivity's three annotated fields to the views with matching ids once the layout
 * is set, and clears them again on unbind.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class BankCardActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.wallet.BankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and cast to the field's type. findRequiredView fails when the
   * id is missing and castView fails on a type mismatch, so the layout must keep these ids and
   * widget types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = (HeadCustomeView) finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Runs from ButterKnife.unbind in the activity's onDestroy, and leaves all three fields null.
   */
  @Override public void unbind(T target) {
    target.mHeadview = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
