/*
 * Looks up the header, order name and description views of OrderDemandActivity by id and stores
 * them in its fields on bind. unbind clears them again.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class OrderDemandActivity$$ViewBinder<T extends OrderDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so the layout shared with OrderDescribeActivity must keep headview,
    // ordername_tv and orderdescribe_tv.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.ordername_tv, "field 'mOrdernameTv'");
    target.mOrdernameTv = finder.castView(view, R.id.ordername_tv, "field 'mOrdernameTv'");
    view = finder.findRequiredView(source, R.id.orderdescribe_tv, "field 'mOrderdescribeTv'");
    target.mOrderdescribeTv = finder.castView(view, R.id.orderdescribe_tv, "field 'mOrderdescribeTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the three fields set in bind.
    target.mHeadview = null;
    target.mOrdernameTv = null;
    target.mOrderdescribeTv = null;
  }
}
