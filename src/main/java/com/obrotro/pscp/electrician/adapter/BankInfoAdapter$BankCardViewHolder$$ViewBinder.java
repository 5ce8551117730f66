/*
 * Binds and clears the two view fields of the bank-name row holder. bind finds bankName and itemL
 * by id and casts them to their field types, and a missing id fails during binding. unbind sets
 * both fields back to null.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class BankInfoAdapter$BankCardViewHolder$$ViewBinder<T extends BankInfoAdapter.BankCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source,R.id.bankName,"field 'bankName'");
    target.bankName = finder.castView(view,R.id.bankName,"field 'bankName'");
    view = finder.findRequiredView(source,R.id.itemL,"field 'itemL'");
    target.itemL = finder.castView(view,R.id.itemL,"field 'itemL'");
  }

  @Override public void unbind(T target) {
    target.bankName = null;
    target.itemL = null;
  }
}
