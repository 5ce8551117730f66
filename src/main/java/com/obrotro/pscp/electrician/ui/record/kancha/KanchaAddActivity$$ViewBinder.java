/*
 * Binds the header, text input and photo grid views of the survey record form to the activity's
 * fields, and clears them on unbind.
 */
package com.obrotro.pscp.electrician.ui.record.kancha;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class KanchaAddActivity$$ViewBinder<T extends KanchaAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view must exist in the layout: findRequiredView looks it up by id, and castView turns it
   * into the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
    view = finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
    target.mPhotoRv = finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
  }

  /**
   * Drops the three view references so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mHeadview = null;
    target.mContentEt = null;
    target.mPhotoRv = null;
  }
}
