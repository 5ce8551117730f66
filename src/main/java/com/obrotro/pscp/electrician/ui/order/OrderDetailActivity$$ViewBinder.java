/*
 * Connects each layout view that OrderDetailActivity needs to the matching field on that activity,
 * and sends clicks on ten row views to its viewClick method. bind looks up each id in source
 * through the Finder, casts the view to the field's type and assigns it straight into the target,
 * so those fields must stay non-private and in this package. unbind later sets every one of those
 * fields back to null. The two methods must cover the same fields. Every lookup is required, so
 * the activity's layout must contain each id before bind runs.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class OrderDetailActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.order.OrderDetailActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches. findRequiredView throws an IllegalStateException
   * whose message carries the quoted description if an id is missing. A layout that lacks any of
   * these ids therefore stops binding at that point, and only the fields before it have been
   * assigned.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView or setOnClickListener has to use it
    // before the next findRequiredView overwrites it.
    View view;
    // castView casts to the type the target field declares, here HeadCustomeView. If the layout
    // holds a different view class, it throws an IllegalStateException with the same description.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.ordertitle_tv, "field 'mOrdertitleTv'");
    target.mOrdertitleTv = finder.castView(view, R.id.ordertitle_tv, "field 'mOrdertitleTv'");
    view = finder.findRequiredView(source, R.id.orderstatue_tv, "field 'mOrderstatueTv'");
    target.mOrderstatueTv = finder.castView(view, R.id.orderstatue_tv, "field 'mOrderstatueTv'");
    view = finder.findRequiredView(source, R.id.worktime_tv, "field 'mWorktimeTv'");
    target.mWorktimeTv = finder.castView(view, R.id.worktime_tv, "field 'mWorktimeTv'");
    view = finder.findRequiredView(source, R.id.orderno_tv, "field 'mOrdernoTv'");
    target.mOrdernoTv = finder.castView(view, R.id.orderno_tv, "field 'mOrdernoTv'");
    view = finder.findRequiredView(source, R.id.ordertype_tv, "field 'mOrdertypeTv'");
    target.mOrdertypeTv = finder.castView(view, R.id.ordertype_tv, "field 'mOrdertypeTv'");
    view = finder.findRequiredView(source, R.id.ordername_tv, "field 'mOrdernameTv'");
    target.mOrdernameTv = finder.castView(view, R.id.ordername_tv, "field 'mOrdernameTv'");
    view = finder.findRequiredView(source, R.id.orderfee_tv, "field 'mOrderfeeTv'");
    target.mOrderfeeTv = finder.castView(view, R.id.orderfee_tv, "field 'mOrderfeeTv'");
    view = finder.findRequiredView(source, R.id.ordertime_tv, "field 'mOrdertimeTv'");
    target.mOrdertimeTv = finder.castView(view, R.id.ordertime_tv, "field 'mOrdertimeTv'");
    view = finder.findRequiredView(source, R.id.orderleader_tv, "field 'mOrderleaderTv'");
    target.mOrderleaderTv = finder.castView(view, R.id.orderleader_tv, "field 'mOrderleaderTv'");
    view = finder.findRequiredView(source, R.id.orderpandan_tv, "field 'mOrderpandanTv'");
    target.mOrderpandanTv = finder.castView(view, R.id.orderpandan_tv, "field 'mOrderpandanTv'");
    view = finder.findRequiredView(source, R.id.programname_tv, "field 'mProgramnameTv'");
    target.mProgramnameTv = finder.castView(view, R.id.programname_tv, "field 'mProgramnameTv'");
    view = finder.findRequiredView(source, R.id.paidandanwei_tv, "field 'mPaidandanweiTv'");
    target.mPaidandanweiTv = finder.castView(view, R.id.paidandanwei_tv, "field 'mPaidandanweiTv'");
    view = finder.findRequiredView(source, R.id.paidandanweifuzeren_tv, "field 'mPaidandanweifuzerenTv'");
    target.mPaidandanweifuzerenTv = finder.castView(view, R.id.paidandanweifuzeren_tv, "field 'mPaidandanweifuzerenTv'");
    view = finder.findRequiredView(source, R.id.yezhudanwei_tv, "field 'mYezhudanweiTv'");
    target.mYezhudanweiTv = finder.castView(view, R.id.yezhudanwei_tv, "field 'mYezhudanweiTv'");
    view = finder.findRequiredView(source, R.id.yezhudanweifuzeren_tv, "field 'mYezhudanweifuzerenTv'");
    target.mYezhudanweifuzerenTv = finder.castView(view, R.id.yezhudanweifuzeren_tv, "field 'mYezhudanweifuzerenTv'");
    view = finder.findRequiredView(source, R.id.yezhudanweilianxidizhi_tv, "field 'mYezhudanweilianxidizhiTv'");
    target.mYezhudanweilianxidizhiTv = finder.castView(view, R.id.yezhudanweilianxidizhi_tv, "field 'mYezhudanweilianxidizhiTv'");
    view = finder.findRequiredView(source, R.id.weixianyouhaiyinsu_tv, "field 'mWeixianyouhaiyinsuTv'");
    target.mWeixianyouhaiyinsuTv = finder.castView(view, R.id.weixianyouhaiyinsu_tv, "field 'mWeixianyouhaiyinsuTv'");
    view = finder.findRequiredView(source, R.id.weixianyouhaiyinsu_view, "field 'mWeixianyouhaiyinsuView'");
    // The two underline fields are declared as plain View, so the found view is assigned as it is,
    // without castView.
    target.mWeixianyouhaiyinsuView = view;
    // The description names both the field and viewClick because this row is bound and also
    // clickable. The same text would appear in the exception if the id were missing.
    view = finder.findRequiredView(source, R.id.weixianyouhaiyinsu_rl, "field 'mWeixianyouhaiyinsuRl' and method 'viewClick'");
    target.mWeixianyouhaiyinsuRl = finder.castView(view, R.id.weixianyouhaiyinsu_rl, "field 'mWeixianyouhaiyinsuRl'");
    // Clicks go through ButterKnife's DebouncingOnClickListener. It drops further clicks on any
    // debounced view until it re-enables itself on the next pass of the main-thread message loop,
    // so a fast double tap triggers viewClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Each listener forwards the clicked view, and all ten call the same method, so
          // viewClick can tell the rows apart only by view.getId().
          target.viewClick(p0);
        }
      });
    // The tool tab's label, underline and clickable row follow the same three-view pattern as the
    // hazard tab above. setWeixianAndShebeiShow in the activity switches between the two tabs.
    view = finder.findRequiredView(source, R.id.xiedaishebei_tv, "field 'mXiedaishebeiTv'");
    target.mXiedaishebeiTv = finder.castView(view, R.id.xiedaishebei_tv, "field 'mXiedaishebeiTv'");
    view = finder.findRequiredView(source, R.id.xiedaishebei_view, "field 'mXiedaishebeiView'");
    target.mXiedaishebeiView = view;
    view = finder.findRequiredView(source, R.id.xiedaishebei_rl, "field 'mXiedaishebeiRl' and method 'viewClick'");
    target.mXiedaishebeiRl = finder.castView(view, R.id.xiedaishebei_rl, "field 'mXiedaishebeiRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    // Each tab has a MultiLineChooseLayout for its items inside a LinearLayout. The activity fills
    // the inner layout and shows or hides the outer one to switch tabs.
    view = finder.findRequiredView(source, R.id.weixianyouhaiyinsu_flowlayout, "field 'mWeixianyouhaiyinsuFlowlayout'");
    target.mWeixianyouhaiyinsuFlowlayout = finder.castView(view, R.id.weixianyouhaiyinsu_flowlayout, "field 'mWeixianyouhaiyinsuFlowlayout'");
    view = finder.findRequiredView(source, R.id.weixianyouhaiyinsu_ll_flowlayout, "field 'mWeixianyouhaiyinsuLlFlowlayout'");
    target.mWeixianyouhaiyinsuLlFlowlayout = finder.castView(view, R.id.weixianyouhaiyinsu_ll_flowlayout, "field 'mWeixianyouhaiyinsuLlFlowlayout'");
    view = finder.findRequiredView(source, R.id.xiedaishebei_flowlayout, "field 'mXiedaishebeiFlowlayout'");
    target.mXiedaishebeiFlowlayout = finder.castView(view, R.id.xiedaishebei_flowlayout, "field 'mXiedaishebeiFlowlayout'");
    view = finder.findRequiredView(source, R.id.xiedaishebei_ll_flowlayout, "field 'mXiedaishebeiLlFlowlayout'");
    target.mXiedaishebeiLlFlowlayout = finder.castView(view, R.id.xiedaishebei_ll_flowlayout, "field 'mXiedaishebeiLlFlowlayout'");
    // The remaining clickable rows repeat the same find, cast and listener steps. Only their ids
    // differ.
    view = finder.findRequiredView(source, R.id.gongdanmiaoshu_rl, "field 'mGongdanmiaoshuRl' and method 'viewClick'");
    target.mGongdanmiaoshuRl = finder.castView(view, R.id.gongdanmiaoshu_rl, "field 'mGongdanmiaoshuRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gongzuodizhi_rl, "field 'mGongzuodizhiRl' and method 'viewClick'");
    target.mGongzuodizhiRl = finder.castView(view, R.id.gongzuodizhi_rl, "field 'mGongzuodizhiRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.quexianliebiao_rl, "field 'mQuexianliebiaoRl' and method 'viewClick'");
    target.mQuexianliebiaoRl = finder.castView(view, R.id.quexianliebiao_rl, "field 'mQuexianliebiaoRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shehuidiangong_rl, "field 'mShehuidiangongRl' and method 'viewClick'");
    target.mShehuidiangongRl = finder.castView(view, R.id.shehuidiangong_rl, "field 'mShehuidiangongRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gongdanpingjia_rl, "field 'mGongdanpingjiaRl' and method 'viewClick'");
    target.mGongdanpingjiaRl = finder.castView(view, R.id.gongdanpingjia_rl, "field 'mGongdanpingjiaRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.orderCompanyL, "field 'mOrderCompanyL'");
    target.mOrderCompanyL = finder.castView(view, R.id.orderCompanyL, "field 'mOrderCompanyL'");
    view = finder.findRequiredView(source, R.id.ordernoshow_tv, "field 'mOrdernoshowTv'");
    target.mOrdernoshowTv = finder.castView(view, R.id.ordernoshow_tv, "field 'mOrdernoshowTv'");
    view = finder.findRequiredView(source, R.id.orderno_ll, "field 'mOrdernoLl'");
    target.mOrdernoLl = finder.castView(view, R.id.orderno_ll, "field 'mOrdernoLl'");
    view = finder.findRequiredView(source, R.id.ordertyp, "field 'mOrdertyp'");
    target.mOrdertyp = finder.castView(view, R.id.ordertyp, "field 'mOrdertyp'");
    view = finder.findRequiredView(source, R.id.ordername_ll, "field 'mOrdernameLl'");
    target.mOrdernameLl = finder.castView(view, R.id.ordername_ll, "field 'mOrdernameLl'");
    view = finder.findRequiredView(source, R.id.orderfee_ll, "field 'mOrderfeeLl'");
    target.mOrderfeeLl = finder.castView(view, R.id.orderfee_ll, "field 'mOrderfeeLl'");
    view = finder.findRequiredView(source, R.id.ordertime_ll, "field 'mOrdertimeLl'");
    target.mOrdertimeLl = finder.castView(view, R.id.ordertime_ll, "field 'mOrdertimeLl'");
    view = finder.findRequiredView(source, R.id.orderleader_ll, "field 'mOrderleaderLl'");
    target.mOrderleaderLl = finder.castView(view, R.id.orderleader_ll, "field 'mOrderleaderLl'");
    view = finder.findRequiredView(source, R.id.orderpaidan_ll, "field 'mOrderpaidanLl'");
    target.mOrderpaidanLl = finder.castView(view, R.id.orderpaidan_ll, "field 'mOrderpaidanLl'");
    view = finder.findRequiredView(source, R.id.orderaddress_tv, "field 'mOrderaddressTv'");
    target.mOrderaddressTv = finder.castView(view, R.id.orderaddress_tv, "field 'mOrderaddressTv'");
    view = finder.findRequiredView(source, R.id.addressarrowright_img, "field 'mAddressarrowrightImg'");
    target.mAddressarrowrightImg = finder.castView(view, R.id.addressarrowright_img, "field 'mAddressarrowrightImg'");
    // The record buttons, the two operation buttons and the operation bar get no listener here.
    // The activity attaches click handlers to them at run time, based on the order's status.
    view = finder.findRequiredView(source, R.id.record1Btn, "field 'mRecord1Btn'");
    target.mRecord1Btn = finder.castView(view, R.id.record1Btn, "field 'mRecord1Btn'");
    view = finder.findRequiredView(source, R.id.record2Btn, "field 'mRecord2Btn'");
    target.mRecord2Btn = finder.castView(view, R.id.record2Btn, "field 'mRecord2Btn'");
    view = finder.findRequiredView(source, R.id.operationLeftBtn, "field 'operationLeftBtn'");
    target.operationLeftBtn = finder.castView(view, R.id.operationLeftBtn, "field 'operationLeftBtn'");
    view = finder.findRequiredView(source, R.id.operationRightBtn, "field 'operationRightBtn'");
    target.operationRightBtn = finder.castView(view, R.id.operationRightBtn, "field 'operationRightBtn'");
    view = finder.findRequiredView(source, R.id.operationL, "field 'operationL'");
    target.operationL = finder.castView(view, R.id.operationL, "field 'operationL'");
    view = finder.findRequiredView(source, R.id.jianxiuxiangmu_rl, "field 'mJianxiuxiangmuRl' and method 'viewClick'");
    target.mJianxiuxiangmuRl = finder.castView(view, R.id.jianxiuxiangmu_rl, "field 'mJianxiuxiangmuRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.anquancuoshi_rl, "field 'mAnquancuoshiRl' and method 'viewClick'");
    target.mAnquancuoshiRl = finder.castView(view, R.id.anquancuoshi_rl, "field 'mAnquancuoshiRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xuqiumiaoshu_rl, "field 'mXuqiumiaoshuRl' and method 'viewClick'");
    target.mXuqiumiaoshuRl = finder.castView(view, R.id.xuqiumiaoshu_rl, "field 'mXuqiumiaoshuRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewClick(p0);
        }
      });
    // These are the settlement views: work-time and fee text, the fee block that the activity
    // shows only to worker-role users, and the total text shown once settlement finishes.
    view = finder.findRequiredView(source, R.id.orderFeeDays, "field 'orderFeeDays'");
    target.orderFeeDays = finder.castView(view, R.id.orderFeeDays, "field 'orderFeeDays'");
    view = finder.findRequiredView(source, R.id.orderFee, "field 'orderFee'");
    target.orderFee = finder.castView(view, R.id.orderFee, "field 'orderFee'");
    view = finder.findRequiredView(source, R.id.checkname_tv, "field 'mChecknameTv'");
    target.mChecknameTv = finder.castView(view, R.id.checkname_tv, "field 'mChecknameTv'");
    view = finder.findRequiredView(source, R.id.orderFeeConfirm, "field 'orderFeeConfirm'");
    target.orderFeeConfirm = finder.castView(view, R.id.orderFeeConfirm, "field 'orderFeeConfirm'");
    view = finder.findRequiredView(source, R.id.textFee, "field 'mTextFee'");
    target.mTextFee = finder.castView(view, R.id.textFee, "field 'mTextFee'");
  }

  /**
   * Clears every field that bind set, so the target stops referencing the view tree. The click
   * listeners stay attached to the views themselves, and reading any of these fields afterwards
   * gives null.
   */
  @Override
  public void unbind(final T target) {
    target.mHeadview = null;
    target.mOrdertitleTv = null;
    target.mOrderstatueTv = null;
    target.mWorktimeTv = null;
    target.mOrdernoTv = null;
    target.mOrdertypeTv = null;
    target.mOrdernameTv = null;
    target.mOrderfeeTv = null;
    target.mOrdertimeTv = null;
    target.mOrderleaderTv = null;
    target.mOrderpandanTv = null;
    target.mProgramnameTv = null;
    target.mPaidandanweiTv = null;
    target.mPaidandanweifuzerenTv = null;
    target.mYezhudanweiTv = null;
    target.mYezhudanweifuzerenTv = null;
    target.mYezhudanweilianxidizhiTv = null;
    target.mWeixianyouhaiyinsuTv = null;
    target.mWeixianyouhaiyinsuView = null;
    target.mWeixianyouhaiyinsuRl = null;
    target.mXiedaishebeiTv = null;
    target.mXiedaishebeiView = null;
    target.mXiedaishebeiRl = null;
    target.mWeixianyouhaiyinsuFlowlayout = null;
    target.mWeixianyouhaiyinsuLlFlowlayout = null;
    target.mXiedaishebeiFlowlayout = null;
    target.mXiedaishebeiLlFlowlayout = null;
    target.mGongdanmiaoshuRl = null;
    target.mGongzuodizhiRl = null;
    target.mQuexianliebiaoRl = null;
    target.mShehuidiangongRl = null;
    target.mGongdanpingjiaRl = null;
    target.mOrderCompanyL = null;
    target.mOrdernoshowTv = null;
    target.mOrdernoLl = null;
    target.mOrdertyp = null;
    target.mOrdernameLl = null;
    target.mOrderfeeLl = null;
    target.mOrdertimeLl = null;
    target.mOrderleaderLl = null;
    target.mOrderpaidanLl = null;
    target.mOrderaddressTv = null;
    target.mAddressarrowrightImg = null;
    target.mRecord1Btn = null;
    target.mRecord2Btn = null;
    target.operationLeftBtn = null;
    target.operationRightBtn = null;
    target.operationL = null;
    target.mJianxiuxiangmuRl = null;
    target.mAnquancuoshiRl = null;
    target.mXuqiumiaoshuRl = null;
    target.orderFeeDays = null;
    target.orderFee = null;
    target.mChecknameTv = null;
    target.orderFeeConfirm = null;
    target.mTextFee = null;
  }
}
