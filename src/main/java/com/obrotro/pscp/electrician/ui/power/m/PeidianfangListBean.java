/*
 * Carries the list of distribution rooms returned by the room list request, and can be passed
 * between Android components as a Parcelable.
 */
package com.obrotro.pscp.electrician.ui.power.m;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class PeidianfangListBean extends BaseBean implements Parcelable {


    /**
     * The room list is the only field written to or read from the parcel.
     */
    List<DistributionRooms> roomList;

    public List<DistributionRooms> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<DistributionRooms> roomList) {
        this.roomList = roomList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.roomList);
    }

    public PeidianfangListBean() {
    }

    /**
     * Rebuilds the list with DistributionRooms.CREATOR. It reads what writeToParcel wrote, so the
     * two must stay in step.
     */
    protected PeidianfangListBean(Parcel in) {
        this.roomList = in.createTypedArrayList(DistributionRooms.CREATOR);
    }

    /**
     * Creator that Android uses to rebuild instances from a parcel and to make typed arrays.
     */
    public static final Parcelable.Creator<PeidianfangListBean> CREATOR = new Parcelable.Creator<PeidianfangListBean>() {
        @Override
        public PeidianfangListBean createFromParcel(Parcel source) {
            return new PeidianfangListBean(source);
        }

        @Override
        public PeidianfangListBean[] newArray(int size) {
            return new PeidianfangListBean[size];
        }
    };
}
