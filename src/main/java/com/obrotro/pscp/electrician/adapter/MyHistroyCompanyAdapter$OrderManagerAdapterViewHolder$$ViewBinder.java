/*
 * Binds the two TextView fields of MyHistroyCompanyAdapter.OrderManagerAdapterViewHolder to
 * company_name_tv and company_statu_tv in a source view, and clears them on unbind;
 * ButterKnife.bind in the holder's constructor reaches it through ButterKnife.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class MyHistroyCompanyAdapter$OrderManagerAdapterViewHolder$$ViewBinder<T extends MyHistroyCompanyAdapter.OrderManagerAdapterViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if either id is missing from the source view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.company_statu_tv, "field 'mCompanyStatuTv'");
    target.mCompanyStatuTv = finder.castView(view, R.id.company_statu_tv, "field 'mCompanyStatuTv'");
  }

  @Override public void unbind(T target) {
    target.mCompanyNameTv = null;
    target.mCompanyStatuTv = null;
  }
}
