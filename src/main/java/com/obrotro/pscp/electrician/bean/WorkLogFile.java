/*
 * Parcelable record of a work log attachment's type code, file id and order number. It is built
 * either with all three values or empty and then filled by setters. Getters return 0 or "" for
 * null fields. The Parcel is written and read field by field in the same order: type, fileId,
 * orderNum.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc:  工作日志的id和类别
 */
public class WorkLogFile implements Parcelable {
    private Integer type;
    private String fileId;
    private Integer orderNum;

    public WorkLogFile(Integer type, String fileId, Integer orderNum) {
        this.type = type;
        this.fileId = fileId;
        this.orderNum = orderNum;
    }

    public WorkLogFile() {
    }

    public Integer getType() {
        return type == null ? new Integer(0) : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getOrderNum() {
        return orderNum == null ? new Integer(0) : orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields because it stores a type tag and can carry
        // null. writeInt would have to unbox and could not hold a null Integer.
        dest.writeValue(this.type);
        dest.writeString(this.fileId);
        dest.writeValue(this.orderNum);
    }

    /**
     * Reads must follow the exact order of writeToParcel. Swapping two reads would assign the
     * wrong values or make an Integer cast fail.
     */
    protected WorkLogFile(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fileId = in.readString();
        this.orderNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkLogFile> CREATOR = new Parcelable.Creator<WorkLogFile>() {
        @Override
        public WorkLogFile createFromParcel(Parcel source) {
            return new WorkLogFile(source);
        }

        @Override
        public WorkLogFile[] newArray(int size) {
            return new WorkLogFile[size];
        }
    };
}
