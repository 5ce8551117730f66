/*
 * Binds the commentIcon image and the pic_rl container of a comment-image row holder by id,
 * failing if either id is missing, and unbind sets both fields back to null.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class CommentIocnAdapter$CommentIconViewHolder$$ViewBinder<T extends CommentIocnAdapter.CommentIconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source,R.id.commentIcon,"field 'commentIcon'");
    target.commentIcon = finder.castView(view,R.id.commentIcon,"field 'commentIcon'");
    view = finder.findRequiredView(source,R.id.pic_rl,"field 'pic_rl'");
    target.pic_rl = finder.castView(view,R.id.pic_rl,"field 'pic_rl'");
  }

  @Override public void unbind(T target) {
    target.commentIcon = null;
    target.pic_rl = null;
  }
}
