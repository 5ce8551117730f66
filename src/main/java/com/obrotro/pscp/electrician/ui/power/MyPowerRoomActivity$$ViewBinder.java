/*
 * Binds MyPowerRoomActivity's @Bind fields to views. bind looks up each required id in the source,
 * casts the view to the field's type and assigns it. unbind sets the same five fields back to
 * null.
 */
package com.obrotro.pscp.electrician.ui.power;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class MyPowerRoomActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.power.MyPowerRoomActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the target field. ButterKnife uses it in the error raised when the
    // id is missing or the view has the wrong type, so bind fails instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = (HeadCustomeView) finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = (View) finder.findRequiredView(source, R.id.rv_power_room, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_power_room, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.submit_rl, "field 'submitRl'");
    target.submitRl = (RelativeLayout) finder.castView(view, R.id.submit_rl, "field 'submitRl'");
    view = (View) finder.findRequiredView(source, R.id.commonBtn, "field 'mBtnOP'");
    target.mBtnOP = (TextView) finder.castView(view, R.id.commonBtn, "field 'mBtnOP'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views of a layout it no longer shows.
    target.mHeadview = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.submitRl = null;
    target.mBtnOP = null;
  }
}
