/*
 * Fills the activity's header and list fields from its layout in bind and clears them in unbind,
 * so mHeadview and mRecyclerView hold views only between the two calls.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class OrderQuexianListActivity$$ViewBinder<T extends OrderQuexianListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent,
    // rather than returning null.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mHeadview = null;
    target.mRecyclerView = null;
  }
}
