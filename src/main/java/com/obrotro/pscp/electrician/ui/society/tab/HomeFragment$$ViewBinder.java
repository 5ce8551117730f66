/*
 * Binds the four HomeFragment views from its layout, casting each into the matching field. It also
 * wires a debounced click on the check-in view to setOnOrOffLine, and unbind clears all four
 * fields again.
 */
package com.obrotro.pscp.electrician.ui.society.tab;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.MarqueTextView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderNumsT, "field 'orderNumsT'");
    target.orderNumsT = finder.castView(view, R.id.orderNumsT, "field 'orderNumsT'");
    view = finder.findRequiredView(source, R.id.totalIncomeT, "field 'totalIncomeT'");
    target.totalIncomeT = finder.castView(view, R.id.totalIncomeT, "field 'totalIncomeT'");
    view = finder.findRequiredView(source, R.id.onlineTimeT, "field 'onlineTimeT'");
    target.onlineTimeT = finder.castView(view, R.id.onlineTimeT, "field 'onlineTimeT'");
    // The description names both the field and the click method, so a missing view reports every
    // binding that depends on it.
    view = finder.findRequiredView(source, R.id.checkInT, "field 'checkInT' and method 'setOnOrOffLine'");
    target.checkInT = finder.castView(view, R.id.checkInT, "field 'checkInT'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends a single on/off
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnOrOffLine();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these after the view is gone is what HomeFragment's null check on onlineTimeT relies
    // on to skip late timer updates.
    target.orderNumsT = null;
    target.totalIncomeT = null;
    target.onlineTimeT = null;
    target.checkInT = null;
  }
}
