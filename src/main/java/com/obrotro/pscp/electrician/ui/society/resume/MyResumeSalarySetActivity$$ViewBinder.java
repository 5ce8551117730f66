/*
 * Connects the expected-salary screen to its layout: bind finds each required view by id, casts it
 * into the matching field on the activity, and sets click listeners on the two toolbar areas that
 * call the activity's back and save methods. unbind clears only the five view fields. The
 * listeners stay attached to their views.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class MyResumeSalarySetActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.resume.MyResumeSalarySetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method that needs the view, so a failed lookup or
    // cast reports which binding broke.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    target.mLeftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'mRightBarText'");
    target.mRightBarText = finder.castView(view, R.id.rightBarText, "field 'mRightBarText'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.userSalary, "field 'mUserSalary'");
    target.mUserSalary = finder.castView(view, R.id.userSalary, "field 'mUserSalary'");
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    // Butter Knife's debouncing listener drops a repeat click that comes in quickly, so a fast
    // double tap on back or save runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.leftBarIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarL, "method 'rightBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rightBarL();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLeftBarIcon = null;
    target.mBarTitle = null;
    target.mRightBarText = null;
    target.mToolBar = null;
    target.mUserSalary = null;
  }
}
