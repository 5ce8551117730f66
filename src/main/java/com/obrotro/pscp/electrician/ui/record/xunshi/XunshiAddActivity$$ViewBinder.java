/*
 * Ties the views of XunshiAddActivity's inflated layout to its fields. bind looks up seventeen
 * view ids in the source and stores each cast result in the matching field of the target. unbind
 * sets those same seventeen fields back to null. Both methods must stay in step with the @Bind
 * fields declared in the activity.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

/**
 * Generic over T, so any subclass of the activity reuses this binding. Fields are assigned
 * directly, which is why the activity's bound fields cannot be private.
 */
public class XunshiAddActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.record.xunshi.XunshiAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched with findRequiredView, so a layout lacking any of these ids fails right
   * away with the quoted field text in the error instead of leaving a null field. castView then
   * casts the view to the declared field type, which must match the widget in the layout; for
   * example, R.id.peidianfang_name_et must be a TextView.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
    target.mPeidianfangNameEt = finder.castView(view, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
    view = finder.findRequiredView(source, R.id.shebei_name_et, "field 'mShebeiNameEt'");
    target.mShebeiNameEt = finder.castView(view, R.id.shebei_name_et, "field 'mShebeiNameEt'");
    view = finder.findRequiredView(source, R.id.xunshirong_et, "field 'mXunshirongEt'");
    target.mXunshirongEt = finder.castView(view, R.id.xunshirong_et, "field 'mXunshirongEt'");
    view = finder.findRequiredView(source, R.id.xunshineirong_left_tv, "field 'mXunshineirongLeftTv'");
    target.mXunshineirongLeftTv = finder.castView(view, R.id.xunshineirong_left_tv, "field 'mXunshineirongLeftTv'");
    view = finder.findRequiredView(source, R.id.jianxiuneirong_fl, "field 'mJianxiuneirongFl'");
    target.mJianxiuneirongFl = finder.castView(view, R.id.jianxiuneirong_fl, "field 'mJianxiuneirongFl'");
    view = finder.findRequiredView(source, R.id.xunshiriqi_et, "field 'mXunshiriqiEt'");
    target.mXunshiriqiEt = finder.castView(view, R.id.xunshiriqi_et, "field 'mXunshiriqiEt'");
    view = finder.findRequiredView(source, R.id.arrow_right_img, "field 'mArrowRightImg'");
    target.mArrowRightImg = finder.castView(view, R.id.arrow_right_img, "field 'mArrowRightImg'");
    view = finder.findRequiredView(source, R.id.faxianren_et, "field 'mFaxianrenEt'");
    target.mFaxianrenEt = finder.castView(view, R.id.faxianren_et, "field 'mFaxianrenEt'");
    view = finder.findRequiredView(source, R.id.suoshudanwei_et, "field 'mSuoshudanweiEt'");
    target.mSuoshudanweiEt = finder.castView(view, R.id.suoshudanwei_et, "field 'mSuoshudanweiEt'");
    view = finder.findRequiredView(source, R.id.lianxifangshi_et, "field 'mLianxifangshiEt'");
    target.mLianxifangshiEt = finder.castView(view, R.id.lianxifangshi_et, "field 'mLianxifangshiEt'");
    view = finder.findRequiredView(source, R.id.userSynopsis, "field 'mUserSynopsis'");
    target.mUserSynopsis = finder.castView(view, R.id.userSynopsis, "field 'mUserSynopsis'");
    view = finder.findRequiredView(source, R.id.tv_left_num, "field 'mTvLeftNum'");
    target.mTvLeftNum = finder.castView(view, R.id.tv_left_num, "field 'mTvLeftNum'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'mCommonBtn'");
    target.mCommonBtn = finder.castView(view, R.id.commonBtn, "field 'mCommonBtn'");
    view = finder.findRequiredView(source, R.id.btnL, "field 'mBtnL'");
    target.mBtnL = finder.castView(view, R.id.btnL, "field 'mBtnL'");
    view = finder.findRequiredView(source, R.id.submit_btn_rl, "field 'mSubmitBtnRl'");
    target.mSubmitBtnRl = finder.castView(view, R.id.submit_btn_rl, "field 'mSubmitBtnRl'");
    view = finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
    target.mPhotoRv = finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
  }

  /**
   * Clears exactly the fields that bind filled, dropping the activity's references to its views.
   * Any of these fields read after this call is null.
   */
  @Override public void unbind(T target) {
    target.mHeadview = null;
    target.mPeidianfangNameEt = null;
    target.mShebeiNameEt = null;
    target.mXunshirongEt = null;
    target.mXunshineirongLeftTv = null;
    target.mJianxiuneirongFl = null;
    target.mXunshiriqiEt = null;
    target.mArrowRightImg = null;
    target.mFaxianrenEt = null;
    target.mSuoshudanweiEt = null;
    target.mLianxifangshiEt = null;
    target.mUserSynopsis = null;
    target.mTvLeftNum = null;
    target.mCommonBtn = null;
    target.mBtnL = null;
    target.mSubmitBtnRl = null;
    target.mPhotoRv = null;
  }
}
