/*
 * Service provider entry that can cross component boundaries as a Parcelable. The id goes through
 * writeValue, so null survives the round trip; getId then reports it as 0, and getName reports a
 * null name as "". Write and read order must stay id then name, because Parcel data carries no
 * field names.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务过的服务商（公司）
 */
public class Company implements Parcelable {
    private Integer id;//公司id
    private String name;//公司名称

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Company() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    protected Company(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
