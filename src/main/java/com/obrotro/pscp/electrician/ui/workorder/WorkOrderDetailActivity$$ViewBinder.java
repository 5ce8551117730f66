/*
 * Connects the views of the work-order detail screen to the fields of a WorkOrderDetailActivity,
 * and routes taps on the header rows and the left bar to that activity's methods. The ButterKnife
 * runtime calls bind with a Finder and a source to search. Each step looks up one view by resource
 * id, casts it to the field's declared type and assigns it. Clickable rows also get a debouncing
 * listener that calls a no-argument method on the target. Every lookup is required, so the layout
 * must contain every id. unbind later clears the fields but leaves the listeners set in bind on
 * their views.
 */
package com.obrotro.pscp.electrician.ui.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

/**
 * Typed on T so the same binder also serves subclasses of WorkOrderDetailActivity. It writes the
 * target's fields directly from another class, so those fields cannot be private.
 */
public
class WorkOrderDetailActivity$$ViewBinder<T extends WorkOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order from top to bottom. The first id that cannot be found or
     * cast throws: fields assigned before it stay set, and later fields stay unassigned. The
     * target is final so the anonymous listeners below can capture it.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener call acts on whatever view
        // the local holds at that moment, so it must come straight after the lookup of its own id.
        View view;
        // findRequiredView searches source for the id and throws an IllegalStateException when the
        // view is missing, for example when a layout variant leaves out the toolbar. The quoted
        // description only feeds that error message.
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        // castView infers its result type from the field being assigned, so changing a field's
        // declared type needs no edit here. A view of an incompatible class under this id makes
        // the line throw instead of returning.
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
        // The three right-hand bar containers and the text container are stored as whatever types
        // the fields declare; bind attaches no listeners to them.
        view = finder.findRequiredView(source, R.id.rightBar01L, "field 'rightBar01L'");
        target.rightBar01L = finder.castView(view, R.id.rightBar01L, "field 'rightBar01L'");
        view = finder.findRequiredView(source, R.id.rightBarTextL, "field 'rightBarTextL'");
        target.rightBarTextL = finder.castView(view, R.id.rightBarTextL, "field 'rightBarTextL'");
        view = finder.findRequiredView(source, R.id.rightBar02L, "field 'rightBar02L'");
        target.rightBar02L = finder.castView(view, R.id.rightBar02L, "field 'rightBar02L'");
        view = finder.findRequiredView(source, R.id.rightBar03L, "field 'rightBar03L'");
        target.rightBar03L = finder.castView(view, R.id.rightBar03L, "field 'rightBar03L'");
        view = finder.findRequiredView(source, R.id.workOrderScrollL, "field 'workOrderScrollL'");
        target.workOrderScrollL = finder.castView(view, R.id.workOrderScrollL, "field 'workOrderScrollL'");
        view = finder.findRequiredView(source, R.id.workOrderName, "field 'workOrderName'");
        target.workOrderName = finder.castView(view, R.id.workOrderName, "field 'workOrderName'");
        view = finder.findRequiredView(source, R.id.workOrderTitle, "field 'workOrderTitle'");
        target.workOrderTitle = finder.castView(view, R.id.workOrderTitle, "field 'workOrderTitle'");
        view = finder.findRequiredView(source, R.id.textWorkAddress, "field 'textWorkAddress'");
        target.textWorkAddress = finder.castView(view, R.id.textWorkAddress, "field 'textWorkAddress'");
        view = finder.findRequiredView(source, R.id.workOrderPublishTime, "field 'workOrderPublishTime'");
        target.workOrderPublishTime = finder.castView(view, R.id.workOrderPublishTime, "field 'workOrderPublishTime'");
        view = finder.findRequiredView(source, R.id.workOrderWorkLeader, "field 'workOrderWorkLeader'");
        target.workOrderWorkLeader = finder.castView(view, R.id.workOrderWorkLeader, "field 'workOrderWorkLeader'");
        view = finder.findRequiredView(source, R.id.workOrderNo, "field 'workOrderNo'");
        target.workOrderNo = finder.castView(view, R.id.workOrderNo, "field 'workOrderNo'");
        view = finder.findRequiredView(source, R.id.workOrderCost, "field 'workOrderCost'");
        target.workOrderCost = finder.castView(view, R.id.workOrderCost, "field 'workOrderCost'");
        view = finder.findRequiredView(source, R.id.workOrderWorkTime, "field 'workOrderWorkTime'");
        target.workOrderWorkTime = finder.castView(view, R.id.workOrderWorkTime, "field 'workOrderWorkTime'");
        // Each section here has an arrow, a content container (the ContentL lookups), a row (the L
        // lookups) and a tag row (the TagL lookups near the end). Only the tag rows get click
        // listeners; arrows, containers and rows are just stored, so the open methods can reach
        // them through these fields.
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
        view = finder.findRequiredView(source, R.id.jianxiuxiangmuPeople, "field 'jianxiuxiangmuPeople'");
        target.jianxiuxiangmuPeople = finder.castView(view, R.id.jianxiuxiangmuPeople, "field 'jianxiuxiangmuPeople'");
        view = finder.findRequiredView(source, R.id.workOrderMap, "field 'workOrderMap'");
        target.workOrderMap = finder.castView(view, R.id.workOrderMap, "field 'workOrderMap'");
        view = finder.findRequiredView(source, R.id.orderStatue, "field 'orderStatue'");
        target.orderStatue = finder.castView(view, R.id.orderStatue, "field 'orderStatue'");
        // Both containers are stored without listeners; nothing in bind changes their visibility
        // or content.
        view = finder.findRequiredView(source, R.id.evaluationContentL, "field 'evaluationContentL'");
        target.evaluationContentL = finder.castView(view, R.id.evaluationContentL, "field 'evaluationContentL'");
        view = finder.findRequiredView(source, R.id.operationL, "field 'operationL'");
        target.operationL = finder.castView(view, R.id.operationL, "field 'operationL'");
        // The content containers for the same sections as the arrows above, bound in the same
        // order: overhaul description, harmful factors, safety measures, carried equipment, order
        // company and work order detail.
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
        view = finder.findRequiredView(source, R.id.workOrderDetailContentL, "field 'workOrderDetailContentL'");
        target.workOrderDetailContentL = finder.castView(view, R.id.workOrderDetailContentL, "field 'workOrderDetailContentL'");
        // The L rows for those sections are bound as fields only. Their clickable TagL children
        // are looked up separately at the end of bind and are not stored in fields.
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
        view = finder.findRequiredView(source, R.id.workOrderDetailL, "field 'workOrderDetailL'");
        target.workOrderDetailL = finder.castView(view, R.id.workOrderDetailL, "field 'workOrderDetailL'");
        // The fee confirmation view, the two operation buttons and the fee fields are stored
        // without listeners, unlike the tag rows. Any click handling for them is not set up in
        // this binder.
        view = finder.findRequiredView(source, R.id.orderFeeConfirm, "field 'orderFeeConfirm'");
        target.orderFeeConfirm = finder.castView(view, R.id.orderFeeConfirm, "field 'orderFeeConfirm'");
        view = finder.findRequiredView(source, R.id.operationLeftBtn, "field 'operationLeftBtn'");
        target.operationLeftBtn = finder.castView(view, R.id.operationLeftBtn, "field 'operationLeftBtn'");
        view = finder.findRequiredView(source, R.id.operationRightBtn, "field 'operationRightBtn'");
        target.operationRightBtn = finder.castView(view, R.id.operationRightBtn, "field 'operationRightBtn'");
        view = finder.findRequiredView(source, R.id.orderFeeDays, "field 'orderFeeDays'");
        target.orderFeeDays = finder.castView(view, R.id.orderFeeDays, "field 'orderFeeDays'");
        view = finder.findRequiredView(source, R.id.orderFee, "field 'orderFee'");
        target.orderFee = finder.castView(view, R.id.orderFee, "field 'orderFee'");
        // These three ids differ from the ContentL containers of the matching sections. Both sets
        // are required, so the layout needs each of them even if one set is hidden.
        view = finder.findRequiredView(source, R.id.safetyMeasures, "field 'safetyMeasures'");
        target.safetyMeasures = finder.castView(view, R.id.safetyMeasures, "field 'safetyMeasures'");
        view = finder.findRequiredView(source, R.id.carryingTools, "field 'carryingTools'");
        target.carryingTools = finder.castView(view, R.id.carryingTools, "field 'carryingTools'");
        view = finder.findRequiredView(source, R.id.hazardFactor, "field 'hazardFactor'");
        target.hazardFactor = finder.castView(view, R.id.hazardFactor, "field 'hazardFactor'");
        // From here on, field names carry an m prefix while the resource ids do not, and the
        // description strings quote the field name rather than the id. Renaming either side means
        // editing both the id argument and the string.
        view = finder.findRequiredView(source, R.id.workOrderContentArrow, "field 'mWorkOrderContentArrow'");
        target.mWorkOrderContentArrow = finder.castView(view, R.id.workOrderContentArrow, "field 'mWorkOrderContentArrow'");
        // This id binds a field and a click method at once, which is why the description names
        // both. The cast on the next line uses the shorter field-only text, and the listener is
        // attached to the same view afterwards.
        view = finder.findRequiredView(source, R.id.workOrderContentTagL, "field 'mWorkOrderContentTagL' and method 'openContent'");
        target.mWorkOrderContentTagL = finder.castView(view, R.id.workOrderContentTagL, "field 'mWorkOrderContentTagL'");
        // DebouncingOnClickListener drops any click that arrives before the re-enable it posts to
        // the main thread after each accepted click. That flag is shared by all such listeners, so
        // a fast double tap calls openContent only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // The clicked view p0 is ignored; openContent takes no arguments and gets no
                // reference to the view that was tapped.
                target.openContent();
            }
        });
        view = finder.findRequiredView(source, R.id.workOrderContentT, "field 'mWorkOrderContentT'");
        target.mWorkOrderContentT = finder.castView(view, R.id.workOrderContentT, "field 'mWorkOrderContentT'");
        view = finder.findRequiredView(source, R.id.workOrderContentContentL, "field 'mWorkOrderContentContentL'");
        target.mWorkOrderContentContentL = finder.castView(view, R.id.workOrderContentContentL, "field 'mWorkOrderContentContentL'");
        view = finder.findRequiredView(source, R.id.workOrderContent, "field 'mWorkOrderContent'");
        target.mWorkOrderContent = finder.castView(view, R.id.workOrderContent, "field 'mWorkOrderContent'");
        // Each Show view is bound just before its ll_ row for number, name, cost, work time and
        // work leader, with workOrderType placed before the work leader row. The order only
        // decides which fields are already set if a later lookup throws.
        view = finder.findRequiredView(source, R.id.workOrderNoShow, "field 'mWorkOrderNoShow'");
        target.mWorkOrderNoShow = finder.castView(view, R.id.workOrderNoShow, "field 'mWorkOrderNoShow'");
        view = finder.findRequiredView(source, R.id.ll_workOrderNo, "field 'mLlWorkOrderNo'");
        target.mLlWorkOrderNo = finder.castView(view, R.id.ll_workOrderNo, "field 'mLlWorkOrderNo'");
        view = finder.findRequiredView(source, R.id.workOrderNameShow, "field 'mWorkOrderNameShow'");
        target.mWorkOrderNameShow = finder.castView(view, R.id.workOrderNameShow, "field 'mWorkOrderNameShow'");
        view = finder.findRequiredView(source, R.id.ll_workOrderName, "field 'mLlWorkOrderName'");
        target.mLlWorkOrderName = finder.castView(view, R.id.ll_workOrderName, "field 'mLlWorkOrderName'");
        view = finder.findRequiredView(source, R.id.workOrderCostShow, "field 'mWorkOrderCostShow'");
        target.mWorkOrderCostShow = finder.castView(view, R.id.workOrderCostShow, "field 'mWorkOrderCostShow'");
        view = finder.findRequiredView(source, R.id.ll_workOrderCost, "field 'mLlWorkOrderCost'");
        target.mLlWorkOrderCost = finder.castView(view, R.id.ll_workOrderCost, "field 'mLlWorkOrderCost'");
        view = finder.findRequiredView(source, R.id.workOrderWorkTimeShow, "field 'mWorkOrderWorkTimeShow'");
        target.mWorkOrderWorkTimeShow = finder.castView(view, R.id.workOrderWorkTimeShow, "field 'mWorkOrderWorkTimeShow'");
        view = finder.findRequiredView(source, R.id.ll_workOrderWorkTime, "field 'mLlWorkOrderWorkTime'");
        target.mLlWorkOrderWorkTime = finder.castView(view, R.id.ll_workOrderWorkTime, "field 'mLlWorkOrderWorkTime'");
        view = finder.findRequiredView(source, R.id.workOrderWorkLeaderShow, "field 'mWorkOrderWorkLeaderShow'");
        target.mWorkOrderWorkLeaderShow = finder.castView(view, R.id.workOrderWorkLeaderShow, "field 'mWorkOrderWorkLeaderShow'");
        view = finder.findRequiredView(source, R.id.workOrderType, "field 'workOrderType'");
        target.workOrderType = finder.castView(view, R.id.workOrderType, "field 'workOrderType'");
        view = finder.findRequiredView(source, R.id.ll_workOrderWorkLeader, "field 'mLlWorkOrderWorkLeader'");
        target.mLlWorkOrderWorkLeader = finder.castView(view, R.id.ll_workOrderWorkLeader, "field 'mLlWorkOrderWorkLeader'");
        view = finder.findRequiredView(source, R.id.quexianjiluArrow, "field 'mQuexianjiluArrow'");
        target.mQuexianjiluArrow = finder.castView(view, R.id.quexianjiluArrow, "field 'mQuexianjiluArrow'");
        // The second id bound as both field and click method, following the same pattern as the
        // content tag row above. A tap here calls openQuexianDesc.
        view = finder.findRequiredView(source, R.id.quexianjiluTagL, "field 'mQuexianjiluTagL' and method 'openQuexianDesc'");
        target.mQuexianjiluTagL = finder.castView(view, R.id.quexianjiluTagL, "field 'mQuexianjiluTagL'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.openQuexianDesc();
            }
        });
        // Only the reference is stored here; no further setup of this view happens in bind.
        view = finder.findRequiredView(source, R.id.quexianjiluRv, "field 'mQuexianjiluRv'");
        target.mQuexianjiluRv = finder.castView(view, R.id.quexianjiluRv, "field 'mQuexianjiluRv'");
        view = finder.findRequiredView(source, R.id.quexianjiluContentL, "field 'mQuexianjiluContentL'");
        target.mQuexianjiluContentL = finder.castView(view, R.id.quexianjiluContentL, "field 'mQuexianjiluContentL'");
        // The two record buttons are stored only; bind attaches no listener to either of them.
        view = finder.findRequiredView(source, R.id.record1Btn, "field 'mRecord1Btn'");
        target.mRecord1Btn = finder.castView(view, R.id.record1Btn, "field 'mRecord1Btn'");
        view = finder.findRequiredView(source, R.id.record2Btn, "field 'mRecord2Btn'");
        target.mRecord2Btn = finder.castView(view, R.id.record2Btn, "field 'mRecord2Btn'");
        // Three more field-only lookups, still required, so the layout must provide them even when
        // they are hidden.
        view = finder.findRequiredView(source, R.id.workOrderPaidanLeaderShow, "field 'mWorkOrderPaidanLeaderShow'");
        target.mWorkOrderPaidanLeaderShow = finder.castView(view, R.id.workOrderPaidanLeaderShow, "field 'mWorkOrderPaidanLeaderShow'");
        view = finder.findRequiredView(source, R.id.workOrderPaidanLeader, "field 'mWorkOrderPaidanLeader'");
        target.mWorkOrderPaidanLeader = finder.castView(view, R.id.workOrderPaidanLeader, "field 'mWorkOrderPaidanLeader'");
        view = finder.findRequiredView(source, R.id.ll_workOrderPaidanLeader, "field 'mLlWorkOrderPaidanLeader'");
        target.mLlWorkOrderPaidanLeader = finder.castView(view, R.id.ll_workOrderPaidanLeader, "field 'mLlWorkOrderPaidanLeader'");
        // From here on, the ids bind methods only. The view is looked up so the listener can be
        // attached, and then the reference is dropped, so the target has no field for it and
        // unbind has nothing to clear for these rows. These ids are still required: removing one
        // from the layout makes bind throw even though no field refers to it.
        view = finder.findRequiredView(source, R.id.overhaulDescTagL, "method 'openOverhaulDesc'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // Called once per accepted tap. Because the debouncing is shared, a tap here that
                // comes right after a tap on another row, before the posted re-enable runs, is
                // dropped.
                target.openOverhaulDesc();
            }
        });
        // Same method-only binding as above. Each tag row calls its own open method, so swapping
        // two ids would send taps to the wrong section without any error.
        view = finder.findRequiredView(source, R.id.harmfulFactorsTagL, "method 'openHarmfulFactors'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.openHarmfulFactors();
            }
        });
        view = finder.findRequiredView(source, R.id.safetyMeasuresTagL, "method 'openSafetyMeasures'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.openSafetyMeasures();
            }
        });
        view = finder.findRequiredView(source, R.id.carryEquipmentTagL, "method 'openCarryEquipment'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.openCarryEquipment();
            }
        });
        view = finder.findRequiredView(source, R.id.orderCompanyTagL, "method 'openOrderCompany'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.openOrderCompany();
            }
        });
        // The last of the six method-only section rows. Counting the two rows bound as both field
        // and method, eight tag rows have listeners in all.
        view = finder.findRequiredView(source, R.id.workOrderDetailTagL, "method 'openWorkOrderDetail'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.openWorkOrderDetail();
            }
        });
        // The tap goes to the left bar container, not to the leftBarIcon view bound earlier, so a
        // tap anywhere in that container calls leftBarIconClick. The icon field itself has no
        // listener.
        view = finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarIconClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.leftBarIconClick();
            }
        });
    }

    /**
     * Clears every field that bind assigned, in the same order, so the target no longer refers to
     * these views. It takes no finder and does not touch the views, so the nine listeners set in
     * bind stay attached and still capture the target.
     */
    @Override
    public void unbind(T target) {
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
        target.workOrderTitle = null;
        target.textWorkAddress = null;
        target.workOrderPublishTime = null;
        target.workOrderWorkLeader = null;
        target.workOrderNo = null;
        target.workOrderCost = null;
        target.workOrderWorkTime = null;
        target.overhaulDescArrow = null;
        target.harmfulFactorsArrow = null;
        target.safetyMeasuresArrow = null;
        target.carryEquipmentArrow = null;
        target.orderCompanyArrow = null;
        target.orderCompanyName = null;
        target.orderCompanyLeader = null;
        target.orderCompanyPhone = null;
        target.ownerCompanyName = null;
        target.ownerCompanyLeader = null;
        target.ownerCompanyPhone = null;
        target.ownerCompanyAddress = null;
        target.workOrderDetailArrow = null;
        target.workOrderDetailT = null;
        target.jianxiuxiangmuPeople = null;
        target.workOrderMap = null;
        target.orderStatue = null;
        target.evaluationContentL = null;
        target.operationL = null;
        target.overhaulDescContentL = null;
        target.harmfulFactorsContentL = null;
        target.safetyMeasuresContentL = null;
        target.carryEquipmentContentL = null;
        target.orderCompanyContentL = null;
        target.workOrderDetailContentL = null;
        target.overhaulDescL = null;
        target.harmfulFactorsL = null;
        target.safetyMeasuresL = null;
        target.carryEquipmentL = null;
        target.orderCompanyL = null;
        target.workOrderDetailL = null;
        target.orderFeeConfirm = null;
        target.operationLeftBtn = null;
        target.operationRightBtn = null;
        target.orderFeeDays = null;
        target.orderFee = null;
        target.safetyMeasures = null;
        target.carryingTools = null;
        target.hazardFactor = null;
        // Fields that bind set together with a click method are cleared like any other field. The
        // method-only rows have no field, so they have no line here.
        target.mWorkOrderContentArrow = null;
        target.mWorkOrderContentTagL = null;
        target.mWorkOrderContentT = null;
        target.mWorkOrderContentContentL = null;
        target.mWorkOrderContent = null;
        target.mWorkOrderNoShow = null;
        target.mLlWorkOrderNo = null;
        target.mWorkOrderNameShow = null;
        target.mLlWorkOrderName = null;
        target.mWorkOrderCostShow = null;
        target.mLlWorkOrderCost = null;
        target.mWorkOrderWorkTimeShow = null;
        target.mLlWorkOrderWorkTime = null;
        target.mWorkOrderWorkLeaderShow = null;
        target.workOrderType = null;
        target.mLlWorkOrderWorkLeader = null;
        target.mQuexianjiluArrow = null;
        target.mQuexianjiluTagL = null;
        target.mQuexianjiluRv = null;
        target.mQuexianjiluContentL = null;
        target.mRecord1Btn = null;
        target.mRecord2Btn = null;
        target.mWorkOrderPaidanLeaderShow = null;
        target.mWorkOrderPaidanLeader = null;
        // This is the last field that bind assigns. Any field added to bind also needs a line
        // here, or it will keep its view after unbinding.
        target.mLlWorkOrderPaidanLeader = null;
    }
}
