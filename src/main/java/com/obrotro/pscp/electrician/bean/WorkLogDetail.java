/*
 * Wraps a single WorkLogInfo so it can cross Android Parcel boundaries, for example as an Intent
 * extra. writeToParcel writes the nested object with writeParcelable, and the protected Parcel
 * constructor reads it back with WorkLogInfo's class loader. The two must stay in step if fields
 * are added.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

public class WorkLogDetail extends BaseBean implements Parcelable {
    WorkLogInfo workLogInfo;

    public WorkLogInfo getWorkLogInfo() {
        return workLogInfo;
    }

    public void setWorkLogInfo(WorkLogInfo workLogInfo) {
        this.workLogInfo = workLogInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.workLogInfo, flags);
    }

    public WorkLogDetail() {
    }

    protected WorkLogDetail(Parcel in) {
        // The class loader lets the Parcel find WorkLogInfo's CREATOR. A null workLogInfo written
        // by writeToParcel comes back as null.
        this.workLogInfo = in.readParcelable(WorkLogInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkLogDetail> CREATOR = new Parcelable.Creator<WorkLogDetail>() {
        @Override
        public WorkLogDetail createFromParcel(Parcel source) {
            return new WorkLogDetail(source);
        }

        @Override
        public WorkLogDetail[] newArray(int size) {
            return new WorkLogDetail[size];
        }
    };
}
