/*
 * Looks up each view the feedback screen needs by its id, casts it to the field's type and stores
 * it in the matching field of the target activity. The left bar area and the submit area also get
 * click listeners that call the activity's leftBarIconClick and onSubmit. unbind sets the same
 * seven fields back to null so the activity stops holding the views.
 */
package com.obrotro.pscp.electrician.ui.society.tab.other;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the inflated layout,
    // so every id used here must exist in the feedback layout.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'mLeftBarL' and method 'leftBarIconClick'");
    target.mLeftBarL = (RelativeLayout) finder.castView(view, R.id.leftBarL, "field 'mLeftBarL'");
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap on the back area does not run leftBarIconClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBarIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = (TextView) finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = (Toolbar) finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.feedbackContentEt, "field 'mFeedbackContentEt'");
    target.mFeedbackContentEt = (EditText) finder.castView(view, R.id.feedbackContentEt, "field 'mFeedbackContentEt'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'mCommonBtn'");
    target.mCommonBtn = (TextView) finder.castView(view, R.id.commonBtn, "field 'mCommonBtn'");
    view = finder.findRequiredView(source, R.id.btnL, "field 'mBtnL' and method 'onSubmit'");
    target.mBtnL = (RelativeLayout) finder.castView(view, R.id.btnL, "field 'mBtnL'");
    // The submit listener sits on the btnL container, not on the commonBtn label inside it, so a
    // tap anywhere in that area calls onSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Run when the activity unbinds in onDestroy; any later access to these fields sees null.
    target.mLeftBarL = null;
    target.leftBarIcon = null;
    target.mBarTitle = null;
    target.mToolBar = null;
    target.mFeedbackContentEt = null;
    target.mCommonBtn = null;
    target.mBtnL = null;
  }
}
