/*
 * Binds the list screen's header view, record RecyclerView and SmartRefreshLayout into the fields
 * of a KanchaListActivity by view id, and sets them back to null on unbind.
 */
package com.obrotro.pscp.electrician.ui.record.kancha;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class KanchaListActivity$$ViewBinder<T extends KanchaListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are required, so a missing id stops binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.mHeadview = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
