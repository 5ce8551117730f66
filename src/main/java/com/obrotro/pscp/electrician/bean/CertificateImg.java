/*
 * Pairs an order number with a file id for one electrician-certificate image and can be written
 * into a Parcel. Getters replace null with 0 or an empty string, but the Parcel round trip keeps
 * nulls as they are. The protected Parcel constructor reads both values back in the order
 * writeToParcel writes them.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电工证bean
 */

public class CertificateImg implements Parcelable {

    /**
     * Stored as an Integer so it can be null, which getOrderNum reports as 0.
     */
    private Integer orderNum;//序号

    public CertificateImg(Integer orderNum,String fileId){
        this.orderNum = orderNum;
        this.fileId = fileId;
    }

    public Integer getOrderNum() {
        return orderNum == null ? new Integer(0) : orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    private String fileId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.orderNum);
        dest.writeString(this.fileId);
    }

    protected CertificateImg(Parcel in) {
        this.orderNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fileId = in.readString();
    }

    public static final Creator<CertificateImg> CREATOR = new Creator<CertificateImg>() {
        @Override
        public CertificateImg createFromParcel(Parcel source) {
            return new CertificateImg(source);
        }

        @Override
        public CertificateImg[] newArray(int size) {
            return new CertificateImg[size];
        }
    };
}
