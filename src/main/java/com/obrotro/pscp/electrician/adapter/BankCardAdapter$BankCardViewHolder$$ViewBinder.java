/*
 * Connects the ten view fields of a bank-card row holder to the views in its layout, and clears
 * them again. bind finds each view by resource id in the source through the Finder and assigns it,
 * cast to the field's declared type. unbind sets the same ten fields back to null. Every lookup is
 * a required one, so a row layout without any of these ids fails while binding rather than leaving
 * a field null.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.CircleImageView;

public class BankCardAdapter$BankCardViewHolder$$ViewBinder<T extends BankCardAdapter.BankCardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row's root view passed to ButterKnife.bind. Each findRequiredView and
   * castView pair fills one field, and the quoted field name appears in the error raised when that
   * id is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source,R.id.deleteT,"field 'deleteT'");
    target.deleteT = finder.castView(view,R.id.deleteT,"field 'deleteT'");
    view = finder.findRequiredView(source,R.id.deleteL,"field 'deleteL'");
    target.deleteL = finder.castView(view,R.id.deleteL,"field 'deleteL'");
    view = finder.findRequiredView(source,R.id.itemL,"field 'itemL'");
    target.itemL = finder.castView(view,R.id.itemL,"field 'itemL'");
    view = finder.findRequiredView(source,R.id.bankCardL,"field 'bankCardL'");
    target.bankCardL = finder.castView(view,R.id.bankCardL,"field 'bankCardL'");
    view = finder.findRequiredView(source,R.id.bankCardInfoL,"field 'bankCardInfoL'");
    target.bankCardInfoL = finder.castView(view,R.id.bankCardInfoL,"field 'bankCardInfoL'");
    view = finder.findRequiredView(source,R.id.bankLogo,"field 'bankLogo'");
    target.bankLogo = finder.castView(view,R.id.bankLogo,"field 'bankLogo'");
    view = finder.findRequiredView(source,R.id.bankName,"field 'bankName'");
    target.bankName = finder.castView(view,R.id.bankName,"field 'bankName'");
    view = finder.findRequiredView(source,R.id.bankCardType,"field 'bankCardType'");
    target.bankCardType = finder.castView(view,R.id.bankCardType,"field 'bankCardType'");
    view = finder.findRequiredView(source,R.id.bankCardNo,"field 'bankCardNo'");
    target.bankCardNo = finder.castView(view,R.id.bankCardNo,"field 'bankCardNo'");
    view = finder.findRequiredView(source,R.id.imgCard,"field 'imgCard'");
    target.imgCard = finder.castView(view,R.id.imgCard,"field 'imgCard'");
  }

  /**
   * Drops every reference that bind set, so the holder stops holding on to the row's views once it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.deleteT = null;
    target.deleteL = null;
    target.itemL = null;
    target.bankCardL = null;
    target.bankCardInfoL = null;
    target.bankLogo = null;
    target.bankName = null;
    target.bankCardType = null;
    target.bankCardNo = null;
    target.imgCard = null;
  }
}
