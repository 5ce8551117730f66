/*
 * Connects the personal-profile fragment to its inflated layout. bind looks up twelve views by id,
 * casts each one into a field of the target, and attaches debounced click listeners that forward
 * to nine target methods. unbind later clears the same twelve fields. Because this class assigns
 * those fields and calls those methods directly, they must not be private in the fragment.
 */
package com.obrotro.pscp.electrician.ui.society.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.CircleImageView;

/**
 * T is bounded by the fragment type, so every field write and method call below type-checks for
 * the fragment or any subclass of it.
 */
public class PersonalFragment$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.tab.PersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.personalIogo, "field 'personalIogo'");
    target.personalIogo = (CircleImageView) finder.castView(view, R.id.personalIogo, "field 'personalIogo'");
    view = finder.findRequiredView(source, R.id.safetyWorkName, "field 'safetyWorkName'");
    target.safetyWorkName = (TextView) finder.castView(view, R.id.safetyWorkName, "field 'safetyWorkName'");
    view = finder.findRequiredView(source, R.id.safetyWorkTagIcon, "field 'safetyWorkTagIcon'");
    target.safetyWorkTagIcon = (ImageView) finder.castView(view, R.id.safetyWorkTagIcon, "field 'safetyWorkTagIcon'");
    view = finder.findRequiredView(source, R.id.personalUseMsgImg, "field 'personalUseMsgImg'");
    target.personalUseMsgImg = (ImageView) finder.castView(view, R.id.personalUseMsgImg, "field 'personalUseMsgImg'");
    view = finder.findRequiredView(source, R.id.safetyWorkPhone, "field 'safetyWorkPhone'");
    target.safetyWorkPhone = (TextView) finder.castView(view, R.id.safetyWorkPhone, "field 'safetyWorkPhone'");
    view = finder.findRequiredView(source, R.id.msgTag, "field 'msgTag'");
    target.msgTag = (TextView) finder.castView(view, R.id.msgTag, "field 'msgTag'");
    view = finder.findRequiredView(source, R.id.personalBg, "field 'personalBg'");
    target.personalBg = (ImageView) finder.castView(view, R.id.personalBg, "field 'personalBg'");
    view = finder.findRequiredView(source, R.id.personalUseAuthImg, "field 'personalUseAuthImg'");
    target.personalUseAuthImg = (ImageView) finder.castView(view, R.id.personalUseAuthImg, "field 'personalUseAuthImg'");
    view = finder.findRequiredView(source, R.id.safetyWorkStatue, "field 'safetyWorkStatue'");
    target.safetyWorkStatue = (ImageView) finder.castView(view, R.id.safetyWorkStatue, "field 'safetyWorkStatue'");
    view = finder.findRequiredView(source, R.id.workpersonalUseMsgL, "field 'workpersonalUseMsgL'");
    target.workpersonalUseMsgL = (RelativeLayout) finder.castView(view, R.id.workpersonalUseMsgL, "field 'workpersonalUseMsgL'");
    // The description names both a field and a method because this one view is stored and also
    // given a click listener. The listener is attached to the local view, which is the same object
    // now held in the field.
    view = finder.findRequiredView(source, R.id.personalUseSkillL, "field 'personalUseSkillL' and method 'personalUseSkillL'");
    target.personalUseSkillL = (RelativeLayout) finder.castView(view, R.id.personalUseSkillL, "field 'personalUseSkillL'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one screen, not two. The click is delivered through
    // doClick rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalUseSkillL();
      }
    });
    // From here on, views are looked up only to attach listeners and none is stored, so unbind has
    // no field to clear for them.
    view = finder.findRequiredView(source, R.id.personalUserLogoL, "method 'personalUserLogoL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalUserLogoL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalWalletL, "method 'personalWalletL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalWalletL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseMsgL, "method 'personalUseMsgL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalUseMsgL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseAuthL, "method 'personalUseAuthL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalUseAuthL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseResumeL, "method 'personalUseResumeL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalUseResumeL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseFeedbackL, "method 'personalUseFeedbackL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalUseFeedbackL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseGuideL, "method 'personalUseGuideL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalUseGuideL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalContanctUsL, "method 'personalContanctUsL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalContanctUsL();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.personalIogo = null;
    target.safetyWorkName = null;
    target.safetyWorkTagIcon = null;
    target.personalUseMsgImg = null;
    target.safetyWorkPhone = null;
    target.msgTag = null;
    target.personalBg = null;
    target.personalUseAuthImg = null;
    target.safetyWorkStatue = null;
    target.workpersonalUseMsgL = null;
    target.personalUseSkillL = null;
  }
}
