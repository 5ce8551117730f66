/*
 * Carries the latest-version update data, including an MD5 string for checking the downloaded
 * file, and can travel between Android components as a Parcelable. Getters turn null fields into
 * empty strings or 0, while toString and writeToParcel use the raw fields, so both can show or
 * carry null. The Parcel constructor reads the seven fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances from that stream.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * 版本更新
 */
@SuppressWarnings("unused")
public class AppUpdateBean extends BaseBean implements Parcelable {

    /**
     * lastAppVer 最新程序的版本号: Integer
     * lastAPPShowVer 最新程序的显示版本号: string
     * lastAppSize 最新程序包大小: string
     * updateDesc 版本特性: string (可空)
     * updateType 版本标识类型：Integer
     * updateUrl 更新链接: string
     * updateMd5 文件校验: string
     */

    private Integer lastAppVer;
    private String lastAPPShowVer;
    private String lastAppSize;
    private String updateDesc;
    private Integer updateType;
    private String updateUrl;
    private String updateMd5;

    /**
     * Prints the stored fields directly, so an unset field appears as null here even though its
     * getter would return an empty string or 0.
     */
    @Override
    public String toString() {
        return "AppUpdateBean{" +
                "lastAppVer=" + lastAppVer +
                ", lastAPPShowVer='" + lastAPPShowVer + '\'' +
                ", lastAppSize='" + lastAppSize + '\'' +
                ", updateDesc='" + updateDesc + '\'' +
                ", updateType=" + updateType +
                ", updateUrl='" + updateUrl + '\'' +
                ", updateMd5='" + updateMd5 + '\'' +
                '}';
    }

    public Integer getLastAppVer() {
        return lastAppVer == null ? new Integer(0) : lastAppVer;
    }

    public void setLastAppVer(Integer lastAppVer) {
        this.lastAppVer = lastAppVer;
    }

    public String getLastAPPShowVer() {
        return lastAPPShowVer == null ? "" : lastAPPShowVer;
    }

    public void setLastAPPShowVer(String lastAPPShowVer) {
        this.lastAPPShowVer = lastAPPShowVer;
    }

    public String getLastAppSize() {
        return lastAppSize == null ? "" : lastAppSize;
    }

    public void setLastAppSize(String lastAppSize) {
        this.lastAppSize = lastAppSize;
    }

    public String getUpdateDesc() {
        return updateDesc == null ? "" : updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public Integer getUpdateType() {
        return updateType == null ? new Integer(0) : updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    public String getUpdateUrl() {
        return updateUrl == null ? "" : updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateMd5() {
        return updateMd5 == null ? "" : updateMd5;
    }

    public void setUpdateMd5(String updateMd5) {
        this.updateMd5 = updateMd5;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Integer fields go through writeValue, which also records null, so a missing version
        // or type survives the round trip as null instead of becoming 0; writeString likewise
        // keeps null strings.
        dest.writeValue(this.lastAppVer);
        dest.writeString(this.lastAPPShowVer);
        dest.writeString(this.lastAppSize);
        dest.writeString(this.updateDesc);
        dest.writeValue(this.updateType);
        dest.writeString(this.updateUrl);
        dest.writeString(this.updateMd5);
    }

    public AppUpdateBean() {
    }

    /**
     * Must read in the same order as writeToParcel; reordering either side shifts every later
     * field onto the wrong value.
     */
    protected AppUpdateBean(Parcel in) {
        this.lastAppVer = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastAPPShowVer = in.readString();
        this.lastAppSize = in.readString();
        this.updateDesc = in.readString();
        this.updateType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updateUrl = in.readString();
        this.updateMd5 = in.readString();
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AppUpdateBean> CREATOR = new Creator<AppUpdateBean>() {
        @Override
        public AppUpdateBean createFromParcel(Parcel source) {
            return new AppUpdateBean(source);
        }

        @Override
        public AppUpdateBean[] newArray(int size) {
            return new AppUpdateBean[size];
        }
    };
}
