/*
 * Looks up the content_tv view inside a SafeAdapter row, assigns it to the holder's field, and
 * clears that field again on unbind.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class SafeAdapter$MessageViewHolder$$ViewBinder<T extends SafeAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row layout lacks this id,
    // so the field is never silently left null.
    view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.content_tv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
  }

  @Override
  public void unbind(T target) {
    target.content_tv = null;
  }
}
