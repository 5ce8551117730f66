/*
 * Connects each annotated view field of the patrol detail screen to its widget in the inflated
 * layout, and later clears those references. bind looks up every id through the ButterKnife
 * Finder, which fails if a required view is absent, and then casts the view to the field's
 * declared type. unbind sets the same nineteen fields back to null. This field list must match the
 * @Bind fields in XunshiDetailActivity one for one, so adding, renaming or retyping a bound view
 * there means changing both methods here.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class XunshiDetailActivity$$ViewBinder<T extends XunshiDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch holder reused for each lookup before the view is cast into its field.
        View view;
        // Each lookup is independent of the others, so the order of these pairs does not affect
        // the result.
        view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
        target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
        view = finder.findRequiredView(source, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
        target.mPeidianfangNameEt = finder.castView(view, R.id.peidianfang_name_et, "field 'mPeidianfangNameEt'");
        view = finder.findRequiredView(source, R.id.shebei_name_et, "field 'mShebeiNameEt'");
        target.mShebeiNameEt = finder.castView(view, R.id.shebei_name_et, "field 'mShebeiNameEt'");
        view = finder.findRequiredView(source, R.id.xunshineirong_et, "field 'mXunshineirongEt'");
        target.mXunshineirongEt = finder.castView(view, R.id.xunshineirong_et, "field 'mXunshineirongEt'");
        view = finder.findRequiredView(source, R.id.xiushi_show_l, "field 'mXiushiShowL'");
        target.mXiushiShowL = finder.castView(view, R.id.xiushi_show_l, "field 'mXiushiShowL'");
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
        // The photo grid is bound last. XunshiDetailActivity.initData gives it a layout manager
        // and an adapter only after binding has filled this field.
        view = finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
        target.mPhotoRv = finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
    }

    /**
     * Drops every bound reference so the activity no longer holds its views. The fields are null
     * afterwards, so any view code that runs on the target after this point would hit null fields.
     */
    @Override
    public void unbind(T target) {
        target.mHeadview = null;
        target.mPeidianfangNameEt = null;
        target.mShebeiNameEt = null;
        target.mXunshineirongEt = null;
        target.mXiushiShowL = null;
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
