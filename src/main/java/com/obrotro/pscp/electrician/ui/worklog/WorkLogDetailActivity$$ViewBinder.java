/*
 * Binds the four view fields of the work-log detail screen to their layout views and clears them
 * again. bind finds each id through the finder's required lookup and casts it into the matching
 * field; unbind nulls the same four fields, so it is meant to follow bind.
 */
package com.obrotro.pscp.electrician.ui.worklog;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkLogDetailActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.worklog.WorkLogDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.work_content_tv, "field 'mWorkContentTv'");
    target.mWorkContentTv = finder.castView(view, R.id.work_content_tv, "field 'mWorkContentTv'");
    view = finder.findRequiredView(source, R.id.photo, "field 'mPhoto'");
    target.mPhoto = finder.castView(view, R.id.photo, "field 'mPhoto'");
    view = finder.findRequiredView(source, R.id.work_time_tv, "field 'mWorkTimeTv'");
    target.mWorkTimeTv = finder.castView(view, R.id.work_time_tv, "field 'mWorkTimeTv'");
  }

  /**
   * Releases the four view references set in bind, so the fields are null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mHeadview = null;
    target.mWorkContentTv = null;
    target.mPhoto = null;
    target.mWorkTimeTv = null;
  }
}
