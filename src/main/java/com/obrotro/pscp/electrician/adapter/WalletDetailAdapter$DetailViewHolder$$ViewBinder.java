/*
 * Finds the five views of a wallet detail row (type, amount, date, status text and arrow image)
 * and assigns them to the DetailViewHolder fields. unbind nulls the same five fields, so the
 * holder stops referencing the row's views.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WalletDetailAdapter$DetailViewHolder$$ViewBinder<T extends WalletDetailAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks a view up by id, failing with the field description if it is absent, then
    // casts it to the field's declared type. The ids and field names must match the holder's @Bind
    // annotations.
    view = finder.findRequiredView(source, R.id.detailType, "field 'detailType'");
    target.detailType = finder.castView(view, R.id.detailType, "field 'detailType'");
    view = finder.findRequiredView(source, R.id.detailAmount, "field 'detailAmount'");
    target.detailAmount = finder.castView(view, R.id.detailAmount, "field 'detailAmount'");
    view = finder.findRequiredView(source, R.id.detailDate, "field 'detailDate'");
    target.detailDate = finder.castView(view, R.id.detailDate, "field 'detailDate'");
    view = finder.findRequiredView(source, R.id.detailStatue, "field 'detailStatue'");
    target.detailStatue = finder.castView(view, R.id.detailStatue, "field 'detailStatue'");
    view = finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.imgArrow, "field 'imgArrow'");
  }

  @Override
  public void unbind(T target) {
    target.detailType = null;
    target.detailAmount = null;
    target.detailDate = null;
    target.detailStatue = null;
    target.imgArrow = null;
  }
}
