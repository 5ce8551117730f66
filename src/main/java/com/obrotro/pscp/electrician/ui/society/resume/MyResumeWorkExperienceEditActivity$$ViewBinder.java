/*
 * Connects the edit screen's layout to the activity. bind looks up each required view by id and
 * casts it into the matching field of the target, and for five views it attaches a debouncing
 * click listener that calls the target's handler. unbind nulls the same eleven fields later, so it
 * must follow a bind.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class MyResumeWorkExperienceEditActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.resume.MyResumeWorkExperienceEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    target.mLeftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'mRightBarText'");
    target.mRightBarText = finder.castView(view, R.id.rightBarText, "field 'mRightBarText'");
    // rightBarL is both stored in a field and made clickable, so its description names both uses.
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'mRightBarL' and method 'onUpdate'");
    target.mRightBarL = finder.castView(view, R.id.rightBarL, "field 'mRightBarL'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled. This keeps a quick double tap from calling onUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.companyName, "field 'mCompanyName'");
    // The start and end fields get click handlers, so tapping either one opens the date picker
    // through start() or end().
    view = finder.findRequiredView(source, R.id.startTime, "field 'mStartTime' and method 'start'");
    target.mStartTime = finder.castView(view, R.id.startTime, "field 'mStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.start();
      }
    });
    view = finder.findRequiredView(source, R.id.endTime, "field 'mEndTime' and method 'end'");
    target.mEndTime = finder.castView(view, R.id.endTime, "field 'mEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.end();
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'mCommonBtn'");
    target.mCommonBtn = finder.castView(view, R.id.commonBtn, "field 'mCommonBtn'");
    // The delete container is stored and wired to onDel. The activity decides whether it is
    // visible.
    view = finder.findRequiredView(source, R.id.btnL, "field 'mBtnL' and method 'onDel'");
    target.mBtnL = finder.castView(view, R.id.btnL, "field 'mBtnL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onDel();
      }
    });
    // leftBarL has no field on the activity; only its click is wired, to leftBarIconClick.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.leftBarIconClick();
      }
    });
  }

  /**
   * Only the view fields are cleared, so the finished activity no longer holds them. The click
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mLeftBarIcon = null;
    target.mBarTitle = null;
    target.mRightBarText = null;
    target.mRightBarL = null;
    target.mToolBar = null;
    target.mCompanyName = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mContent = null;
    target.mCommonBtn = null;
    target.mBtnL = null;
  }
}
