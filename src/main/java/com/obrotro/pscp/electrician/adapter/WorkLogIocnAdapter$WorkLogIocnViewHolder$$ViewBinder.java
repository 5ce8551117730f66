/*
 * Binds the single preview icon image view to workLogPreIcon and nulls it on unbind. A missing or
 * wrongly typed view fails with the field description.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkLogIocnAdapter$WorkLogIocnViewHolder$$ViewBinder<T extends WorkLogIocnAdapter.WorkLogIocnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workLogPreIcon, "field 'workLogPreIcon'");
    target.workLogPreIcon = finder.castView(view, R.id.workLogPreIcon, "field 'workLogPreIcon'");
  }

  @Override
  public void unbind(T target) {
    target.workLogPreIcon = null;
  }
}
