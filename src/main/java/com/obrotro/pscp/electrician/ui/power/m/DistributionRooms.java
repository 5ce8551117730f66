/*
 * Holds one distribution room's id, name, contact number, director and address, plus a
 * list-selection flag, and carries it between Android components as a Parcelable. Getters replace
 * a null id with 0 and null text with an empty string, so callers never get null. writeToParcel
 * and the Parcel constructor must write and read the six fields in the same order, and CREATOR is
 * how the platform rebuilds instances.
 */
package com.obrotro.pscp.electrician.ui.power.m;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配电房
 */
public class DistributionRooms implements Parcelable {
    private Integer id;
    private String name;//名称
    private String contactNumber;//联系电话
    private String director;//负责人
    private String address;//地址
    /**
     * This is selection state for the list only, but it is still parcelled, so a room passed to
     * another screen keeps its tick.
     */
    private boolean checked;//列表中是否选中

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getContactNumber() {
        return contactNumber == null ? "" : contactNumber;
    }

    public String getDirector() {
        return director == null ? "" : director;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public DistributionRooms() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null id survives the round trip and is read back
        // as null.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.contactNumber);
        dest.writeString(this.director);
        dest.writeString(this.address);
        // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected DistributionRooms(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.contactNumber = in.readString();
        this.director = in.readString();
        this.address = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<DistributionRooms> CREATOR = new Creator<DistributionRooms>() {
        @Override
        public DistributionRooms createFromParcel(Parcel source) {
            return new DistributionRooms(source);
        }

        @Override
        public DistributionRooms[] newArray(int size) {
            return new DistributionRooms[size];
        }
    };
}
