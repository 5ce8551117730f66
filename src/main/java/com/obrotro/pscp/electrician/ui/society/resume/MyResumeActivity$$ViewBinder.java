/*
 * Binds the resume screen's views and click handlers into a MyResumeActivity, and clears the view
 * fields again on unbind. bind looks up each view by resource id through the supplied Finder and
 * casts it into the matching activity field. It also attaches debounced click listeners that
 * forward to the activity's three edit methods and its back method. unbind nulls the twelve view
 * fields. The activity drives both methods through ButterKnife.bind in onCreate and
 * ButterKnife.unbind in onDestroy, so the fields are only usable between those two calls.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class MyResumeActivity$$ViewBinder<T extends MyResumeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every id here must exist in the
   * inflated layout. The quoted description names the field or method for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    target.mLeftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.textName, "field 'mTextName'");
    target.mTextName = finder.castView(view, R.id.textName, "field 'mTextName'");
    view = finder.findRequiredView(source, R.id.textSex, "field 'mTextSex'");
    target.mTextSex = finder.castView(view, R.id.textSex, "field 'mTextSex'");
    view = finder.findRequiredView(source, R.id.textDiploma, "field 'mTextDiploma'");
    target.mTextDiploma = finder.castView(view, R.id.textDiploma, "field 'mTextDiploma'");
    view = finder.findRequiredView(source, R.id.textWorkTime, "field 'mTextWorkTime'");
    target.mTextWorkTime = finder.castView(view, R.id.textWorkTime, "field 'mTextWorkTime'");
    view = finder.findRequiredView(source, R.id.textBirthday, "field 'mTextBirthday'");
    target.mTextBirthday = finder.castView(view, R.id.textBirthday, "field 'mTextBirthday'");
    view = finder.findRequiredView(source, R.id.textCity, "field 'mTextCity'");
    target.mTextCity = finder.castView(view, R.id.textCity, "field 'mTextCity'");
    view = finder.findRequiredView(source, R.id.textPhone, "field 'mTextPhone'");
    target.mTextPhone = finder.castView(view, R.id.textPhone, "field 'mTextPhone'");
    view = finder.findRequiredView(source, R.id.textSalary, "field 'mTextSalary'");
    target.mTextSalary = finder.castView(view, R.id.textSalary, "field 'mTextSalary'");
    view = finder.findRequiredView(source, R.id.textWorkExperience, "field 'textWorkExperience'");
    target.textWorkExperience = finder.castView(view, R.id.textWorkExperience, "field 'textWorkExperience'");
    // The four click-only ids are looked up just to attach a listener and are never stored in
    // fields. That is why unbind has nothing to clear for them. DebouncingOnClickListener swallows
    // rapid repeat taps, so one tap opens one edit screen.
    view = finder.findRequiredView(source, R.id.baseEdit, "method 'editBaseInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.editBaseInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.workEdit, "method 'editWorkExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.editWorkExperience();
      }
    });
    view = finder.findRequiredView(source, R.id.salaryEdit, "method 'editSalary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.editSalary();
      }
    });
    // The back action is bound to the leftBarL container rather than to leftBarIcon itself, so the
    // whole container is the tap target.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.leftBarIconClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mLeftBarIcon = null;
    target.mBarTitle = null;
    target.mToolBar = null;
    target.mTextName = null;
    target.mTextSex = null;
    target.mTextDiploma = null;
    target.mTextWorkTime = null;
    target.mTextBirthday = null;
    target.mTextCity = null;
    target.mTextPhone = null;
    target.mTextSalary = null;
    target.textWorkExperience = null;
  }
}
