/*
 * Wraps one ElectricianBean with electrician certification details and makes it Parcelable by
 * writing that object with Java serialization inside the Parcel. This requires ElectricianBean to
 * implement Serializable, and its whole object graph is serialized on every write. The field is
 * public and its accessors pass null straight through.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * 电工认证信息
 */

public class ElectricanAuthtBean extends BaseBean implements Parcelable {
    public ElectricianBean electricianInfo;

    public ElectricianBean getElectricianInfo() {
        return electricianInfo;
    }

    public void setElectricianInfo(ElectricianBean electricianInfo) {
        this.electricianInfo = electricianInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.electricianInfo);
    }

    public ElectricanAuthtBean() {
    }

    protected ElectricanAuthtBean(Parcel in) {
        // Cast back to ElectricianBean; a null written by writeSerializable reads back as null.
        this.electricianInfo = (ElectricianBean) in.readSerializable();
    }

    public static final Creator<ElectricanAuthtBean> CREATOR = new Creator<ElectricanAuthtBean>() {
        @Override
        public ElectricanAuthtBean createFromParcel(Parcel source) {
            return new ElectricanAuthtBean(source);
        }

        @Override
        public ElectricanAuthtBean[] newArray(int size) {
            return new ElectricanAuthtBean[size];
        }
    };
}
