/*
 * Binds the header and list views of a SafetyActivity's layout into its fields in bind, each
 * through ButterKnife's required lookup so a missing id fails at once, and unbind nulls both
 * fields.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class SafetyActivity$$ViewBinder<T extends SafetyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  /**
   * After unbind the activity must not touch either view field.
   */
  @Override public void unbind(T target) {
    target.mHeadview = null;
    target.mRecyclerView = null;
  }
}
