/*
 * Binds the detail screen's header view, two text views and photo grid from the layout into the
 * matching fields of a KanchaDetailActivity, and clears them again on unbind.
 */
package com.obrotro.pscp.electrician.ui.record.kancha;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class KanchaDetailActivity$$ViewBinder<T extends KanchaDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout without one of these ids fails here with the
   * quoted field name in the message, before the cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.date_tv, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
    target.mPhotoRv = finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
  }

  @Override public void unbind(T target) {
    target.mHeadview = null;
    target.mContentTv = null;
    target.mDateTv = null;
    target.mPhotoRv = null;
  }
}
