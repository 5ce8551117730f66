/*
 * Connects each view field of OrderManagerAdapterViewHolder to its view in the inflated row by id,
 * and clears those fields again on unbind.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi.model;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class XiushiListAdapter$OrderManagerAdapterViewHolder$$ViewBinder<T extends XiushiListAdapter.OrderManagerAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the row layout lacks the id, the finder throws and names the
    // quoted field in its message, so a layout and holder that drift apart fail when the row is
    // bound instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.xiushi_title_tv, "field 'mXiushiTitleTv'");
    // castView converts the found View to the field's declared type, here a TextView; the last two
    // bindings give a RelativeLayout and a Button.
    target.mXiushiTitleTv = finder.castView(view, R.id.xiushi_title_tv, "field 'mXiushiTitleTv'");
    view = finder.findRequiredView(source, R.id.gongdan_name_tv, "field 'mGongdanNameTv'");
    target.mGongdanNameTv = finder.castView(view, R.id.gongdan_name_tv, "field 'mGongdanNameTv'");
    view = finder.findRequiredView(source, R.id.xiangmu_name_tv, "field 'mXiangmuNameTv'");
    target.mXiangmuNameTv = finder.castView(view, R.id.xiangmu_name_tv, "field 'mXiangmuNameTv'");
    view = finder.findRequiredView(source, R.id.peidianfang_name_tv, "field 'mPeidianfangNameTv'");
    target.mPeidianfangNameTv = finder.castView(view, R.id.peidianfang_name_tv, "field 'mPeidianfangNameTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.root_rl, "field 'mRootRl'");
    target.mRootRl = finder.castView(view, R.id.root_rl, "field 'mRootRl'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views; this list must name the
    // same seven fields that bind assigns.
    target.mXiushiTitleTv = null;
    target.mGongdanNameTv = null;
    target.mXiangmuNameTv = null;
    target.mPeidianfangNameTv = null;
    target.mTimeTv = null;
    target.mRootRl = null;
    target.mDelete = null;
  }
}
