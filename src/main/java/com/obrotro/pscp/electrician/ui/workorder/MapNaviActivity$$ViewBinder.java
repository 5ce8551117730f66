/*
 * Connects MapNaviActivity to its layout. bind looks up four required views in source and casts
 * them into the target's fields. It then attaches click listeners to three further views that call
 * the activity's leftBarIconClick, startLocatio and Navi. unbind nulls the four view fields.
 */
package com.obrotro.pscp.electrician.ui.workorder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class MapNaviActivity$$ViewBinder<T extends MapNaviActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing from source, so the
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.mapContainer, "field 'mapContainer'");
    target.mapContainer = finder.castView(view, R.id.mapContainer, "field 'mapContainer'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    target.mLeftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    // The three click views are not kept in fields; only the listeners set on them refer to the
    // target.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.leftBarIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.locationBtn, "method 'startLocatio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startLocatio();
      }
    });
    view = finder.findRequiredView(source, R.id.viewStationL, "method 'Navi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.Navi();
      }
    });
  }

  /**
   * Only the four field references are cleared; the listeners set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.mapContainer = null;
    target.mLeftBarIcon = null;
    target.mBarTitle = null;
    target.mToolBar = null;
  }
}
