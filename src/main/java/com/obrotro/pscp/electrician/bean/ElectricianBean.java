/*
 * Electrician certification record that can travel either as a Parcelable or through Java
 * serialization. The scalar getters turn null into 0 or "", so an unset type reads as 0, which is
 * neither 1 nor 2. getCertificateImgs returns the list as stored, possibly null. writeToParcel and
 * the Parcel constructor must handle all eight fields in the same order. The certificate list sits
 * between the back id card image and the company name, so moving it on one side only corrupts
 * every later field.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 电工认证信息
 */
public class ElectricianBean implements Parcelable, Serializable {
    public Integer type;//认证类型：1 个人，2 单位
    private Integer authStatus;//认证状态
    private String userName;//姓名
    private String idCardNo;//身份证号
    private String idCardFrontImg;//身份证正面文件id
    private String idCardBackImg;//身份证反面文件id
    private List<CertificateImg> certificateImgs;//电工证
    private String companyName;//在职单位

    public Integer getType() {
        return type == null ? new Integer(0) : type;
    }

    public Integer getAuthStatus() {
        return authStatus == null ? new Integer(0) : authStatus;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getIdCardNo() {
        return idCardNo == null ? "" : idCardNo;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg == null ? "" : idCardFrontImg;
    }

    public String getIdCardBackImg() {
        return idCardBackImg == null ? "" : idCardBackImg;
    }

    public List<CertificateImg> getCertificateImgs() {
        return certificateImgs;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public ElectricianBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.authStatus);
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardFrontImg);
        dest.writeString(this.idCardBackImg);
        // writeTypedList writes a count and then each element; a null list is written as -1, so
        // the reader gives back null instead of an empty list.
        dest.writeTypedList(this.certificateImgs);
        dest.writeString(this.companyName);
    }

    protected ElectricianBean(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.authStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardFrontImg = in.readString();
        this.idCardBackImg = in.readString();
        // CertificateImg.CREATOR rebuilds each element, so CertificateImg must itself be
        // Parcelable.
        this.certificateImgs = in.createTypedArrayList(CertificateImg.CREATOR);
        this.companyName = in.readString();
    }

    public static final Creator<ElectricianBean> CREATOR = new Creator<ElectricianBean>() {
        @Override
        public ElectricianBean createFromParcel(Parcel source) {
            return new ElectricianBean(source);
        }

        @Override
        public ElectricianBean[] newArray(int size) {
            return new ElectricianBean[size];
        }
    };
}
