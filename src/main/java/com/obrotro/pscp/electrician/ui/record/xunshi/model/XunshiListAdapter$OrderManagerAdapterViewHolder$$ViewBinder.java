/*
 * Attaches the eight views of one patrol list row to the matching fields of an
 * OrderManagerAdapterViewHolder, and detaches them again. bind runs through ButterKnife.bind when
 * the holder is constructed. Each field is looked up by id in source and cast to the field's
 * declared type. unbind clears the same eight fields.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi.model;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class XunshiListAdapter$OrderManagerAdapterViewHolder$$ViewBinder<T extends XunshiListAdapter.OrderManagerAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated row, so every id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.xunshi_title_tv, "field 'mXunshiTitleTv'");
    // castView converts the found view to the field's type taken from T, so a layout element of
    // another widget class fails here instead of later in convert.
    target.mXunshiTitleTv = finder.castView(view, R.id.xunshi_title_tv, "field 'mXunshiTitleTv'");
    view = finder.findRequiredView(source, R.id.gongdan_name_tv, "field 'mGongdanNameTv'");
    target.mGongdanNameTv = finder.castView(view, R.id.gongdan_name_tv, "field 'mGongdanNameTv'");
    view = finder.findRequiredView(source, R.id.xiangmu_name_tv, "field 'mXiangmuNameTv'");
    target.mXiangmuNameTv = finder.castView(view, R.id.xiangmu_name_tv, "field 'mXiangmuNameTv'");
    view = finder.findRequiredView(source, R.id.peidianfang_name_tv, "field 'mPeidianfangNameTv'");
    target.mPeidianfangNameTv = finder.castView(view, R.id.peidianfang_name_tv, "field 'mPeidianfangNameTv'");
    view = finder.findRequiredView(source, R.id.xunshi_status_tv, "field 'mXunshiStatusTv'");
    target.mXunshiStatusTv = finder.castView(view, R.id.xunshi_status_tv, "field 'mXunshiStatusTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.root_rl, "field 'mRootRl'");
    target.mRootRl = finder.castView(view, R.id.root_rl, "field 'mRootRl'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
  }

  @Override public void unbind(T target) {
    // After unbind these fields read as null, and the holder no longer keeps the row's views
    // reachable.
    target.mXunshiTitleTv = null;
    target.mGongdanNameTv = null;
    target.mXiangmuNameTv = null;
    target.mPeidianfangNameTv = null;
    target.mXunshiStatusTv = null;
    target.mTimeTv = null;
    target.mRootRl = null;
    target.mDelete = null;
  }
}
