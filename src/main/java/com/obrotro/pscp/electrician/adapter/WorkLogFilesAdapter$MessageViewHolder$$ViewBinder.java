/*
 * Binds the single image view of a work log file cell to file_worklog_pic and clears it on unbind.
 * findRequiredView fails with the field description if the layout lacks that id.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkLogFilesAdapter$MessageViewHolder$$ViewBinder<T extends WorkLogFilesAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.file_worklog_pic, "field 'file_worklog_pic'");
    target.file_worklog_pic = finder.castView(view, R.id.file_worklog_pic, "field 'file_worklog_pic'");
  }

  @Override
  public void unbind(T target) {
    target.file_worklog_pic = null;
  }
}
