/*
 * Binds and clears the three view fields of a check-program row holder. The layout ids differ from
 * the field names: name_tv fills mNameTv, arrow_img fills mArrowImg and recyclerView fills
 * mRecyclerView. Every lookup is required, so a missing id fails during binding, and unbind sets
 * all three fields back to null.
 */
package com.obrotro.pscp.electrician.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class CheckProgramAdapter$MessageViewHolder$$ViewBinder<T extends CheckProgramAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source,R.id.name_tv,"field 'mNameTv'");
    target.mNameTv = finder.castView(view,R.id.name_tv,"field 'mNameTv'");
    view = finder.findRequiredView(source,R.id.arrow_img,"field 'mArrowImg'");
    target.mArrowImg = finder.castView(view,R.id.arrow_img,"field 'mArrowImg'");
    view = finder.findRequiredView(source,R.id.recyclerView,"field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view,R.id.recyclerView,"field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mNameTv = null;
    target.mArrowImg = null;
    target.mRecyclerView = null;
  }
}
