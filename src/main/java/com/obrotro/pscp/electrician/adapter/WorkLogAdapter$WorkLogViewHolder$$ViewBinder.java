/*
 * Binds the five views of a work log row to the WorkLogViewHolder fields: the time and content
 * texts, the nested image RecyclerView, the root LinearLayout and the delete Button. unbind nulls
 * all five fields.
 */
package com.obrotro.pscp.electrician.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkLogAdapter$WorkLogViewHolder$$ViewBinder<T extends WorkLogAdapter.WorkLogViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names differ from the layout ids (time_tv feeds mTimeTv), so each description
    // string names the field. A missing id, or a view of the wrong type, fails here with that
    // description.
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mIdRecyclerview'");
    target.mIdRecyclerview = finder.castView(view, R.id.id_recyclerview, "field 'mIdRecyclerview'");
    view = finder.findRequiredView(source, R.id.root_rl, "field 'mRootRl'");
    target.mRootRl = finder.castView(view, R.id.root_rl, "field 'mRootRl'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
  }

  @Override
  public void unbind(T target) {
    target.mTimeTv = null;
    target.mContentTv = null;
    target.mIdRecyclerview = null;
    target.mRootRl = null;
    target.mDelete = null;
  }
}
