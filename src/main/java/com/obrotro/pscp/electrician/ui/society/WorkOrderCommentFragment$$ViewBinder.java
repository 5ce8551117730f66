/*
 * Binds the comment screen's seven views (two rating bars, four text views and a RecyclerView)
 * into the fragment's fields and clears them again. bind looks up each id in the source view with
 * findRequiredView and converts the result to the field's type with castView. unbind nulls the
 * same fields. The fragment triggers bind from onCreateView with its inflated root and unbind from
 * onDestroyView.
 */
package com.obrotro.pscp.electrician.ui.society;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkOrderCommentFragment$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.WorkOrderCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source here is the fragment's inflated root view, so every id must exist in
    // fragment_workorder_comment. A missing one raises an error that quotes the field name.
    view = finder.findRequiredView(source, R.id.serviceAttitudeRating, "field 'serviceAttitudeRating'");
    target.serviceAttitudeRating = finder.castView(view, R.id.serviceAttitudeRating, "field 'serviceAttitudeRating'");
    view = finder.findRequiredView(source, R.id.serviceAttitudeDesc, "field 'serviceAttitudeDesc'");
    target.serviceAttitudeDesc = finder.castView(view, R.id.serviceAttitudeDesc, "field 'serviceAttitudeDesc'");
    view = finder.findRequiredView(source, R.id.serviceSpeedRating, "field 'serviceSpeedRating'");
    target.serviceSpeedRating = finder.castView(view, R.id.serviceSpeedRating, "field 'serviceSpeedRating'");
    view = finder.findRequiredView(source, R.id.serviceSpeedDesc, "field 'serviceSpeedDesc'");
    target.serviceSpeedDesc = finder.castView(view, R.id.serviceSpeedDesc, "field 'serviceSpeedDesc'");
    view = finder.findRequiredView(source, R.id.textFee, "field 'textFee'");
    target.textFee = finder.castView(view, R.id.textFee, "field 'textFee'");
    view = finder.findRequiredView(source, R.id.serviceCommentDesc, "field 'serviceCommentDesc'");
    target.serviceCommentDesc = finder.castView(view, R.id.serviceCommentDesc, "field 'serviceCommentDesc'");
    view = finder.findRequiredView(source, R.id.commentRecyclerView, "field 'commentRecyclerView'");
    target.commentRecyclerView = finder.castView(view, R.id.commentRecyclerView, "field 'commentRecyclerView'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment drops its view references while its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.serviceAttitudeRating = null;
    target.serviceAttitudeDesc = null;
    target.serviceSpeedRating = null;
    target.serviceSpeedDesc = null;
    target.textFee = null;
    target.serviceCommentDesc = null;
    target.commentRecyclerView = null;
  }
}
