/*
 * Binds the worker personal fragment's layout views to its fields and wires five clickable areas
 * to its handler methods. bind receives the fragment and the inflated root view as source. It
 * looks up each id, casts the view to the field's declared type and assigns it, then attaches a
 * debounced click listener for each area. unbind later clears the field references so the fragment
 * stops holding the view tree.
 */
package com.obrotro.pscp.electrician.ui.worker.tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class WorkPersonalFragment$$ViewBinder<T extends WorkPersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each required lookup throws if the id is
    // absent from the source, and the quoted text names the field or method in the error.
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    // castView converts to the target field's declared type, SmartRefreshLayout here, and fails if
    // the inflated view is of another class.
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.personalIogo, "field 'personalIogo'");
    target.personalIogo = finder.castView(view, R.id.personalIogo, "field 'personalIogo'");
    view = finder.findRequiredView(source, R.id.msgTag, "field 'msgTag'");
    target.msgTag = finder.castView(view, R.id.msgTag, "field 'msgTag'");
    view = finder.findRequiredView(source, R.id.personalBg, "field 'personalBg'");
    target.personalBg = finder.castView(view, R.id.personalBg, "field 'personalBg'");
    view = finder.findRequiredView(source, R.id.safetyWorkName, "field 'safetyWorkName'");
    target.safetyWorkName = finder.castView(view, R.id.safetyWorkName, "field 'safetyWorkName'");
    view = finder.findRequiredView(source, R.id.safetyWorkPhone, "field 'safetyWorkPhone'");
    target.safetyWorkPhone = finder.castView(view, R.id.safetyWorkPhone, "field 'safetyWorkPhone'");
    view = finder.findRequiredView(source, R.id.safetyWorkCompany, "field 'safetyWorkCompany'");
    target.safetyWorkCompany = finder.castView(view, R.id.safetyWorkCompany, "field 'safetyWorkCompany'");
    view = finder.findRequiredView(source, R.id.safetyWorkTagIcon, "field 'safetyWorkTagIcon'");
    target.safetyWorkTagIcon = finder.castView(view, R.id.safetyWorkTagIcon, "field 'safetyWorkTagIcon'");
    // The click areas are looked up but never stored in fields; only their listeners keep a
    // reference to target. The id workpersonalUseMsgL is wired to method personalUseMsgL.
    view = finder.findRequiredView(source, R.id.personalUserLogoL, "method 'personalUserLogoL'");
    // DebouncingOnClickListener lets one click through and drops further clicks until its reset is
    // posted on the main thread, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalUserLogoL();
      }
    });
    view = finder.findRequiredView(source, R.id.workpersonalUseMsgL, "method 'personalUseMsgL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalUseMsgL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseFeedbackL, "method 'personalUseFeedbackL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalUseFeedbackL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseGuideL, "method 'personalUseGuideL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalUseGuideL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalContanctUsL, "method 'personalContanctUsL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalContanctUsL();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight fields assigned in bind are cleared; the click listeners stay on their views
    // and go away with them.
    target.mRefreshLayout = null;
    target.personalIogo = null;
    target.msgTag = null;
    target.personalBg = null;
    target.safetyWorkName = null;
    target.safetyWorkPhone = null;
    target.safetyWorkCompany = null;
    target.safetyWorkTagIcon = null;
  }
}
