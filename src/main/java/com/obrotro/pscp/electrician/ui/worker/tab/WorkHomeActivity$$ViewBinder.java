/*
 * Connects WorkHomeActivity's nine view fields to the views with the matching ids, and releases
 * them again. bind looks up each id in source and casts the view to the field's type. unbind sets
 * every field back to null.
 */
package com.obrotro.pscp.electrician.ui.worker.tab;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkHomeActivity$$ViewBinder<T extends WorkHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if the id is absent, and castView
   * fails the same way if the view is not of the field's type. The layout must therefore contain
   * all nine ids with compatible types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_content, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.frame_content, "field 'mFrameContent'");
    view = finder.findRequiredView(source, R.id.frame_rb_index, "field 'mFrameRbIndex'");
    target.mFrameRbIndex = finder.castView(view, R.id.frame_rb_index, "field 'mFrameRbIndex'");
    view = finder.findRequiredView(source, R.id.frame_rb_personal, "field 'mFrameRbPersonal'");
    target.mFrameRbPersonal = finder.castView(view, R.id.frame_rb_personal, "field 'mFrameRbPersonal'");
    view = finder.findRequiredView(source, R.id.frame_rg_menu, "field 'mFrameRgMenu'");
    target.mFrameRgMenu = finder.castView(view, R.id.frame_rg_menu, "field 'mFrameRgMenu'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.rb_work_common, "field 'mRbWorkCommon'");
    target.mRbWorkCommon = finder.castView(view, R.id.rb_work_common, "field 'mRbWorkCommon'");
    view = finder.findRequiredView(source, R.id.rb_work_leader, "field 'mRbWorkLeader'");
    target.mRbWorkLeader = finder.castView(view, R.id.rb_work_leader, "field 'mRbWorkLeader'");
    view = finder.findRequiredView(source, R.id.toolbar_rg_menu, "field 'mFrameRgTitleMenu'");
    target.mFrameRgTitleMenu = finder.castView(view, R.id.toolbar_rg_menu, "field 'mFrameRgTitleMenu'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
  }

  /**
   * Clearing the fields lets the views be reclaimed after the activity's onDestroy calls
   * ButterKnife.unbind; from then on the fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.mFrameContent = null;
    target.mFrameRbIndex = null;
    target.mFrameRbPersonal = null;
    target.mFrameRgMenu = null;
    target.mBarTitle = null;
    target.mRbWorkCommon = null;
    target.mRbWorkLeader = null;
    target.mFrameRgTitleMenu = null;
    target.toolBar = null;
  }
}
