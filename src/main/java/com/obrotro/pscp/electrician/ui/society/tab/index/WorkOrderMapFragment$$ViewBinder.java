/*
 * Wires a WorkOrderMapFragment to its inflated layout. bind finds each required view by id, stores
 * the two field views on the target, and attaches debounced click listeners that call locaionSelf
 * and toListnL. unbind nulls the two stored fields.
 */
package com.obrotro.pscp.electrician.ui.society.tab.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class WorkOrderMapFragment$$ViewBinder<T extends WorkOrderMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workOrderMapL, "field 'workOrderMapL'");
    target.workOrderMapL = finder.castView(view, R.id.workOrderMapL, "field 'workOrderMapL'");
    view = finder.findRequiredView(source, R.id.locaionBtnL, "field 'locaionBtnL' and method 'locaionSelf'");
    target.locaionBtnL = finder.castView(view, R.id.locaionBtnL, "field 'locaionBtnL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.locaionSelf();
      }
    });
    // This view is only looked up for its click listener and is not stored on the target, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toListnL, "method 'toListnL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toListnL();
      }
    });
  }

  @Override public void unbind(T target) {
    target.workOrderMapL = null;
    target.locaionBtnL = null;
  }
}
