/*
 * Binds the list screen's header, RecyclerView and SmartRefreshLayout to the matching fields of
 * XunshiListActivity, and nulls them on unbind. Each lookup is required, so the layout must
 * contain all three ids. These fields must stay in step with the @Bind fields in that activity.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class XunshiListActivity$$ViewBinder<T extends XunshiListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
        target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadview = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
