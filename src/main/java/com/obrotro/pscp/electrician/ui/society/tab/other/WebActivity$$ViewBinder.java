/*
 * Wires the views of WebActivity's layout into its annotated fields and attaches the back-button
 * click handler, then clears those fields again on unbind. bind must run after the content view
 * exists, since each lookup goes through the ButterKnife Finder against the given source, and a
 * missing id makes findRequiredView fail rather than leave the field null.
 */
package com.obrotro.pscp.electrician.ui.society.tab.other;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.webview.ProgressWebView;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    target.mLeftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    // The same looked-up view is both stored in mLeftBarL and given the click listener, so its
    // description string names the field and the method together.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'mLeftBarL' and method 'leftBarIconClick'");
    target.mLeftBarL = finder.castView(view, R.id.leftBarL, "field 'mLeftBarL'");
    // The debouncing listener collapses rapid repeat taps into one call, so leftBarIconClick does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.leftBarIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.updateVersion, "field 'mUpdateVersion'");
    target.mUpdateVersion = finder.castView(view, R.id.updateVersion, "field 'mUpdateVersion'");
    view = finder.findRequiredView(source, R.id.update, "field 'mUpdate'");
    target.mUpdate = finder.castView(view, R.id.update, "field 'mUpdate'");
    view = finder.findRequiredView(source, R.id.updateRL, "field 'mUpdateRL'");
    target.mUpdateRL = finder.castView(view, R.id.updateRL, "field 'mUpdateRL'");
  }

  /**
   * Only the fields are nulled; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mLeftBarIcon = null;
    target.mLeftBarL = null;
    target.mBarTitle = null;
    target.mToolBar = null;
    target.mWebView = null;
    target.mUpdateVersion = null;
    target.mUpdate = null;
    target.mUpdateRL = null;
  }
}
