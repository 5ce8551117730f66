/*
 * Binds the home screen's seven layout views into the activity's fields and clears them again.
 * bind looks up each id in the given source with findRequiredView and converts the result to the
 * field's declared type with castView. unbind sets the same fields back to null. The activity
 * calls ButterKnife.bind(this) in onCreate and ButterKnife.unbind(this) in onDestroy, and
 * ButterKnife runs these two methods through those calls.
 */
package com.obrotro.pscp.electrician.ui.society;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class SocityHomeActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.SocityHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the source, and the quoted text
    // names the field in that error, so a layout without any of these ids stops binding at that
    // view.
    view = finder.findRequiredView(source, R.id.frame_content, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.frame_content, "field 'mFrameContent'");
    view = finder.findRequiredView(source, R.id.frame_rb_takeorder, "field 'mFrameRbTakeorder'");
    target.mFrameRbTakeorder = finder.castView(view, R.id.frame_rb_takeorder, "field 'mFrameRbTakeorder'");
    view = finder.findRequiredView(source, R.id.frame_rb_ordermanager, "field 'mFrameRbOrdermanager'");
    target.mFrameRbOrdermanager = finder.castView(view, R.id.frame_rb_ordermanager, "field 'mFrameRbOrdermanager'");
    view = finder.findRequiredView(source, R.id.frame_rb_personal, "field 'mFrameRbPersonal'");
    target.mFrameRbPersonal = finder.castView(view, R.id.frame_rb_personal, "field 'mFrameRbPersonal'");
    view = finder.findRequiredView(source, R.id.frame_rg_menu, "field 'mFrameRgMenu'");
    target.mFrameRgMenu = finder.castView(view, R.id.frame_rg_menu, "field 'mFrameRgMenu'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadCustomeView'");
    target.mHeadCustomeView = finder.castView(view, R.id.headview, "field 'mHeadCustomeView'");
  }

  /**
   * Nulls exactly the seven fields that bind filled, so the activity no longer holds references to
   * the views once it has been destroyed.
   */
  @Override public void unbind(T target) {
    target.mFrameContent = null;
    target.mFrameRbTakeorder = null;
    target.mFrameRbOrdermanager = null;
    target.mFrameRbPersonal = null;
    target.mFrameRgMenu = null;
    target.mMainContent = null;
    target.mHeadCustomeView = null;
  }
}
