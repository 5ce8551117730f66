/*
 * Binds the withdraw screen's toolbar parts, tab strip and pager from the inflated layout into the
 * activity's fields, and routes taps on the back area to leftBarIconClick. Each view is looked up
 * as required and then cast to the field's type. unbind clears those fields but leaves the click
 * listener on its view.
 */
package com.obrotro.pscp.electrician.ui.society.withdraw;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // identifies the binding in that failure.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.withdrawTabs, "field 'withdrawTabs'");
    target.withdrawTabs = finder.castView(view, R.id.withdrawTabs, "field 'withdrawTabs'");
    view = finder.findRequiredView(source, R.id.withdrawViewpager, "field 'withdrawViewpager'");
    target.withdrawViewpager = finder.castView(view, R.id.withdrawViewpager, "field 'withdrawViewpager'");
    // The click is bound on the leftBarL container rather than the leftBarIcon image, so a tap
    // anywhere in that area closes the screen.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    // The debouncing listener suppresses rapid repeat taps, so a double tap runs leftBarIconClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.leftBarIconClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the listener set on leftBarL keeps its reference to
    // target.
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.withdrawTabs = null;
    target.withdrawViewpager = null;
  }
}
