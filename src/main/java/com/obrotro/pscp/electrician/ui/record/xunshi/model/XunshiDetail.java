/*
 * Wraps one PatrolRecordDetails so a patrol record detail can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. Only patrolRecordDetails is written, so state inherited from BaseBean is not carried
 * through the parcel.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.PatrolRecordDetails;

public class XunshiDetail extends  BaseBean implements Parcelable {

    PatrolRecordDetails patrolRecordDetails;

    public PatrolRecordDetails getPatrolRecordDetails() {
        return patrolRecordDetails;
    }

    public void setPatrolRecordDetails(PatrolRecordDetails patrolRecordDetails) {
        this.patrolRecordDetails = patrolRecordDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null marker when the field is null, and readParcelable then
        // restores null.
        dest.writeParcelable(this.patrolRecordDetails, flags);
    }

    public XunshiDetail() {
    }

    protected XunshiDetail(Parcel in) {
        // The class loader of PatrolRecordDetails lets readParcelable find that type's CREATOR.
        this.patrolRecordDetails = in.readParcelable(PatrolRecordDetails.class.getClassLoader());
    }

    public static final Creator<XunshiDetail> CREATOR = new Creator<XunshiDetail>() {
        @Override
        public XunshiDetail createFromParcel(Parcel source) {
            return new XunshiDetail(source);
        }

        @Override
        public XunshiDetail[] newArray(int size) {
            return new XunshiDetail[size];
        }
    };
}
