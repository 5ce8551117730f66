/*
 * Binds the views of QuexianRepairDetailActivity's layout into the activity's fields for
 * ButterKnife, and releases them again. bind runs one lookup-and-cast pair per field against the
 * given source, and unbind clears the same fields. A field added to one method therefore needs its
 * twin in the other.
 */
package com.obrotro.pscp.electrician.ui.record.quexian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

/**
 * The type bound T extends the activity so that the assignments below can reach its fields. Those
 * fields have no access modifier and are reachable here only because both classes share a package.
 */
public class QuexianRepairDetailActivity$$ViewBinder<T extends QuexianRepairDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how a view is found in source. Each string argument names the field, and
   * ButterKnife uses it in its error when the id is absent or the view has the wrong type. Every
   * view is looked up with findRequiredView, so a layout missing any one of these ids fails here
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each view is stored into its field right
    // after it is found, so overwriting the reference loses nothing.
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    // castView converts the view to the field's declared type, here HeadCustomeView. A view of
    // another class therefore fails at bind time rather than when the activity first uses the
    // field.
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
    target.mPeidianfangNameEt = finder.castView(view, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
    view = finder.findRequiredView(source, R.id.shebei_name_et, "field 'mShebeiNameEt'");
    target.mShebeiNameEt = finder.castView(view, R.id.shebei_name_et, "field 'mShebeiNameEt'");
    view = finder.findRequiredView(source, R.id.quexianneirong_et, "field 'mQuexianneirongEt'");
    target.mQuexianneirongEt = finder.castView(view, R.id.quexianneirong_et, "field 'mQuexianneirongEt'");
    view = finder.findRequiredView(source, R.id.faxianriqi_et, "field 'mFaxianriqiEt'");
    target.mFaxianriqiEt = finder.castView(view, R.id.faxianriqi_et, "field 'mFaxianriqiEt'");
    view = finder.findRequiredView(source, R.id.faxianren_et, "field 'mFaxianrenEt'");
    target.mFaxianrenEt = finder.castView(view, R.id.faxianren_et, "field 'mFaxianrenEt'");
    view = finder.findRequiredView(source, R.id.faxiandanwei_et, "field 'mFaxiandanweiEt'");
    target.mFaxiandanweiEt = finder.castView(view, R.id.faxiandanwei_et, "field 'mFaxiandanweiEt'");
    view = finder.findRequiredView(source, R.id.lianxifangshi_et, "field 'mLianxifangshiEt'");
    target.mLianxifangshiEt = finder.castView(view, R.id.lianxifangshi_et, "field 'mLianxifangshiEt'");
    view = finder.findRequiredView(source, R.id.zhenggairiqi_tv, "field 'mZhenggairiqiTv'");
    target.mZhenggairiqiTv = finder.castView(view, R.id.zhenggairiqi_tv, "field 'mZhenggairiqiTv'");
    view = finder.findRequiredView(source, R.id.yanshouren_tv, "field 'mYanshourenTv'");
    target.mYanshourenTv = finder.castView(view, R.id.yanshouren_tv, "field 'mYanshourenTv'");
    view = finder.findRequiredView(source, R.id.arrow_right_img, "field 'mArrowRightImg'");
    target.mArrowRightImg = finder.castView(view, R.id.arrow_right_img, "field 'mArrowRightImg'");
    view = finder.findRequiredView(source, R.id.userSynopsis, "field 'mUserSynopsis'");
    target.mUserSynopsis = finder.castView(view, R.id.userSynopsis, "field 'mUserSynopsis'");
    view = finder.findRequiredView(source, R.id.tv_left_num, "field 'mTvLeftNum'");
    target.mTvLeftNum = finder.castView(view, R.id.tv_left_num, "field 'mTvLeftNum'");
    // The field for commonBtn is declared as a TextView, so any view that is a TextView passes
    // this cast.
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'mCommonBtn'");
    target.mCommonBtn = finder.castView(view, R.id.commonBtn, "field 'mCommonBtn'");
    view = finder.findRequiredView(source, R.id.btnL, "field 'mBtnL'");
    target.mBtnL = finder.castView(view, R.id.btnL, "field 'mBtnL'");
    view = finder.findRequiredView(source, R.id.beizhu_tv, "field 'mBeizhuTv'");
    target.mBeizhuTv = finder.castView(view, R.id.beizhu_tv, "field 'mBeizhuTv'");
    view = finder.findRequiredView(source, R.id.xiufubeizhu_tv, "field 'mXiufubeizhuTv'");
    target.mXiufubeizhuTv = finder.castView(view, R.id.xiufubeizhu_tv, "field 'mXiufubeizhuTv'");
    view = finder.findRequiredView(source, R.id.yizhenggai_l, "field 'mYizhenggaiL'");
    target.mYizhenggaiL = finder.castView(view, R.id.yizhenggai_l, "field 'mYizhenggaiL'");
    view = finder.findRequiredView(source, R.id.xiufubeizhu_edit_fl, "field 'mXiufubeizhuEditFl'");
    target.mXiufubeizhuEditFl = finder.castView(view, R.id.xiufubeizhu_edit_fl, "field 'mXiufubeizhuEditFl'");
    view = finder.findRequiredView(source, R.id.xiufubeizhu_edit_submit_rl, "field 'mXiufubeizhuEditSubmitRl'");
    target.mXiufubeizhuEditSubmitRl = finder.castView(view, R.id.xiufubeizhu_edit_submit_rl, "field 'mXiufubeizhuEditSubmitRl'");
    view = finder.findRequiredView(source, R.id.quexian_xiufubeizhu_rl, "field 'mQuexianXiufubeizhuRl'");
    target.mQuexianXiufubeizhuRl = finder.castView(view, R.id.quexian_xiufubeizhu_rl, "field 'mQuexianXiufubeizhuRl'");
    // Both RecyclerView lookups come last. The activity gives them layout managers and adapters
    // later, in initData and setData.
    view = finder.findRequiredView(source, R.id.photo_rv_quexian, "field 'mPhotoRvQuexian'");
    target.mPhotoRvQuexian = finder.castView(view, R.id.photo_rv_quexian, "field 'mPhotoRvQuexian'");
    view = finder.findRequiredView(source, R.id.photo_rv_zhenggai, "field 'mPhotoRvZhenggai'");
    target.mPhotoRvZhenggai = finder.castView(view, R.id.photo_rv_zhenggai, "field 'mPhotoRvZhenggai'");
  }

  /**
   * Clears each of the 23 fields that bind set, in the same order, so the target holds no view
   * references afterwards. It only assigns fields and never looks at a view.
   */
  @Override public void unbind(T target) {
    target.mHeadview = null;
    target.mPeidianfangNameEt = null;
    target.mShebeiNameEt = null;
    target.mQuexianneirongEt = null;
    target.mFaxianriqiEt = null;
    target.mFaxianrenEt = null;
    target.mFaxiandanweiEt = null;
    target.mLianxifangshiEt = null;
    target.mZhenggairiqiTv = null;
    target.mYanshourenTv = null;
    target.mArrowRightImg = null;
    target.mUserSynopsis = null;
    target.mTvLeftNum = null;
    target.mCommonBtn = null;
    target.mBtnL = null;
    target.mBeizhuTv = null;
    target.mXiufubeizhuTv = null;
    target.mYizhenggaiL = null;
    target.mXiufubeizhuEditFl = null;
    target.mXiufubeizhuEditSubmitRl = null;
    target.mQuexianXiufubeizhuRl = null;
    target.mPhotoRvQuexian = null;
    target.mPhotoRvZhenggai = null;
  }
}
