/*
 * Binds the title and status text views of a worker status row to the fields of a
 * WorkerStatuesAdapter.DetailViewHolder by resource id, and unbind sets both back to null. A
 * missing id makes bind throw.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkerStatuesAdapter$DetailViewHolder$$ViewBinder<T extends WorkerStatuesAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workStatuesTitle, "field 'workStatuesTitle'");
    target.workStatuesTitle = finder.castView(view, R.id.workStatuesTitle, "field 'workStatuesTitle'");
    view = finder.findRequiredView(source, R.id.workStatues, "field 'workStatues'");
    target.workStatues = finder.castView(view, R.id.workStatues, "field 'workStatues'");
  }

  @Override public void unbind(T target) {
    target.workStatuesTitle = null;
    target.workStatues = null;
  }
}
