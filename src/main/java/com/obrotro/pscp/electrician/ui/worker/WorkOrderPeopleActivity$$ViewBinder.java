/*
 * Connects the work order people screen's layout views to the activity's fields and its back-bar
 * click handler, and clears those fields again. bind looks up each required view by id in the
 * source and casts it into the matching field of the target. It then attaches a click listener to
 * the leftBarL view that calls target.leftBarL(). unbind nulls the nine view fields, so the
 * activity stops holding its views.
 */
package com.obrotro.pscp.electrician.ui.worker;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class WorkOrderPeopleActivity$$ViewBinder<T extends WorkOrderPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description instead of returning null when the layout lacks
    // the id, so each field assigned in bind is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.empty_no_tv, "field 'empty_no_tv'");
    target.empty_no_tv = finder.castView(view, R.id.empty_no_tv, "field 'empty_no_tv'");
    view = finder.findRequiredView(source, R.id.workerRecyclerView, "field 'workerRecyclerView'");
    target.workerRecyclerView = finder.castView(view, R.id.workerRecyclerView, "field 'workerRecyclerView'");
    view = finder.findRequiredView(source, R.id.SocietyWorkerRecyclerView, "field 'SocietyWorkerRecyclerView'");
    target.SocietyWorkerRecyclerView = finder.castView(view, R.id.SocietyWorkerRecyclerView, "field 'SocietyWorkerRecyclerView'");
    // The leftBarL view is looked up only to attach the listener and is never stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarL'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run leftBarL twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBarL();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored field references are cleared; the listener set in bind stays on the leftBarL
    // view.
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.leftBarText = null;
    target.rightBarText = null;
    target.empty_no_tv = null;
    target.workerRecyclerView = null;
    target.SocietyWorkerRecyclerView = null;
  }
}
