/*
 * Binds the experience row's separator view and its three text views to the fields of a
 * WorkerExperienceAdapter.DetailViewHolder, and unbind clears all four to null. Each id is
 * required, so a missing one makes bind throw.
 */
package com.obrotro.pscp.electrician.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class WorkerExperienceAdapter$DetailViewHolder$$ViewBinder<T extends WorkerExperienceAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewWorkExperience, "field 'viewWorkExperience'");
    // viewWorkExperience is declared as a plain View, so it is assigned directly with no cast,
    // unlike the text fields.
    target.viewWorkExperience = view;
    view = finder.findRequiredView(source, R.id.workCompany, "field 'workCompany'");
    target.workCompany = finder.castView(view, R.id.workCompany, "field 'workCompany'");
    view = finder.findRequiredView(source, R.id.workExperieStartTime, "field 'workExperieStartTime'");
    target.workExperieStartTime = finder.castView(view, R.id.workExperieStartTime, "field 'workExperieStartTime'");
    view = finder.findRequiredView(source, R.id.workExperieEndTime, "field 'workExperieEndTime'");
    target.workExperieEndTime = finder.castView(view, R.id.workExperieEndTime, "field 'workExperieEndTime'");
  }

  @Override public void unbind(T target) {
    target.viewWorkExperience = null;
    target.workCompany = null;
    target.workExperieStartTime = null;
    target.workExperieEndTime = null;
  }
}
