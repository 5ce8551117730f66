/*
 * Connects the six text views of a work-order list row to the matching fields of a
 * WorkOrderAdapter.WorkOrderViewHolder, and clears them again. bind looks up each view by its
 * resource id inside source and casts it to the field's type. unbind sets every field back to
 * null, so the holder no longer refers to the row's views.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkOrderAdapter$WorkOrderViewHolder$$ViewBinder<T extends WorkOrderAdapter.WorkOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the row
    // layout, so each of these ids must exist in the inflated item layout.
    view = finder.findRequiredView(source, R.id.workOrderTitle, "field 'workOrderTitle'");
    target.workOrderTitle = finder.castView(view, R.id.workOrderTitle, "field 'workOrderTitle'");
    view = finder.findRequiredView(source, R.id.workOrderName, "field 'workOrderName'");
    target.workOrderName = finder.castView(view, R.id.workOrderName, "field 'workOrderName'");
    view = finder.findRequiredView(source, R.id.pulishTime, "field 'pulishTime'");
    target.pulishTime = finder.castView(view, R.id.pulishTime, "field 'pulishTime'");
    view = finder.findRequiredView(source, R.id.workOrderCost, "field 'workOrderCost'");
    target.workOrderCost = finder.castView(view, R.id.workOrderCost, "field 'workOrderCost'");
    view = finder.findRequiredView(source, R.id.workOrderDistance, "field 'workOrderDistance'");
    target.workOrderDistance = finder.castView(view, R.id.workOrderDistance, "field 'workOrderDistance'");
    view = finder.findRequiredView(source, R.id.workOrderAddress, "field 'workOrderAddress'");
    target.workOrderAddress = finder.castView(view, R.id.workOrderAddress, "field 'workOrderAddress'");
  }

  @Override public void unbind(T target) {
    target.workOrderTitle = null;
    target.workOrderName = null;
    target.pulishTime = null;
    target.workOrderCost = null;
    target.workOrderDistance = null;
    target.workOrderAddress = null;
  }
}
