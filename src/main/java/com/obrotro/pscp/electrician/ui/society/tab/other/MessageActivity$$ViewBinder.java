/*
 * Finds the recycler view, the refresh layout and the header view of the message list screen by
 * id, casts each to its type and stores it in the target activity's fields. unbind sets the same
 * three fields back to null. No click listeners are attached here.
 */
package com.obrotro.pscp.electrician.ui.society.tab.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at bind time if the id is missing from the layout, instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadCustomeView'");
    target.mHeadCustomeView = (HeadCustomeView) finder.castView(view, R.id.headview, "field 'mHeadCustomeView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHeadCustomeView = null;
  }
}
