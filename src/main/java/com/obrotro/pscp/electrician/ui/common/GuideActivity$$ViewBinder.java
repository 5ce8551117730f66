/*
 * Binds the guide screen's ViewFlow and its CircleFlowIndicator into GuideActivity fields by
 * resource id; bind fails if either id is absent. unbind nulls both, and no click handlers are
 * attached.
 */
package com.obrotro.pscp.electrician.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guideViewFlow, "field 'guideViewFlow'");
    target.guideViewFlow = finder.castView(view, R.id.guideViewFlow, "field 'guideViewFlow'");
    view = finder.findRequiredView(source, R.id.guideIndicator, "field 'guideIndicator'");
    target.guideIndicator = finder.castView(view, R.id.guideIndicator, "field 'guideIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.guideViewFlow = null;
    target.guideIndicator = null;
  }
}
