/*
 * Binds the single @Bind field of HistroyFacilitatorOrderActivity, the RadioGroup with id
 * rb_request_manager, throwing if the layout lacks it; unbind sets that field back to null.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class HistroyFacilitatorOrderActivity$$ViewBinder<T extends HistroyFacilitatorOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_request_manager, "field 'mRbRequestManager'");
    target.mRbRequestManager = finder.castView(view, R.id.rb_request_manager, "field 'mRbRequestManager'");
  }

  @Override
  public void unbind(T target) {
    target.mRbRequestManager = null;
  }
}
