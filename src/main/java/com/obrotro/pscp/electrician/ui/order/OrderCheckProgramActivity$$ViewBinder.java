/*
 * Looks up the header and list views of OrderCheckProgramActivity by id and stores them in its
 * fields on bind, then clears those fields on unbind.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class OrderCheckProgramActivity$$ViewBinder<T extends OrderCheckProgramActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must keep both headview and recyclerView.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once binding ends.
    target.mHeadview = null;
    target.mRecyclerView = null;
  }
}
