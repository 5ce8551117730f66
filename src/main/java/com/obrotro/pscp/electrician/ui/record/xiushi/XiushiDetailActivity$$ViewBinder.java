/*
 * Binds the views of the repair-test record detail screen to fields of its activity, and clears
 * them again. bind looks up each view id in the source and casts it to the type of the matching
 * field, writing nineteen fields. unbind sets the same nineteen fields to null. bind must run
 * before any of these fields is read, and each field named here must keep matching a @Bind field
 * in the activity with the same id and a compatible type.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

/**
 * Generic over T, so a subclass of the activity can use the same binder. It writes the fields
 * directly, so they must stay visible within the package.
 */
public class XiushiDetailActivity$$ViewBinder<T extends XiushiDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines first finds the view and then
        // casts it into its target field.
        View view;
        view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
        target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
        view = finder.findRequiredView(source, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
        target.mPeidianfangNameEt = finder.castView(view, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
        view = finder.findRequiredView(source, R.id.shebei_name_et, "field 'mShebeiNameEt'");
        target.mShebeiNameEt = finder.castView(view, R.id.shebei_name_et, "field 'mShebeiNameEt'");
        view = finder.findRequiredView(source, R.id.xiushi_show_l, "field 'mXiushiShowL'");
        target.mXiushiShowL = finder.castView(view, R.id.xiushi_show_l, "field 'mXiushiShowL'");
        view = finder.findRequiredView(source, R.id.xiushineirong_et, "field 'mXiushineirongEt'");
        target.mXiushineirongEt = finder.castView(view, R.id.xiushineirong_et, "field 'mXiushineirongEt'");
        view = finder.findRequiredView(source, R.id.jianxiuneirong_left_tv, "field 'mJianxiuneirongLeftTv'");
        target.mJianxiuneirongLeftTv = finder.castView(view, R.id.jianxiuneirong_left_tv, "field 'mJianxiuneirongLeftTv'");
        view = finder.findRequiredView(source, R.id.jianxiuneirong_fl, "field 'mJianxiuneirongFl'");
        target.mJianxiuneirongFl = finder.castView(view, R.id.jianxiuneirong_fl, "field 'mJianxiuneirongFl'");
        view = finder.findRequiredView(source, R.id.faxianriqi_et, "field 'mFaxianriqiEt'");
        target.mFaxianriqiEt = finder.castView(view, R.id.faxianriqi_et, "field 'mFaxianriqiEt'");
        view = finder.findRequiredView(source, R.id.faxianren_et, "field 'mFaxianrenEt'");
        target.mFaxianrenEt = finder.castView(view, R.id.faxianren_et, "field 'mFaxianrenEt'");
        view = finder.findRequiredView(source, R.id.faxiandanwei_et, "field 'mFaxiandanweiEt'");
        target.mFaxiandanweiEt = finder.castView(view, R.id.faxiandanwei_et, "field 'mFaxiandanweiEt'");
        view = finder.findRequiredView(source, R.id.lianxifangshi_et, "field 'mLianxifangshiEt'");
        target.mLianxifangshiEt = finder.castView(view, R.id.lianxifangshi_et, "field 'mLianxifangshiEt'");
        view = finder.findRequiredView(source, R.id.yanshouren_tv, "field 'mYanshourenTv'");
        target.mYanshourenTv = finder.castView(view, R.id.yanshouren_tv, "field 'mYanshourenTv'");
        view = finder.findRequiredView(source, R.id.arrow_right_img, "field 'mArrowRightImg'");
        target.mArrowRightImg = finder.castView(view, R.id.arrow_right_img, "field 'mArrowRightImg'");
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
        // The photo grid is bound last. The first lookup that fails throws and leaves every later
        // field unset, so order only decides which missing view is reported.
        view = finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
        target.mPhotoRv = finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadview = null;
        target.mPeidianfangNameEt = null;
        target.mShebeiNameEt = null;
        target.mXiushiShowL = null;
        target.mXiushineirongEt = null;
        target.mJianxiuneirongLeftTv = null;
        target.mJianxiuneirongFl = null;
        target.mFaxianriqiEt = null;
        target.mFaxianrenEt = null;
        target.mFaxiandanweiEt = null;
        target.mLianxifangshiEt = null;
        target.mYanshourenTv = null;
        target.mArrowRightImg = null;
        target.mUserSynopsis = null;
        target.mTvLeftNum = null;
        target.mCommonBtn = null;
        target.mBtnL = null;
        target.mSubmitBtnRl = null;
        target.mPhotoRv = null;
    }
}
