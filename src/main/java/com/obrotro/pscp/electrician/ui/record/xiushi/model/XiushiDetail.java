/*
 * Wraps a single RepairTestRecordList so a detail result can be passed between Android components
 * as a Parcelable; writeToParcel and the Parcel constructor move that one field, and CREATOR
 * rebuilds instances from a parcel.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.RepairTestRecordList;

public class XiushiDetail extends BaseBean implements Parcelable {
    RepairTestRecordList repairTestDetails;


    public RepairTestRecordList getRepairTestDetails() {
        return repairTestDetails;
    }

    public void setRepairTestDetails(RepairTestRecordList repairTestDetails) {
        this.repairTestDetails = repairTestDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one value is written, so the Parcel constructor must read exactly one back in
        // the same order; a null field is written as a null marker and reads back as null.
        dest.writeParcelable(this.repairTestDetails, flags);
    }

    public XiushiDetail() {
    }

    protected XiushiDetail(Parcel in) {
        this.repairTestDetails = in.readParcelable(RepairTestRecordList.class.getClassLoader());
    }

    public static final Parcelable.Creator<XiushiDetail> CREATOR = new Parcelable.Creator<XiushiDetail>() {
        @Override
        public XiushiDetail createFromParcel(Parcel source) {
            return new XiushiDetail(source);
        }

        @Override
        public XiushiDetail[] newArray(int size) {
            return new XiushiDetail[size];
        }
    };
}
