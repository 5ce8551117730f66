/*
 * Binds the nine view fields of MessageAdapter.MessageViewHolder to child views of a source view
 * by resource id, and nulls them on unbind. Lookups go through ButterKnife.Finder, so a layout
 * missing any of these ids fails here during binding rather than later in MessageAdapter.convert.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class MessageAdapter$MessageViewHolder$$ViewBinder<T extends MessageAdapter.MessageViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Field names differ from resource ids here (messageStatue fills mMessageStatue, action_l fills
   * mActionL), and the quoted text reports the field name when a lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messageStatue, "field 'mMessageStatue'");
    target.mMessageStatue = finder.castView(view, R.id.messageStatue, "field 'mMessageStatue'");
    view = finder.findRequiredView(source, R.id.messageTitle, "field 'mMessageTitle'");
    target.mMessageTitle = finder.castView(view, R.id.messageTitle, "field 'mMessageTitle'");
    view = finder.findRequiredView(source, R.id.messageContent, "field 'mMessageContent'");
    target.mMessageContent = finder.castView(view, R.id.messageContent, "field 'mMessageContent'");
    view = finder.findRequiredView(source, R.id.messageTime, "field 'mMessageTime'");
    target.mMessageTime = finder.castView(view, R.id.messageTime, "field 'mMessageTime'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'mLeftTv'");
    target.mLeftTv = finder.castView(view, R.id.left_tv, "field 'mLeftTv'");
    // view_line is kept as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv'");
    target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'");
    view = finder.findRequiredView(source, R.id.action_l, "field 'mActionL'");
    target.mActionL = finder.castView(view, R.id.action_l, "field 'mActionL'");
    view = finder.findRequiredView(source, R.id.content_click_rl, "field 'mContentRl'");
    target.mContentRl = finder.castView(view, R.id.content_click_rl, "field 'mContentRl'");
  }

  /**
   * Clears all nine fields, the same set assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mMessageStatue = null;
    target.mMessageTitle = null;
    target.mMessageContent = null;
    target.mMessageTime = null;
    target.mLeftTv = null;
    target.mViewLine = null;
    target.mRightTv = null;
    target.mActionL = null;
    target.mContentRl = null;
  }
}
