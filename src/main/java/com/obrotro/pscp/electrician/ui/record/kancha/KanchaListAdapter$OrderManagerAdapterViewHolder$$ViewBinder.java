/*
 * Binds the time and content text views, the nested attachment RecyclerView and the root
 * LinearLayout of one survey list row into the fields of a
 * KanchaListAdapter.OrderManagerAdapterViewHolder by id.
 */
package com.obrotro.pscp.electrician.ui.record.kancha;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class KanchaListAdapter$OrderManagerAdapterViewHolder$$ViewBinder<T extends KanchaListAdapter.OrderManagerAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a row layout lacking one of these ids fails at bind time with the
   * quoted field name; castView then checks the view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mIdRecyclerview'");
    target.mIdRecyclerview = finder.castView(view, R.id.id_recyclerview, "field 'mIdRecyclerview'");
    view = finder.findRequiredView(source, R.id.root_rl, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root_rl, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mTimeTv = null;
    target.mContentTv = null;
    target.mIdRecyclerview = null;
    target.mRoot = null;
  }
}
