/*
 * Binds the single name_tv text view of a person row to its holder field, failing if the id is
 * missing, and unbind sets that field back to null.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class CheckProgramPeopleAdapter$MessageViewHolder$$ViewBinder<T extends CheckProgramPeopleAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source,R.id.name_tv,"field 'name_tv'");
    target.name_tv = finder.castView(view,R.id.name_tv,"field 'name_tv'");
  }

  @Override public void unbind(T target) {
    target.name_tv = null;
  }
}
