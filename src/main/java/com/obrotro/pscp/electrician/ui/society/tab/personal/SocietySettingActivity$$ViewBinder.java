/*
 * Wires SocietySettingActivity's layout to its fields and click handlers. bind looks up each view
 * by id in source and casts it into the matching field of target. For five of the views it also
 * attaches a debouncing listener that passes a click on to one of the activity's handler methods.
 * unbind sets the ten view fields back to null. Because every lookup is required, bind has to run
 * after the layout holding all these ids is in place.
 */
package com.obrotro.pscp.electrician.ui.society.tab.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.CircleImageView;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

@SuppressWarnings("ALL")
public class SocietySettingActivity$$ViewBinder<T extends SocietySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // the layout. Removing or renaming an id therefore breaks binding here, not later through a
    // null field.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadview'");
    target.mHeadview = (HeadCustomeView) finder.castView(view, R.id.headview, "field 'mHeadview'");
    view = finder.findRequiredView(source, R.id.personalIogo, "field 'personalIogo'");
    target.personalIogo = (CircleImageView) finder.castView(view, R.id.personalIogo, "field 'personalIogo'");
    view = finder.findRequiredView(source, R.id.personalName, "field 'personalName'");
    target.personalName = (TextView) finder.castView(view, R.id.personalName, "field 'personalName'");
    view = finder.findRequiredView(source, R.id.personalSex, "field 'personalSex'");
    target.personalSex = (TextView) finder.castView(view, R.id.personalSex, "field 'personalSex'");
    view = finder.findRequiredView(source, R.id.personalPhone, "field 'personalPhone'");
    target.personalPhone = (TextView) finder.castView(view, R.id.personalPhone, "field 'personalPhone'");
    view = finder.findRequiredView(source, R.id.personalCompany, "field 'personalCompany'");
    target.personalCompany = (TextView) finder.castView(view, R.id.personalCompany, "field 'personalCompany'");
    // This id serves both a field and a click method, so the lookup description names both. If the
    // view is missing, the message points to both of its users.
    view = finder.findRequiredView(source, R.id.personalUseCompanyL, "field 'personalUseCompanyL' and method 'gotoUnbindCompany'");
    target.personalUseCompanyL = (RelativeLayout) finder.castView(view, R.id.personalUseCompanyL, "field 'personalUseCompanyL'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap opens the company screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUnbindCompany();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseSexL, "field 'personalUseSexL'");
    target.personalUseSexL = (RelativeLayout) finder.castView(view, R.id.personalUseSexL, "field 'personalUseSexL'");
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'commonBtn'");
    target.commonBtn = (TextView) finder.castView(view, R.id.commonBtn, "field 'commonBtn'");
    view = finder.findRequiredView(source, R.id.personalUserServicedRL, "field 'mPersonalUserServicedRL' and method 'histroyCompany'");
    target.mPersonalUserServicedRL = (RelativeLayout) finder.castView(view, R.id.personalUserServicedRL, "field 'mPersonalUserServicedRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.histroyCompany();
      }
    });
    // The last three ids have only click handlers and no field. The view is used locally here, and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.personalUserLogoL, "method 'personalUserLogoL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalUserLogoL();
      }
    });
    view = finder.findRequiredView(source, R.id.personalUseModifyPswL, "method 'personalUseModifyPswL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalUseModifyPswL();
      }
    });
    view = finder.findRequiredView(source, R.id.btnL, "method 'btnL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnL();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared. The listeners stay on their views and still refer
    // to target.
    target.mHeadview = null;
    target.personalIogo = null;
    target.personalName = null;
    target.personalSex = null;
    target.personalPhone = null;
    target.personalCompany = null;
    target.personalUseCompanyL = null;
    target.personalUseSexL = null;
    target.commonBtn = null;
    target.mPersonalUserServicedRL = null;
  }
}
