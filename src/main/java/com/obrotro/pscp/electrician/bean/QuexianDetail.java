/*
 * Wraps one DefectRecordList as a defect-detail payload and makes it Parcelable by delegating to
 * that record's own parcelling; the getter returns null if no record was set.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

public class QuexianDetail extends BaseBean implements Parcelable {
    DefectRecordList defectRecordDetails;

    public DefectRecordList getDefectRecordDetails() {
        return defectRecordDetails;
    }

    public void setDefectRecordDetails(DefectRecordList defectRecordDetails) {
        this.defectRecordDetails = defectRecordDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.defectRecordDetails, flags);
    }

    public QuexianDetail() {
    }

    protected QuexianDetail(Parcel in) {
        // writeParcelable stored the record's class name, so this read needs DefectRecordList's
        // class loader to find its CREATOR; a record written as null comes back as null.
        this.defectRecordDetails = in.readParcelable(DefectRecordList.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuexianDetail> CREATOR = new Parcelable.Creator<QuexianDetail>() {
        @Override
        public QuexianDetail createFromParcel(Parcel source) {
            return new QuexianDetail(source);
        }

        @Override
        public QuexianDetail[] newArray(int size) {
            return new QuexianDetail[size];
        }
    };
}
