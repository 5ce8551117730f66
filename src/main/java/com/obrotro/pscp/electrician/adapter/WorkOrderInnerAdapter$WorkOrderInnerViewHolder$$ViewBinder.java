/*
 * Connects the six text views of an inner work-order row to the fields of a
 * WorkOrderInnerAdapter.WorkOrderInnerViewHolder by resource id, and unbind sets all six back to
 * null. Each lookup goes through findRequiredView, so a row layout lacking any of these ids fails
 * with an exception that names the field. castView turns the found view into the field's declared
 * type.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkOrderInnerAdapter$WorkOrderInnerViewHolder$$ViewBinder<T extends WorkOrderInnerAdapter.WorkOrderInnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workOrderName, "field 'workOrderName'");
    target.workOrderName = finder.castView(view, R.id.workOrderName, "field 'workOrderName'");
    view = finder.findRequiredView(source, R.id.workOrderPublisTime, "field 'workOrderPublisTime'");
    target.workOrderPublisTime = finder.castView(view, R.id.workOrderPublisTime, "field 'workOrderPublisTime'");
    view = finder.findRequiredView(source, R.id.workOrderAddress, "field 'workOrderAddress'");
    target.workOrderAddress = finder.castView(view, R.id.workOrderAddress, "field 'workOrderAddress'");
    view = finder.findRequiredView(source, R.id.workOrderDistance, "field 'workOrderDistance'");
    target.workOrderDistance = finder.castView(view, R.id.workOrderDistance, "field 'workOrderDistance'");
    view = finder.findRequiredView(source, R.id.workOrderStatue, "field 'workOrderStatue'");
    target.workOrderStatue = finder.castView(view, R.id.workOrderStatue, "field 'workOrderStatue'");
    view = finder.findRequiredView(source, R.id.workOrderTitle, "field 'workOrderTitle'");
    target.workOrderTitle = finder.castView(view, R.id.workOrderTitle, "field 'workOrderTitle'");
  }

  /**
   * After unbind the holder fields are null, so nothing may touch them on this holder until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.workOrderName = null;
    target.workOrderPublisTime = null;
    target.workOrderAddress = null;
    target.workOrderDistance = null;
    target.workOrderStatue = null;
    target.workOrderTitle = null;
  }
}
