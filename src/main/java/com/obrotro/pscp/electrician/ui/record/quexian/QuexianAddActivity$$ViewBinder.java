/*
 * Wires the defect-entry screen's layout views into the fields of QuexianAddActivity and clears
 * them again. bind looks up fourteen views by resource id in the given source, casts each to its
 * field's declared type, and assigns it to the target. unbind sets those same fields to null so
 * the activity no longer holds on to the views. The activity's @Bind annotations and the ids here
 * must stay in step.
 */
package com.obrotro.pscp.electrician.ui.record.quexian;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

/**
 * The generic bound on T lets one binder serve QuexianAddActivity and any subclass, since only the
 * inherited fields are touched.
 */
public class QuexianAddActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.record.quexian.QuexianAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with ButterKnife's error if the id is absent from the
   * inflated layout. The quoted field name is only used in that message. castView then converts
   * the found View to the field's type, so a layout widget of a different class fails here rather
   * than later in the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
    target.mPeidianfangNameEt = finder.castView(view, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
    view = finder.findRequiredView(source, R.id.shebei_name_et, "field 'mShebeiNameEt'");
    target.mShebeiNameEt = finder.castView(view, R.id.shebei_name_et, "field 'mShebeiNameEt'");
    view = finder.findRequiredView(source, R.id.quexianneirong_et, "field 'mQuexianneirongEt'");
    target.mQuexianneirongEt = finder.castView(view, R.id.quexianneirong_et, "field 'mQuexianneirongEt'");
    view = finder.findRequiredView(source, R.id.quexianneirong_left_tv, "field 'mQuexianneirongLeftTv'");
    target.mQuexianneirongLeftTv = finder.castView(view, R.id.quexianneirong_left_tv, "field 'mQuexianneirongLeftTv'");
    view = finder.findRequiredView(source, R.id.faxianriqi_et, "field 'mFaxianriqiEt'");
    target.mFaxianriqiEt = finder.castView(view, R.id.faxianriqi_et, "field 'mFaxianriqiEt'");
    view = finder.findRequiredView(source, R.id.faxianren_et, "field 'mFaxianrenEt'");
    target.mFaxianrenEt = finder.castView(view, R.id.faxianren_et, "field 'mFaxianrenEt'");
    view = finder.findRequiredView(source, R.id.faxiandanwei_et, "field 'mFaxiandanweiEt'");
    target.mFaxiandanweiEt = finder.castView(view, R.id.faxiandanwei_et, "field 'mFaxiandanweiEt'");
    view = finder.findRequiredView(source, R.id.lianxifangshi_et, "field 'mLianxifangshiEt'");
    target.mLianxifangshiEt = finder.castView(view, R.id.lianxifangshi_et, "field 'mLianxifangshiEt'");
    view = finder.findRequiredView(source, R.id.beizhu_et, "field 'mBeizhuEt'");
    target.mBeizhuEt = finder.castView(view, R.id.beizhu_et, "field 'mBeizhuEt'");
    view = finder.findRequiredView(source, R.id.beizhu_left_tv, "field 'mBeizhuLeftTv'");
    target.mBeizhuLeftTv = finder.castView(view, R.id.beizhu_left_tv, "field 'mBeizhuLeftTv'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'mCommonBtn'");
    target.mCommonBtn = finder.castView(view, R.id.commonBtn, "field 'mCommonBtn'");
    view = finder.findRequiredView(source, R.id.btnL, "field 'mBtnL'");
    target.mBtnL = finder.castView(view, R.id.btnL, "field 'mBtnL'");
    view = finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
    target.mPhotoRv = finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, in the same order. A field added to bind but
    // left out here would keep its view reachable after unbinding.
    target.mHeadview = null;
    target.mPeidianfangNameEt = null;
    target.mShebeiNameEt = null;
    target.mQuexianneirongEt = null;
    target.mQuexianneirongLeftTv = null;
    target.mFaxianriqiEt = null;
    target.mFaxianrenEt = null;
    target.mFaxiandanweiEt = null;
    target.mLianxifangshiEt = null;
    target.mBeizhuEt = null;
    target.mBeizhuLeftTv = null;
    target.mCommonBtn = null;
    target.mBtnL = null;
    target.mPhotoRv = null;
  }
}
