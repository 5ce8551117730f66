/*
 * Name and phone of the person who dispatched an order, passed between components as a Parcelable.
 * Both fields are strings, so writeToParcel and the Parcel constructor must keep userName before
 * contactTel. A mismatch would not fail; it would swap the two values. Null fields survive the
 * parcel and read back as "" through the getters.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 派单人信息
 */
public class DispatchUserInfo implements Parcelable {
    private String userName;//派单人
    private String contactTel;//联系电话

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getContactTel() {
        return contactTel == null ? "" : contactTel;
    }

    public DispatchUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.contactTel);
    }

    protected DispatchUserInfo(Parcel in) {
        this.userName = in.readString();
        this.contactTel = in.readString();
    }

    public static final Creator<DispatchUserInfo> CREATOR = new Creator<DispatchUserInfo>() {
        @Override
        public DispatchUserInfo createFromParcel(Parcel source) {
            return new DispatchUserInfo(source);
        }

        @Override
        public DispatchUserInfo[] newArray(int size) {
            return new DispatchUserInfo[size];
        }
    };
}
