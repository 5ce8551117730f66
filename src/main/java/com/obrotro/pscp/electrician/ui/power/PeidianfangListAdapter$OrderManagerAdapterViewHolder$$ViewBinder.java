/*
 * Binds the three views of one distribution room list row to the fields of
 * PeidianfangListAdapter's view holder, and clears them again on unbind.
 */
package com.obrotro.pscp.electrician.ui.power;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class PeidianfangListAdapter$OrderManagerAdapterViewHolder$$ViewBinder<T extends PeidianfangListAdapter.OrderManagerAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to its field's type. findRequiredView is the
   * Butter Knife call for a view that must exist, and the string names the field in any error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.peidianfang_rl, "field 'mPeidianfangRL'");
    target.mPeidianfangRL = finder.castView(view, R.id.peidianfang_rl, "field 'mPeidianfangRL'");
    view = finder.findRequiredView(source, R.id.ckb_choose, "field 'mCkbChoose'");
    target.mCkbChoose = finder.castView(view, R.id.ckb_choose, "field 'mCkbChoose'");
    view = finder.findRequiredView(source, R.id.peidifang_name_tv, "field 'mPeidifangNameTv'");
    target.mPeidifangNameTv = finder.castView(view, R.id.peidifang_name_tv, "field 'mPeidifangNameTv'");
  }

  /**
   * Nulls the same three fields so the holder keeps no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mPeidianfangRL = null;
    target.mCkbChoose = null;
    target.mPeidifangNameTv = null;
  }
}
