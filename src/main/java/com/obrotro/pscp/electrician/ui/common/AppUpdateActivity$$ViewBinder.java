/*
 * Binds the views of the update prompt layout to the fields of AppUpdateActivity by resource id.
 * It also puts click handlers on the cancel and confirm containers that call cancelUpgrade and
 * sureUpgrade. Every lookup is required, so a layout missing any of these ids fails at bind time,
 * with the description string as the error message. unbind nulls all eleven fields again.
 */
package com.obrotro.pscp.electrician.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

public class AppUpdateActivity$$ViewBinder<T extends AppUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.versionL, "field 'versionL'");
    target.versionL = finder.castView(view, R.id.versionL, "field 'versionL'");
    view = finder.findRequiredView(source, R.id.sizeL, "field 'sizeL'");
    target.sizeL = finder.castView(view, R.id.sizeL, "field 'sizeL'");
    view = finder.findRequiredView(source, R.id.upgradVersion, "field 'upgradVersion'");
    target.upgradVersion = finder.castView(view, R.id.upgradVersion, "field 'upgradVersion'");
    view = finder.findRequiredView(source, R.id.upgradSize, "field 'upgradSize'");
    target.upgradSize = finder.castView(view, R.id.upgradSize, "field 'upgradSize'");
    // The handler sits on the RelativeLayout container rather than on the inner text, so a tap
    // anywhere in the cancel area counts.
    view = finder.findRequiredView(source, R.id.upgradeCancelL, "field 'upgradeCancelL' and method 'cancelUpgrade'");
    target.upgradeCancelL = finder.castView(view, R.id.upgradeCancelL, "field 'upgradeCancelL'");
    // Debounced, so a quick double tap calls cancelUpgrade once and the activity is not closed or
    // relaunched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelUpgrade();
      }
    });
    view = finder.findRequiredView(source, R.id.upgradeCancelText, "field 'upgradeCancelText'");
    target.upgradeCancelText = finder.castView(view, R.id.upgradeCancelText, "field 'upgradeCancelText'");
    view = finder.findRequiredView(source, R.id.upgradeSureL, "field 'upgradeSureL' and method 'sureUpgrade'");
    target.upgradeSureL = finder.castView(view, R.id.upgradeSureL, "field 'upgradeSureL'");
    // Debounced for the same reason; with type 1 a double tap would otherwise start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureUpgrade();
      }
    });
    view = finder.findRequiredView(source, R.id.upgradeSureText, "field 'upgradeSureText'");
    target.upgradeSureText = finder.castView(view, R.id.upgradeSureText, "field 'upgradeSureText'");
    view = finder.findRequiredView(source, R.id.upgradeCon, "field 'upgradeCon'");
    target.upgradeCon = finder.castView(view, R.id.upgradeCon, "field 'upgradeCon'");
    view = finder.findRequiredView(source, R.id.upgradeConTag, "field 'upgradeConTag'");
    target.upgradeConTag = finder.castView(view, R.id.upgradeConTag, "field 'upgradeConTag'");
    // The field is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.silptLines, "field 'silptLines'");
    target.silptLines = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind; the listeners remain on the container views.
    target.versionL = null;
    target.sizeL = null;
    target.upgradVersion = null;
    target.upgradSize = null;
    target.upgradeCancelL = null;
    target.upgradeCancelText = null;
    target.upgradeSureL = null;
    target.upgradeSureText = null;
    target.upgradeCon = null;
    target.upgradeConTag = null;
    target.silptLines = null;
  }
}
