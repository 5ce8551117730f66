/*
 * Copies views from the city-selection layout into the fields of a SelectCityActivity and routes
 * taps on the back container to its leftBarIconClick method. bind resolves each id through the
 * ButterKnife Finder, which requires the view to be present and casts it to the field's declared
 * type, using the quoted field text in any error. unbind clears the same eleven view fields. The
 * click goes through DebouncingOnClickListener, which filters out rapid repeat clicks before
 * calling the handler.
 */
package com.obrotro.pscp.electrician.ui.society.tab.other;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.sortlistview.SideBar;

public class SelectCityActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.tab.other.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the activity's content view is set, because each required lookup fails and names the
   * field in its message when the id is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    target.mLeftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'mLeftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'mBarTitle'");
    target.mBarTitle = (TextView) finder.castView(view, R.id.barTitle, "field 'mBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = (Toolbar) finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    // The search box field is filled from the view whose id is userName, so the layout must give
    // the search input that id.
    view = finder.findRequiredView(source, R.id.userName, "field 'mCityTextSearch'");
    target.mCityTextSearch = (CleanableEditView) finder.castView(view, R.id.userName, "field 'mCityTextSearch'");
    view = finder.findRequiredView(source, R.id.currentCityTag, "field 'mCurrentCityTag'");
    target.mCurrentCityTag = (TextView) finder.castView(view, R.id.currentCityTag, "field 'mCurrentCityTag'");
    view = finder.findRequiredView(source, R.id.currentCity, "field 'mCurrentCity'");
    target.mCurrentCity = (TextView) finder.castView(view, R.id.currentCity, "field 'mCurrentCity'");
    view = finder.findRequiredView(source, R.id.localCityTag, "field 'mLocalCityTag'");
    target.mLocalCityTag = (TextView) finder.castView(view, R.id.localCityTag, "field 'mLocalCityTag'");
    view = finder.findRequiredView(source, R.id.localCity, "field 'mLocalCity'");
    target.mLocalCity = (TextView) finder.castView(view, R.id.localCity, "field 'mLocalCity'");
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'sortListView'");
    target.sortListView = (ListView) finder.castView(view, R.id.country_lvcountry, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = (TextView) finder.castView(view, R.id.dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
    target.mSidrbar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
    // The listener is attached to leftBarL, not to the leftBarIcon image, so taps anywhere on that
    // container close the screen; no field keeps a reference to this view.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftBarIconClick();
      }
    });
  }

  /**
   * Only the view fields are set to null here; the click listener set in bind stays on the
   * leftBarL view.
   */
  @Override public void unbind(T target) {
    target.mLeftBarIcon = null;
    target.mBarTitle = null;
    target.mToolBar = null;
    target.mCityTextSearch = null;
    target.mCurrentCityTag = null;
    target.mCurrentCity = null;
    target.mLocalCityTag = null;
    target.mLocalCity = null;
    target.sortListView = null;
    target.mDialog = null;
    target.mSidrbar = null;
  }
}
