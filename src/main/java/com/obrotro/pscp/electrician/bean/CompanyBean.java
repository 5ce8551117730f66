/*
 * Contact details of the dispatching unit; only the Parcel constructor sets them. All three fields
 * are strings written with writeString, which keeps null, and the getters turn null into "", so a
 * missing leader or phone shows as blank instead of failing. The Parcel constructor must read
 * name, leader and contactTel in exactly the order writeToParcel writes them. Swapping two reads
 * would not fail; it would silently exchange their values, since all three are strings.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 派单单位信息
 */
public class CompanyBean implements Parcelable {
    private String name;//单位名称
    private String leader;//负责人
    private String contactTel;//联系电话

    public String getName() {
        return name == null ? "" : name;
    }

    public String getLeader() {
        return leader == null ? "" : leader;
    }

    public String getContactTel() {
        return contactTel == null ? "" : contactTel;
    }

    public CompanyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.leader);
        dest.writeString(this.contactTel);
    }

    protected CompanyBean(Parcel in) {
        this.name = in.readString();
        this.leader = in.readString();
        this.contactTel = in.readString();
    }

    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel source) {
            return new CompanyBean(source);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };
}
