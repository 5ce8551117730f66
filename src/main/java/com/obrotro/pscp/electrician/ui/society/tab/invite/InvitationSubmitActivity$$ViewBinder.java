/*
 * Wires the invitation-submit screen's views into an InvitationSubmitActivity. bind looks up each
 * view id in the source, casts it to the field's widget type and stores it in the matching target
 * field. For each of the twelve image and delete views, and for btnL, it also attaches a debounced
 * click listener. These listeners forward to target.img(view) or target.btnL(). unbind sets all 27
 * bound fields back to null, so views are not held past the screen's life.
 */
package com.obrotro.pscp.electrician.ui.society.tab.invite;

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
 * Binds any InvitationSubmitActivity subtype. It writes package-visible fields directly, so those
 * fields in the activity must stay non-private and keep these exact names and types.
 */
public class InvitationSubmitActivity$$ViewBinder<T extends InvitationSubmitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in order, and each lookup either succeeds or aborts the bind. If a view is
   * absent, or is not the field's widget type, Butter Knife's finder reports it using the quoted
   * description, such as "field 'mHeadView'". The fields assigned before the failure stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener therefore calls target directly and does
    // not capture this variable.
    View view;
    // findRequiredView demands a non-null view. castView then does the checked cast, so a layout
    // that changes a widget's type fails here rather than later in the activity.
    view = (View) finder.findRequiredView(source, R.id.headview, "field 'mHeadView'");
    target.mHeadView = (HeadCustomeView) finder.castView(view, R.id.headview, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.authName, "field 'mAuthName'");
    target.mAuthName = (EditText) finder.castView(view, R.id.authName, "field 'mAuthName'");
    // The layout id companyNameEv is stored in mAuthId. The id and the field name differ, so
    // renaming one does not rename the other.
    view = (View) finder.findRequiredView(source, R.id.companyNameEv, "field 'mAuthId'");
    target.mAuthId = (EditText) finder.castView(view, R.id.companyNameEv, "field 'mAuthId'");
    view = (View) finder.findRequiredView(source, R.id.mShenfenzhengZhengmianImg, "field 'mMShenfenzhengZhengmianImg' and method 'img'");
    target.mMShenfenzhengZhengmianImg = (ImageView) finder.castView(view, R.id.mShenfenzhengZhengmianImg, "field 'mMShenfenzhengZhengmianImg'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled and the listener re-enabled. This guards img() against opening the picker twice from
    // a double tap. The activity may later replace this listener on the image views.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    // Delete views route to the same img method as the image views. img tells them apart by the
    // clicked view's id, so each view must keep a distinct id.
    view = (View) finder.findRequiredView(source, R.id.mShenfenzhengZhengmianDelImg, "field 'mMShenfenzhengZhengmianDelImg' and method 'img'");
    target.mMShenfenzhengZhengmianDelImg = (ImageView) finder.castView(view, R.id.mShenfenzhengZhengmianDelImg, "field 'mMShenfenzhengZhengmianDelImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.mShenfenzhengFanmianImg, "field 'mMShenfenzhengFanmianImg' and method 'img'");
    target.mMShenfenzhengFanmianImg = (ImageView) finder.castView(view, R.id.mShenfenzhengFanmianImg, "field 'mMShenfenzhengFanmianImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.mShenfenzhengFanmianDelImg, "field 'mMShenfenzhengFanmianDelImg' and method 'img'");
    target.mMShenfenzhengFanmianDelImg = (ImageView) finder.castView(view, R.id.mShenfenzhengFanmianDelImg, "field 'mMShenfenzhengFanmianDelImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zizhi_1Img, "field 'mZizhi1Img' and method 'img'");
    target.mZizhi1Img = (ImageView) finder.castView(view, R.id.zizhi_1Img, "field 'mZizhi1Img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zizhi_1DelImg, "field 'mZizhi1DelImg' and method 'img'");
    target.mZizhi1DelImg = (ImageView) finder.castView(view, R.id.zizhi_1DelImg, "field 'mZizhi1DelImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    // Container layouts are bound without listeners. The activity only toggles their visibility or
    // reads them.
    view = (View) finder.findRequiredView(source, R.id.zizhi_1L, "field 'mZizhi1L'");
    target.mZizhi1L = (LinearLayout) finder.castView(view, R.id.zizhi_1L, "field 'mZizhi1L'");
    view = (View) finder.findRequiredView(source, R.id.zizhi_2Img, "field 'mZizhi2Img' and method 'img'");
    target.mZizhi2Img = (ImageView) finder.castView(view, R.id.zizhi_2Img, "field 'mZizhi2Img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zizhi_2DelImg, "field 'mZizhi2DelImg' and method 'img'");
    target.mZizhi2DelImg = (ImageView) finder.castView(view, R.id.zizhi_2DelImg, "field 'mZizhi2DelImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zizhi_2L, "field 'mZizhi2L'");
    target.mZizhi2L = (LinearLayout) finder.castView(view, R.id.zizhi_2L, "field 'mZizhi2L'");
    view = (View) finder.findRequiredView(source, R.id.zizhi_3Img, "field 'mZizhi3Img' and method 'img'");
    target.mZizhi3Img = (ImageView) finder.castView(view, R.id.zizhi_3Img, "field 'mZizhi3Img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zizhi_3DelImg, "field 'mZizhi3DelImg' and method 'img'");
    target.mZizhi3DelImg = (ImageView) finder.castView(view, R.id.zizhi_3DelImg, "field 'mZizhi3DelImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zizhi_3L, "field 'mZizhi3L'");
    target.mZizhi3L = (LinearLayout) finder.castView(view, R.id.zizhi_3L, "field 'mZizhi3L'");
    view = (View) finder.findRequiredView(source, R.id.zizhi_4Img, "field 'mZizhi4Img' and method 'img'");
    target.mZizhi4Img = (ImageView) finder.castView(view, R.id.zizhi_4Img, "field 'mZizhi4Img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zizhi_4DelImg, "field 'mZizhi4DelImg' and method 'img'");
    target.mZizhi4DelImg = (ImageView) finder.castView(view, R.id.zizhi_4DelImg, "field 'mZizhi4DelImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.img(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zizhi_34L, "field 'mZizhi34L'");
    target.mZizhi34L = (LinearLayout) finder.castView(view, R.id.zizhi_34L, "field 'mZizhi34L'");
    view = (View) finder.findRequiredView(source, R.id.certificate_1L, "field 'mCertificate1L'");
    target.mCertificate1L = (LinearLayout) finder.castView(view, R.id.certificate_1L, "field 'mCertificate1L'");
    view = (View) finder.findRequiredView(source, R.id.commonBtn, "field 'mCommonBtn'");
    target.mCommonBtn = (TextView) finder.castView(view, R.id.commonBtn, "field 'mCommonBtn'");
    // Only btnL gets a click handler for the bottom submit area. mCommonBtn, inside it, is bound
    // just for its text and colours, and taps on it do not trigger btnL here.
    view = (View) finder.findRequiredView(source, R.id.btnL, "field 'mBtnL' and method 'btnL'");
    target.mBtnL = (RelativeLayout) finder.castView(view, R.id.btnL, "field 'mBtnL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // btnL() takes no argument, unlike img, because the submit area has a single action.
          target.btnL();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.authStatueTv, "field 'mAuthStatueTv'");
    target.mAuthStatueTv = (TextView) finder.castView(view, R.id.authStatueTv, "field 'mAuthStatueTv'");
    view = (View) finder.findRequiredView(source, R.id.authStatueElecTv, "field 'mAuthStatueElecTv'");
    target.mAuthStatueElecTv = (TextView) finder.castView(view, R.id.authStatueElecTv, "field 'mAuthStatueElecTv'");
    view = (View) finder.findRequiredView(source, R.id.zizhi_4L, "field 'mZizhi4L'");
    target.mZizhi4L = (LinearLayout) finder.castView(view, R.id.zizhi_4L, "field 'mZizhi4L'");
    view = (View) finder.findRequiredView(source, R.id.elec_certi_l, "field 'mElecCertiL'");
    target.mElecCertiL = (LinearLayout) finder.castView(view, R.id.elec_certi_l, "field 'mElecCertiL'");
    view = (View) finder.findRequiredView(source, R.id.photo_rv, "field 'mPhotoRv'");
    target.mPhotoRv = (RecyclerView) finder.castView(view, R.id.photo_rv, "field 'mPhotoRv'");
  }

  /**
   * Clears every field that bind set, so the activity does not keep views after unbinding. Click
   * listeners are not removed from the views themselves.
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
    target.mCertificate1L = null;
    target.mCommonBtn = null;
    target.mBtnL = null;
    target.mAuthStatueTv = null;
    target.mAuthStatueElecTv = null;
    target.mZizhi4L = null;
    target.mElecCertiL = null;
    target.mPhotoRv = null;
  }
}
