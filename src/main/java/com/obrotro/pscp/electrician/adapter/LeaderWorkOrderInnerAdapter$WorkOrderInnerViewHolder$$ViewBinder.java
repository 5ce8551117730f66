/*
 * Binds each view field of LeaderWorkOrderInnerAdapter.WorkOrderInnerViewHolder to the child view
 * with the matching resource id in a source view, and clears those fields again on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class through ButterKnife, so the
 * fields are filled before the adapter's convert reads them.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class LeaderWorkOrderInnerAdapter$WorkOrderInnerViewHolder$$ViewBinder<T extends LeaderWorkOrderInnerAdapter.WorkOrderInnerViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the source has no view with that id, then
   * castView turns it into the field's type; the quoted text names the field in that error.
   */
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
    view = finder.findRequiredView(source, R.id.ic_worker, "field 'ic_worker'");
    target.ic_worker = finder.castView(view, R.id.ic_worker, "field 'ic_worker'");
    view = finder.findRequiredView(source, R.id.ic_society, "field 'ic_society'");
    target.ic_society = finder.castView(view, R.id.ic_society, "field 'ic_society'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing its row views; any field read
   * after this sees null.
   */
  @Override public void unbind(T target) {
    target.workOrderName = null;
    target.workOrderPublisTime = null;
    target.workOrderAddress = null;
    target.workOrderDistance = null;
    target.workOrderStatue = null;
    target.ic_worker = null;
    target.ic_society = null;
  }
}
