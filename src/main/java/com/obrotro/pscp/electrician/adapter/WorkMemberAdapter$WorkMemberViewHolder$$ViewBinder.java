/*
 * Binds the name, phone and status text views of a work order member row to the
 * WorkMemberViewHolder fields. unbind clears all three fields, so the holder drops its references
 * to the row's views.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkMemberAdapter$WorkMemberViewHolder$$ViewBinder<T extends WorkMemberAdapter.WorkMemberViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout has no such id. castView
    // fails the same way if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.workMemberName, "field 'workMemberName'");
    target.workMemberName = finder.castView(view, R.id.workMemberName, "field 'workMemberName'");
    view = finder.findRequiredView(source, R.id.workMemberPhone, "field 'workMemberPhone'");
    target.workMemberPhone = finder.castView(view, R.id.workMemberPhone, "field 'workMemberPhone'");
    view = finder.findRequiredView(source, R.id.workMemberStatus, "field 'workMemberStatus'");
    target.workMemberStatus = finder.castView(view, R.id.workMemberStatus, "field 'workMemberStatus'");
  }

  @Override
  public void unbind(T target) {
    target.workMemberName = null;
    target.workMemberPhone = null;
    target.workMemberStatus = null;
  }
}
