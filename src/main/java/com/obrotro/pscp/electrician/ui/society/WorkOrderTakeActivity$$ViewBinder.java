/*
 * Connects the views of the work-order take screen to the fields of WorkOrderTakeActivity, hooks
 * its back area to leftBarIconClick, and releases those fields again. ButterKnife.bind in the
 * activity's onCreate leads to bind. For every field, bind looks a view up by id in source, casts
 * it to the field's declared type and assigns it on target. Its last step attaches a debounced
 * click listener. ButterKnife.unbind in onDestroy leads to unbind, which nulls the same fields.
 * bind must run after setContentView, because every lookup is required and fails on a missing id.
 */
package com.obrotro.pscp.electrician.ui.society;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrotro.pscp.electrician.R;

/**
 * The type parameter lets the binder accept WorkOrderTakeActivity or any subclass. It writes the
 * activity's package-private fields directly, which works only because both classes share this
 * package.
 */
public class WorkOrderTakeActivity$$ViewBinder<T extends com.obrotro.pscp.electrician.ui.society.WorkOrderTakeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. source is the object searched for views (the activity itself when bound
   * with ButterKnife.bind(this)), and finder decides how that search is done. The steps do not
   * depend on each other, so their order only decides which missing view is reported first.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused by every lookup. It is overwritten before each cast, so it carries
    // nothing from one field to the next.
    View view;
    // Every field follows this pair of steps: findRequiredView throws if the id is absent, and
    // castView throws if the view found is not the field's type. The quoted description only names
    // the field in those errors, so it must stay in step with the field name.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.rightBarText01, "field 'rightBarText01'");
    target.rightBarText01 = finder.castView(view, R.id.rightBarText01, "field 'rightBarText01'");
    view = finder.findRequiredView(source, R.id.rightBarText02, "field 'rightBarText02'");
    target.rightBarText02 = finder.castView(view, R.id.rightBarText02, "field 'rightBarText02'");
    // The activity hides rightBar01L and rightBarTextL as soon as it sets up its title, so those
    // two bound views never show on this screen.
    view = finder.findRequiredView(source, R.id.rightBar01L, "field 'rightBar01L'");
    target.rightBar01L = finder.castView(view, R.id.rightBar01L, "field 'rightBar01L'");
    view = finder.findRequiredView(source, R.id.rightBarTextL, "field 'rightBarTextL'");
    target.rightBarTextL = finder.castView(view, R.id.rightBarTextL, "field 'rightBarTextL'");
    view = finder.findRequiredView(source, R.id.rightBar02L, "field 'rightBar02L'");
    target.rightBar02L = finder.castView(view, R.id.rightBar02L, "field 'rightBar02L'");
    view = finder.findRequiredView(source, R.id.rightBar03L, "field 'rightBar03L'");
    target.rightBar03L = finder.castView(view, R.id.rightBar03L, "field 'rightBar03L'");
    // The scroll container whose touch interception the activity toggles while a finger is on the
    // map, so it must be bound before any map is shown.
    view = finder.findRequiredView(source, R.id.workOrderScrollL, "field 'workOrderScrollL'");
    target.workOrderScrollL = finder.castView(view, R.id.workOrderScrollL, "field 'workOrderScrollL'");
    view = finder.findRequiredView(source, R.id.workOrderName, "field 'workOrderName'");
    target.workOrderName = finder.castView(view, R.id.workOrderName, "field 'workOrderName'");
    view = finder.findRequiredView(source, R.id.textWorkAddress, "field 'textWorkAddress'");
    target.textWorkAddress = finder.castView(view, R.id.textWorkAddress, "field 'textWorkAddress'");
    view = finder.findRequiredView(source, R.id.workOrderPublishTime, "field 'workOrderPublishTime'");
    target.workOrderPublishTime = finder.castView(view, R.id.workOrderPublishTime, "field 'workOrderPublishTime'");
    view = finder.findRequiredView(source, R.id.workOrderNo, "field 'workOrderNo'");
    target.workOrderNo = finder.castView(view, R.id.workOrderNo, "field 'workOrderNo'");
    view = finder.findRequiredView(source, R.id.workOrderCost, "field 'workOrderCost'");
    target.workOrderCost = finder.castView(view, R.id.workOrderCost, "field 'workOrderCost'");
    view = finder.findRequiredView(source, R.id.workOrderWorkTime, "field 'workOrderWorkTime'");
    target.workOrderWorkTime = finder.castView(view, R.id.workOrderWorkTime, "field 'workOrderWorkTime'");
    view = finder.findRequiredView(source, R.id.workOrderTitle, "field 'workOrderTitle'");
    target.workOrderTitle = finder.castView(view, R.id.workOrderTitle, "field 'workOrderTitle'");
    // Arrow icons for the collapsible sections; the activity seeds each one's tag with an integer
    // state right after binding.
    view = finder.findRequiredView(source, R.id.overhaulDescArrow, "field 'overhaulDescArrow'");
    target.overhaulDescArrow = finder.castView(view, R.id.overhaulDescArrow, "field 'overhaulDescArrow'");
    view = finder.findRequiredView(source, R.id.harmfulFactorsArrow, "field 'harmfulFactorsArrow'");
    target.harmfulFactorsArrow = finder.castView(view, R.id.harmfulFactorsArrow, "field 'harmfulFactorsArrow'");
    view = finder.findRequiredView(source, R.id.safetyMeasuresArrow, "field 'safetyMeasuresArrow'");
    target.safetyMeasuresArrow = finder.castView(view, R.id.safetyMeasuresArrow, "field 'safetyMeasuresArrow'");
    view = finder.findRequiredView(source, R.id.carryEquipmentArrow, "field 'carryEquipmentArrow'");
    target.carryEquipmentArrow = finder.castView(view, R.id.carryEquipmentArrow, "field 'carryEquipmentArrow'");
    view = finder.findRequiredView(source, R.id.orderCompanyArrow, "field 'orderCompanyArrow'");
    target.orderCompanyArrow = finder.castView(view, R.id.orderCompanyArrow, "field 'orderCompanyArrow'");
    view = finder.findRequiredView(source, R.id.orderCompanyName, "field 'orderCompanyName'");
    target.orderCompanyName = finder.castView(view, R.id.orderCompanyName, "field 'orderCompanyName'");
    view = finder.findRequiredView(source, R.id.orderCompanyLeader, "field 'orderCompanyLeader'");
    target.orderCompanyLeader = finder.castView(view, R.id.orderCompanyLeader, "field 'orderCompanyLeader'");
    view = finder.findRequiredView(source, R.id.orderCompanyPhone, "field 'orderCompanyPhone'");
    target.orderCompanyPhone = finder.castView(view, R.id.orderCompanyPhone, "field 'orderCompanyPhone'");
    view = finder.findRequiredView(source, R.id.ownerCompanyArrow, "field 'ownerCompanyArrow'");
    target.ownerCompanyArrow = finder.castView(view, R.id.ownerCompanyArrow, "field 'ownerCompanyArrow'");
    view = finder.findRequiredView(source, R.id.ownerCompanyName, "field 'ownerCompanyName'");
    target.ownerCompanyName = finder.castView(view, R.id.ownerCompanyName, "field 'ownerCompanyName'");
    view = finder.findRequiredView(source, R.id.ownerCompanyLeader, "field 'ownerCompanyLeader'");
    target.ownerCompanyLeader = finder.castView(view, R.id.ownerCompanyLeader, "field 'ownerCompanyLeader'");
    view = finder.findRequiredView(source, R.id.ownerCompanyPhone, "field 'ownerCompanyPhone'");
    target.ownerCompanyPhone = finder.castView(view, R.id.ownerCompanyPhone, "field 'ownerCompanyPhone'");
    view = finder.findRequiredView(source, R.id.ownerCompanyAddress, "field 'ownerCompanyAddress'");
    target.ownerCompanyAddress = finder.castView(view, R.id.ownerCompanyAddress, "field 'ownerCompanyAddress'");
    view = finder.findRequiredView(source, R.id.workOrderDetailArrow, "field 'workOrderDetailArrow'");
    target.workOrderDetailArrow = finder.castView(view, R.id.workOrderDetailArrow, "field 'workOrderDetailArrow'");
    view = finder.findRequiredView(source, R.id.workOrderDetailT, "field 'workOrderDetailT'");
    target.workOrderDetailT = finder.castView(view, R.id.workOrderDetailT, "field 'workOrderDetailT'");
    view = finder.findRequiredView(source, R.id.workOrderType, "field 'workOrderType'");
    target.workOrderType = finder.castView(view, R.id.workOrderType, "field 'workOrderType'");
    // Only the empty container is bound here. The map view itself is created later in code and
    // added into it, so it has no field in this binder.
    view = finder.findRequiredView(source, R.id.workOrderMap, "field 'workOrderMap'");
    target.workOrderMap = finder.castView(view, R.id.workOrderMap, "field 'workOrderMap'");
    // The activity shows or hides tontactPhone according to how the screen was opened, and in one
    // mode fills it with the bean's message.
    view = finder.findRequiredView(source, R.id.tontactPhone, "field 'tontactPhone'");
    target.tontactPhone = finder.castView(view, R.id.tontactPhone, "field 'tontactPhone'");
    // evaluationContentL and the ContentL layouts after it hold each section's body; of these, the
    // activity makes orderCompanyContentL and workOrderDetailContentL visible in initTitle.
    view = finder.findRequiredView(source, R.id.evaluationContentL, "field 'evaluationContentL'");
    target.evaluationContentL = finder.castView(view, R.id.evaluationContentL, "field 'evaluationContentL'");
    view = finder.findRequiredView(source, R.id.overhaulDescContentL, "field 'overhaulDescContentL'");
    target.overhaulDescContentL = finder.castView(view, R.id.overhaulDescContentL, "field 'overhaulDescContentL'");
    view = finder.findRequiredView(source, R.id.harmfulFactorsContentL, "field 'harmfulFactorsContentL'");
    target.harmfulFactorsContentL = finder.castView(view, R.id.harmfulFactorsContentL, "field 'harmfulFactorsContentL'");
    view = finder.findRequiredView(source, R.id.safetyMeasuresContentL, "field 'safetyMeasuresContentL'");
    target.safetyMeasuresContentL = finder.castView(view, R.id.safetyMeasuresContentL, "field 'safetyMeasuresContentL'");
    view = finder.findRequiredView(source, R.id.carryEquipmentContentL, "field 'carryEquipmentContentL'");
    target.carryEquipmentContentL = finder.castView(view, R.id.carryEquipmentContentL, "field 'carryEquipmentContentL'");
    view = finder.findRequiredView(source, R.id.orderCompanyContentL, "field 'orderCompanyContentL'");
    target.orderCompanyContentL = finder.castView(view, R.id.orderCompanyContentL, "field 'orderCompanyContentL'");
    view = finder.findRequiredView(source, R.id.ownerCompanyContentL, "field 'ownerCompanyContentL'");
    target.ownerCompanyContentL = finder.castView(view, R.id.ownerCompanyContentL, "field 'ownerCompanyContentL'");
    view = finder.findRequiredView(source, R.id.workOrderDetailContentL, "field 'workOrderDetailContentL'");
    target.workOrderDetailContentL = finder.castView(view, R.id.workOrderDetailContentL, "field 'workOrderDetailContentL'");
    view = finder.findRequiredView(source, R.id.overhaulDescL, "field 'overhaulDescL'");
    target.overhaulDescL = finder.castView(view, R.id.overhaulDescL, "field 'overhaulDescL'");
    view = finder.findRequiredView(source, R.id.harmfulFactorsL, "field 'harmfulFactorsL'");
    target.harmfulFactorsL = finder.castView(view, R.id.harmfulFactorsL, "field 'harmfulFactorsL'");
    view = finder.findRequiredView(source, R.id.safetyMeasuresL, "field 'safetyMeasuresL'");
    target.safetyMeasuresL = finder.castView(view, R.id.safetyMeasuresL, "field 'safetyMeasuresL'");
    view = finder.findRequiredView(source, R.id.carryEquipmentL, "field 'carryEquipmentL'");
    target.carryEquipmentL = finder.castView(view, R.id.carryEquipmentL, "field 'carryEquipmentL'");
    view = finder.findRequiredView(source, R.id.orderCompanyL, "field 'orderCompanyL'");
    target.orderCompanyL = finder.castView(view, R.id.orderCompanyL, "field 'orderCompanyL'");
    view = finder.findRequiredView(source, R.id.ownerCompanyL, "field 'ownerCompanyL'");
    target.ownerCompanyL = finder.castView(view, R.id.ownerCompanyL, "field 'ownerCompanyL'");
    view = finder.findRequiredView(source, R.id.workOrderDetailL, "field 'workOrderDetailL'");
    target.workOrderDetailL = finder.castView(view, R.id.workOrderDetailL, "field 'workOrderDetailL'");
    // The two action views have m-prefixed fields while their ids have none; the description
    // follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.commonBtn, "field 'mCommonBtn'");
    target.mCommonBtn = finder.castView(view, R.id.commonBtn, "field 'mCommonBtn'");
    // mBtnL is the clickable action row. Unlike leftBarL, its click handler is not bound here; the
    // activity sets it in code.
    view = finder.findRequiredView(source, R.id.btnL, "field 'mBtnL'");
    target.mBtnL = finder.castView(view, R.id.btnL, "field 'mBtnL'");
    // leftBarL is fetched only to attach a listener and is stored in no field, which is why unbind
    // has no line for it. The description says method because this binding comes from the @OnClick
    // on leftBarIconClick.
    view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
    // The debouncing base class drops a click that arrives before the previous click has finished
    // being handled, so a quick double tap calls leftBarIconClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so this anonymous listener can call back into the activity; the
          // clicked view passed as p0 is not used.
          target.leftBarIconClick();
        }
      });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity stops referencing its
   * views after it is destroyed. Nothing here detaches the leftBarL listener, which stays on the
   * view.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.leftBarText = null;
    target.rightBarText01 = null;
    target.rightBarText02 = null;
    target.rightBar01L = null;
    target.rightBarTextL = null;
    target.rightBar02L = null;
    target.rightBar03L = null;
    target.workOrderScrollL = null;
    target.workOrderName = null;
    target.textWorkAddress = null;
    target.workOrderPublishTime = null;
    target.workOrderNo = null;
    target.workOrderCost = null;
    target.workOrderWorkTime = null;
    target.workOrderTitle = null;
    target.overhaulDescArrow = null;
    target.harmfulFactorsArrow = null;
    target.safetyMeasuresArrow = null;
    target.carryEquipmentArrow = null;
    target.orderCompanyArrow = null;
    target.orderCompanyName = null;
    target.orderCompanyLeader = null;
    target.orderCompanyPhone = null;
    target.ownerCompanyArrow = null;
    target.ownerCompanyName = null;
    target.ownerCompanyLeader = null;
    target.ownerCompanyPhone = null;
    target.ownerCompanyAddress = null;
    target.workOrderDetailArrow = null;
    target.workOrderDetailT = null;
    target.workOrderType = null;
    target.workOrderMap = null;
    target.tontactPhone = null;
    target.evaluationContentL = null;
    target.overhaulDescContentL = null;
    target.harmfulFactorsContentL = null;
    target.safetyMeasuresContentL = null;
    target.carryEquipmentContentL = null;
    target.orderCompanyContentL = null;
    target.ownerCompanyContentL = null;
    target.workOrderDetailContentL = null;
    target.overhaulDescL = null;
    target.harmfulFactorsL = null;
    target.safetyMeasuresL = null;
    target.carryEquipmentL = null;
    target.orderCompanyL = null;
    target.ownerCompanyL = null;
    target.workOrderDetailL = null;
    target.mCommonBtn = null;
    // Any field added to bind needs a matching null assignment here, or that view stays referenced
    // after unbinding.
    target.mBtnL = null;
  }
}
