/*
 * Wires a CompanyBindActivity's seven view fields to the views in its layout and releases them
 * again. bind looks up each view by id through the finder and casts it to the field's type; unbind
 * clears the same fields. bind has to run before the activity touches any of these fields, and
 * unbind afterwards drops the references so the activity no longer holds its views.
 */
package com.obrotro.pscp.electrician.ui.society.tab.owncompany;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class CompanyBindActivity$$ViewBinder<T extends CompanyBindActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a find followed by a cast. The quoted string only labels the field in
   * the error raised when a required id is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.company_tv, "field 'mCompanyTv'");
    target.mCompanyTv = finder.castView(view, R.id.company_tv, "field 'mCompanyTv'");
    view = finder.findRequiredView(source, R.id.apply_bind_tv, "field 'mApplyBindTv'");
    target.mApplyBindTv = finder.castView(view, R.id.apply_bind_tv, "field 'mApplyBindTv'");
    view = finder.findRequiredView(source, R.id.alert_tv, "field 'mAlertTv'");
    target.mAlertTv = finder.castView(view, R.id.alert_tv, "field 'mAlertTv'");
    view = finder.findRequiredView(source, R.id.fuwushang_bind_l, "field 'mFuwushangBindL'");
    target.mFuwushangBindL = finder.castView(view, R.id.fuwushang_bind_l, "field 'mFuwushangBindL'");
    view = finder.findRequiredView(source, R.id.agree_tv, "field 'mAgreeTv'");
    target.mAgreeTv = finder.castView(view, R.id.agree_tv, "field 'mAgreeTv'");
    view = finder.findRequiredView(source, R.id.refused_tv, "field 'mRefusedTv'");
    target.mRefusedTv = finder.castView(view, R.id.refused_tv, "field 'mRefusedTv'");
  }

  /**
   * Clears exactly the fields that bind assigned, and in the same order.
   */
  @Override public void unbind(T target) {
    target.mHeadview = null;
    target.mCompanyTv = null;
    target.mApplyBindTv = null;
    target.mAlertTv = null;
    target.mFuwushangBindL = null;
    target.mAgreeTv = null;
    target.mRefusedTv = null;
  }
}
