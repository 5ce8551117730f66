/*
 * Attachment record carried between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle type, fid and orderNum in the same order, or values land in the wrong
 * fields. The Integers go through writeValue, so a null survives the round trip. After the round
 * trip the getters report a null type or orderNum as 0 and a null fid as "".
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件：文件类型、文件id、序号
 */
public class AttachementList implements Parcelable {
    private Integer type;//文件类型
    private String fid;//文件id
    private Integer orderNum;//序号

    public Integer getType() {
        return type == null ? new Integer(0) : type;
    }

    public String getFid() {
        return fid == null ? "" : fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public Integer getOrderNum() {
        return orderNum == null ? new Integer(0) : orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public AttachementList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeString(this.fid);
        dest.writeValue(this.orderNum);
    }

    protected AttachementList(Parcel in) {
        // readValue returns Object, so this cast relies on writeValue having written an Integer or
        // null in this slot.
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fid = in.readString();
        this.orderNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<AttachementList> CREATOR = new Creator<AttachementList>() {
        @Override
        public AttachementList createFromParcel(Parcel source) {
            return new AttachementList(source);
        }

        @Override
        public AttachementList[] newArray(int size) {
            return new AttachementList[size];
        }
    };
}
