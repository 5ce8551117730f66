/*
 * Connects a SocietyAuthActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target. For the twelve photo and
 * delete views and for the submit container, it also attaches a debouncing click listener that
 * forwards to the target's img or btnL method. unbind sets the same fields back to null so the
 * activity stops holding the views. bind must run before any bound field is read, and after unbind
 * every field it assigned is null again.
 */
package com.obrotro.pscp.electrician.ui.society.tab.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

/**
 * Generic over T, so one binder also serves subclasses of the activity. Because it writes target
 * fields directly from this package, those fields cannot be private in the activity.
 */
public class SocietyAuthActivity$$ViewBinder<T extends SocietyAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field is cast from it before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails, naming the quoted field, when the id is not in the source. Every id
    // listed here must therefore exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.headview, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.authName, "field 'mAuthName'");
    target.mAuthName = finder.castView(view, R.id.authName, "field 'mAuthName'");
    // The field mAuthId is bound to the view whose id is companyNameEv. The quoted description
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.companyNameEv, "field 'mAuthId'");
    target.mAuthId = finder.castView(view, R.id.companyNameEv, "field 'mAuthId'");
    // For views that also carry a click handler, the description names both the field and the
    // method, so a lookup failure points at both bindings.
    view = finder.findRequiredView(source, R.id.mShenfenzhengZhengmianImg, "field 'mMShenfenzhengZhengmianImg' and method 'img'");
    target.mMShenfenzhengZhengmianImg = finder.castView(view, R.id.mShenfenzhengZhengmianImg, "field 'mMShenfenzhengZhengmianImg'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches img
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve image and delete views share the single img handler, which switches on the
        // clicked view's id. The view is therefore passed through unchanged.
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mShenfenzhengZhengmianDelImg, "field 'mMShenfenzhengZhengmianDelImg' and method 'img'");
    target.mMShenfenzhengZhengmianDelImg = finder.castView(view, R.id.mShenfenzhengZhengmianDelImg, "field 'mMShenfenzhengZhengmianDelImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mShenfenzhengFanmianImg, "field 'mMShenfenzhengFanmianImg' and method 'img'");
    target.mMShenfenzhengFanmianImg = finder.castView(view, R.id.mShenfenzhengFanmianImg, "field 'mMShenfenzhengFanmianImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mShenfenzhengFanmianDelImg, "field 'mMShenfenzhengFanmianDelImg' and method 'img'");
    target.mMShenfenzhengFanmianDelImg = finder.castView(view, R.id.mShenfenzhengFanmianDelImg, "field 'mMShenfenzhengFanmianDelImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zizhi_1Img, "field 'mZizhi1Img' and method 'img'");
    target.mZizhi1Img = finder.castView(view, R.id.zizhi_1Img, "field 'mZizhi1Img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zizhi_1DelImg, "field 'mZizhi1DelImg' and method 'img'");
    target.mZizhi1DelImg = finder.castView(view, R.id.zizhi_1DelImg, "field 'mZizhi1DelImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    // Container layouts such as this one are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.zizhi_1L, "field 'mZizhi1L'");
    target.mZizhi1L = finder.castView(view, R.id.zizhi_1L, "field 'mZizhi1L'");
    view = finder.findRequiredView(source, R.id.zizhi_2Img, "field 'mZizhi2Img' and method 'img'");
    target.mZizhi2Img = finder.castView(view, R.id.zizhi_2Img, "field 'mZizhi2Img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zizhi_2DelImg, "field 'mZizhi2DelImg' and method 'img'");
    target.mZizhi2DelImg = finder.castView(view, R.id.zizhi_2DelImg, "field 'mZizhi2DelImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zizhi_2L, "field 'mZizhi2L'");
    target.mZizhi2L = finder.castView(view, R.id.zizhi_2L, "field 'mZizhi2L'");
    view = finder.findRequiredView(source, R.id.zizhi_3Img, "field 'mZizhi3Img' and method 'img'");
    target.mZizhi3Img = finder.castView(view, R.id.zizhi_3Img, "field 'mZizhi3Img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zizhi_3DelImg, "field 'mZizhi3DelImg' and method 'img'");
    target.mZizhi3DelImg = finder.castView(view, R.id.zizhi_3DelImg, "field 'mZizhi3DelImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zizhi_3L, "field 'mZizhi3L'");
    target.mZizhi3L = finder.castView(view, R.id.zizhi_3L, "field 'mZizhi3L'");
    view = finder.findRequiredView(source, R.id.zizhi_4Img, "field 'mZizhi4Img' and method 'img'");
    target.mZizhi4Img = finder.castView(view, R.id.zizhi_4Img, "field 'mZizhi4Img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zizhi_4DelImg, "field 'mZizhi4DelImg' and method 'img'");
    target.mZizhi4DelImg = finder.castView(view, R.id.zizhi_4DelImg, "field 'mZizhi4DelImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img(p0);
      }
    });
    // Every lookup is independent, so the order of mZizhi34L and mZizhi4L here has no effect on
    // the result.
    view = finder.findRequiredView(source, R.id.zizhi_34L, "field 'mZizhi34L'");
    target.mZizhi34L = finder.castView(view, R.id.zizhi_34L, "field 'mZizhi34L'");
    view = finder.findRequiredView(source, R.id.zizhi_4L, "field 'mZizhi4L'");
    target.mZizhi4L = finder.castView(view, R.id.zizhi_4L, "field 'mZizhi4L'");
    view = finder.findRequiredView(source, R.id.certificate_1L, "field 'mCertificate1L'");
    target.mCertificate1L = finder.castView(view, R.id.certificate_1L, "field 'mCertificate1L'");
    // mCommonBtn itself gets no listener. Taps are received by its container btnL, bound next.
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'mCommonBtn'");
    target.mCommonBtn = finder.castView(view, R.id.commonBtn, "field 'mCommonBtn'");
    view = finder.findRequiredView(source, R.id.btnL, "field 'mBtnL' and method 'btnL'");
    target.mBtnL = finder.castView(view, R.id.btnL, "field 'mBtnL'");
    // btnL takes no argument, so this listener discards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnL();
      }
    });
    view = finder.findRequiredView(source, R.id.authStatueTv, "field 'mAuthStatueTv'");
    target.mAuthStatueTv = finder.castView(view, R.id.authStatueTv, "field 'mAuthStatueTv'");
    view = finder.findRequiredView(source, R.id.authStatueElecTv, "field 'mAuthStatueElecTv'");
    target.mAuthStatueElecTv = finder.castView(view, R.id.authStatueElecTv, "field 'mAuthStatueElecTv'");
    view = finder.findRequiredView(source, R.id.elec_certi_l, "field 'mElecCertiL'");
    target.mElecCertiL = finder.castView(view, R.id.elec_certi_l, "field 'mElecCertiL'");
    // mPhotoRv is only cast and stored here. Its layout manager and adapter are set later by the
    // activity.
    view = finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
    target.mPhotoRv = finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
  }

  /**
   * Clears exactly the fields assigned in bind, one for one. The click listeners set in bind are
   * not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mAuthName = null;
    target.mAuthId = null;
    target.mMShenfenzhengZhengmianImg = null;
    target.mMShenfenzhengZhengmianDelImg = null;
    target.mMShenfenzhengFanmianImg = null;
    target.mMShenfenzhengFanmianDelImg = null;
    target.mZizhi1Img = null;
    target.mZizhi1DelImg = null;
    target.mZizhi1L = null;
    target.mZizhi2Img = null;
    target.mZizhi2DelImg = null;
    target.mZizhi2L = null;
    target.mZizhi3Img = null;
    target.mZizhi3DelImg = null;
    target.mZizhi3L = null;
    target.mZizhi4Img = null;
    target.mZizhi4DelImg = null;
    target.mZizhi34L = null;
    target.mZizhi4L = null;
    target.mCertificate1L = null;
    target.mCommonBtn = null;
    target.mBtnL = null;
    target.mAuthStatueTv = null;
    target.mAuthStatueElecTv = null;
    target.mElecCertiL = null;
    target.mPhotoRv = null;
  }
}
