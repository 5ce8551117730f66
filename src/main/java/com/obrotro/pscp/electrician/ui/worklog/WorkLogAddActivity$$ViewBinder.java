/*
 * Binds the four view fields of the work-log add screen to their layout views and clears them
 * again. bind looks up each id in the source through the finder's required lookup, then casts the
 * found view into the matching field. unbind sets the same four fields to null, so it belongs
 * after bind, and the fields stay unusable until bind runs again.
 */
package com.obrotro.pscp.electrician.ui.worklog;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkLogAddActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.worklog.WorkLogAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
    view = finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
    target.mPhotoRv = finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
    view = finder.findRequiredView(source, R.id.tv_left_num, "field 'mTvLeftNum'");
    target.mTvLeftNum = finder.castView(view, R.id.tv_left_num, "field 'mTvLeftNum'");
  }

  /**
   * Nulls every field that bind filled, so no views stay referenced after the screen's views are
   * released.
   */
  @Override
  public void unbind(T target) {
    target.mHeadview = null;
    target.mContentEt = null;
    target.mPhotoRv = null;
    target.mTvLeftNum = null;
  }
}
