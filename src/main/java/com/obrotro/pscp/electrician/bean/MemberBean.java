/*
 * Member profile record whose getters never return null: absent numbers read as 0 and absent
 * strings as "". It implements Parcelable so it can travel in an Intent or Bundle, and CREATOR is
 * what the platform calls to rebuild it. writeToParcel and the Parcel constructor must handle the
 * seven fields in exactly the same order.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员信息
 */
public class MemberBean implements Parcelable {
    private Integer uid;
    public String mobile;//手机号
    private String nickName;//昵称
    private String txImg;//头像文件id
    private Integer sex;//性别：1 男，2 女
    private Integer age;//年龄
    private Integer isElectrician;//是否电工：1 是

    /**
     * A missing uid reads as 0, so a real 0 cannot be told apart from a value that was never sent.
     */
    public Integer getUid() {
        return uid == null ? new Integer(0) : uid;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getTxImg() {
        return txImg == null ? "" : txImg;
    }

    public Integer getSex() {
        return sex == null ? new Integer(0) : sex;
    }

    public Integer getAge() {
        return age == null ? new Integer(0) : age;
    }

    public Integer getIsElectrician() {
        return isElectrician == null ? new Integer(0) : isElectrician;
    }

    public MemberBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so a null uid, sex, age or isElectrician
        // comes back as null rather than 0.
        dest.writeValue(this.uid);
        dest.writeString(this.mobile);
        dest.writeString(this.nickName);
        dest.writeString(this.txImg);
        dest.writeValue(this.sex);
        dest.writeValue(this.age);
        dest.writeValue(this.isElectrician);
    }

    /**
     * Reads back in the order writeToParcel wrote. A new field must go at the same position in
     * both methods, or every later value lands in the wrong field.
     */
    protected MemberBean(Parcel in) {
        this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mobile = in.readString();
        this.nickName = in.readString();
        this.txImg = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isElectrician = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel source) {
            return new MemberBean(source);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
