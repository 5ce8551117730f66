/*
 * Binds the three TextView fields of ResumeWorkExperienceAdapter.WorkExperienceViewHolder to the
 * expterienceTime, expterienceCompany and expterienceContent views in a source view, and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor reaches this class through
 * ButterKnife.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class ResumeWorkExperienceAdapter$WorkExperienceViewHolder$$ViewBinder<T extends ResumeWorkExperienceAdapter.WorkExperienceViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is absent from the source, so the holder is never left
   * with only some fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expterienceTime, "field 'expterienceTime'");
    target.expterienceTime = finder.castView(view, R.id.expterienceTime, "field 'expterienceTime'");
    view = finder.findRequiredView(source, R.id.expterienceCompany, "field 'expterienceCompany'");
    target.expterienceCompany = finder.castView(view, R.id.expterienceCompany, "field 'expterienceCompany'");
    view = finder.findRequiredView(source, R.id.expterienceContent, "field 'expterienceContent'");
    target.expterienceContent = finder.castView(view, R.id.expterienceContent, "field 'expterienceContent'");
  }

  @Override public void unbind(T target) {
    target.expterienceTime = null;
    target.expterienceCompany = null;
    target.expterienceContent = null;
  }
}
