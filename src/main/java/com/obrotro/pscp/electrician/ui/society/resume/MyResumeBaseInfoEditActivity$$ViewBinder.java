/*
 * Binds the edit screen's views to the fields of a MyResumeBaseInfoEditActivity and wires its
 * click handlers, then clears those fields again. bind runs once per activity instance. It looks
 * up each view by id, casts it to the field's type and assigns it. Five of the views (diploma,
 * work time, city, and the right and left bar areas) get click listeners that call the matching
 * activity method. unbind nulls the thirteen view fields, so it must only run after bind.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class MyResumeBaseInfoEditActivity$$ViewBinder<T extends MyResumeBaseInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here with the
   * quoted description in the error, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up once into the shared local view and then cast separately, so the same
    // lookup result serves both the field assignment and any listener that follows.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    target.mLeftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'mRightBarText'");
    target.mRightBarText = finder.castView(view, R.id.rightBarText, "field 'mRightBarText'");
    view = finder.findRequiredView(source, R.id.tv_left_num, "field 'tv_left_num'");
    target.tv_left_num = finder.castView(view, R.id.tv_left_num, "field 'tv_left_num'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.userName, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.userSex, "field 'mUserSex'");
    target.mUserSex = finder.castView(view, R.id.userSex, "field 'mUserSex'");
    view = finder.findRequiredView(source, R.id.userBirth, "field 'mUserBirth'");
    target.mUserBirth = finder.castView(view, R.id.userBirth, "field 'mUserBirth'");
    // This id both fills a field and receives a click handler, so the description names the field
    // and the method for the error message.
    view = finder.findRequiredView(source, R.id.userDiplom, "field 'mUserDiplom' and method 'userDiplom'");
    target.mUserDiplom = finder.castView(view, R.id.userDiplom, "field 'mUserDiplom'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens the diploma
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userDiplom();
      }
    });
    view = finder.findRequiredView(source, R.id.userWorkingTime, "field 'mUserWorkingTime' and method 'userWorkingTime'");
    target.mUserWorkingTime = finder.castView(view, R.id.userWorkingTime, "field 'mUserWorkingTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userWorkingTime();
      }
    });
    view = finder.findRequiredView(source, R.id.userCity, "field 'mUserCity' and method 'userCity'");
    target.mUserCity = finder.castView(view, R.id.userCity, "field 'mUserCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userCity();
      }
    });
    view = finder.findRequiredView(source, R.id.userPhone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.userPhone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.userSynopsis, "field 'userSynopsis'");
    target.userSynopsis = finder.castView(view, R.id.userSynopsis, "field 'userSynopsis'");
    // rightBarL and leftBarL are only click targets with no field, so they have no cast and
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.rightBarL, "method 'rightBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightBarL();
      }
    });
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftBarIconClick();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to views that belong to the
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mLeftBarIcon = null;
    target.mBarTitle = null;
    target.mRightBarText = null;
    target.tv_left_num = null;
    target.mToolBar = null;
    target.mUserName = null;
    target.mUserSex = null;
    target.mUserBirth = null;
    target.mUserDiplom = null;
    target.mUserWorkingTime = null;
    target.mUserCity = null;
    target.mUserPhone = null;
    target.userSynopsis = null;
  }
}
