/*
 * Looks up the header, the service time row, the two rating bars with their text, the comment
 * text, the photo list and the panels for the finished and no-comment states. It stores each one
 * in a field of OrderCommentActivity on bind and clears them all on unbind.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup below is required. A layout without one of these ids fails binding, and the
    // message names the field it was meant for.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    // Start time, arrow and end time form the service time row, which the activity fills only for
    // finished orders.
    view = finder.findRequiredView(source, R.id.starttime_tv, "field 'mStarttimeTv'");
    target.mStarttimeTv = finder.castView(view, R.id.starttime_tv, "field 'mStarttimeTv'");
    view = finder.findRequiredView(source, R.id.arrow_img_show, "field 'mArrowImgShow'");
    target.mArrowImgShow = finder.castView(view, R.id.arrow_img_show, "field 'mArrowImgShow'");
    view = finder.findRequiredView(source, R.id.endtime_tv, "field 'mEndtimeTv'");
    target.mEndtimeTv = finder.castView(view, R.id.endtime_tv, "field 'mEndtimeTv'");
    // These text views hold the word labels for the attitude and speed scores, which are set next
    // to the rating bars.
    view = finder.findRequiredView(source, R.id.serviceAttitudeDesc, "field 'mServiceAttitudeDesc'");
    target.mServiceAttitudeDesc = finder.castView(view, R.id.serviceAttitudeDesc, "field 'mServiceAttitudeDesc'");
    view = finder.findRequiredView(source, R.id.serviceSpeedDesc, "field 'mServiceSpeedDesc'");
    target.mServiceSpeedDesc = finder.castView(view, R.id.serviceSpeedDesc, "field 'mServiceSpeedDesc'");
    view = finder.findRequiredView(source, R.id.serviceCommentDescTag, "field 'mServiceCommentDescTag'");
    target.mServiceCommentDescTag = finder.castView(view, R.id.serviceCommentDescTag, "field 'mServiceCommentDescTag'");
    // Holds the evaluation text. The tag view above it is bound but not otherwise used by the
    // activity.
    view = finder.findRequiredView(source, R.id.serviceCommentDesc, "field 'mServiceCommentDesc'");
    target.mServiceCommentDesc = finder.castView(view, R.id.serviceCommentDesc, "field 'mServiceCommentDesc'");
    // This list shows the comment photos, and the activity hides it when there are none.
    view = finder.findRequiredView(source, R.id.commentRecyclerView, "field 'mCommentRecyclerView'");
    target.mCommentRecyclerView = finder.castView(view, R.id.commentRecyclerView, "field 'mCommentRecyclerView'");
    // The no-comment text and the finished-order panel are shown one at a time, depending on the
    // order status.
    view = finder.findRequiredView(source, R.id.no_comment_tv, "field 'mNoCommentTv'");
    target.mNoCommentTv = finder.castView(view, R.id.no_comment_tv, "field 'mNoCommentTv'");
    view = finder.findRequiredView(source, R.id.finished_order_ll, "field 'mFinishedOrderLl'");
    target.mFinishedOrderLl = finder.castView(view, R.id.finished_order_ll, "field 'mFinishedOrderLl'");
    // Both rating bars use the library's M2RatingBar type and receive whole star counts from the
    // activity.
    view = finder.findRequiredView(source, R.id.attituderating, "field 'mAttituderating'");
    target.mAttituderating = finder.castView(view, R.id.attituderating, "field 'mAttituderating'");
    view = finder.findRequiredView(source, R.id.speedrating, "field 'mSpeedrating'");
    target.mSpeedrating = finder.castView(view, R.id.speedrating, "field 'mSpeedrating'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field releases the view references, so each field added to bind needs a
    // matching line here.
    target.mHeadview = null;
    target.mStarttimeTv = null;
    target.mArrowImgShow = null;
    target.mEndtimeTv = null;
    target.mServiceAttitudeDesc = null;
    target.mServiceSpeedDesc = null;
    target.mServiceCommentDescTag = null;
    target.mServiceCommentDesc = null;
    target.mCommentRecyclerView = null;
    target.mNoCommentTv = null;
    target.mFinishedOrderLl = null;
    target.mAttituderating = null;
    target.mSpeedrating = null;
  }
}
