/*
 * Looks up four required views in the activity's layout by resource id, casts each to its field's
 * type and assigns it to the target activity; unbind sets the same four fields back to null.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class WalletListActivity$$ViewBinder<T extends WalletListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing id fails binding, and the string names the field in
    // that failure's message.
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.titleWalletL, "field 'titleWalletL'");
    target.titleWalletL = finder.castView(view, R.id.titleWalletL, "field 'titleWalletL'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the references to the activity's views once it is unbound.
    target.mHeadview = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.titleWalletL = null;
  }
}
