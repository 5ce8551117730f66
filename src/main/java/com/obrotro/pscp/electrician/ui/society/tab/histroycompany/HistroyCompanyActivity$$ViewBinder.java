/*
 * Binds the three views that HistroyCompanyActivity marks with @Bind: each is looked up by id as a
 * required view, cast to the field's type and written into the target, and unbind sets the same
 * three fields back to null.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class HistroyCompanyActivity$$ViewBinder<T extends HistroyCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's hold on these views once the binding ends.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHeadview = null;
  }
}
