/*
 * Order location and summary, built through setters and passed between components as a Parcelable.
 * All seven fields are strings, so writeToParcel and the Parcel constructor must keep the same
 * order: name, title, address, latitude, longitude, fee, pubTime. A mismatch would not fail; it
 * would shift values into the wrong fields. The getters return "" for unset fields, so check the
 * coordinates before converting them, because Double.parseDouble("") throws.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图导航：工单位置与概要
 */
public class MapNaviBean implements Parcelable {
    private String name;
    private String title;
    private String address;
    private String latitude;
    private String longitude;
    private String fee;
    private String pubTime;

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getFee() {
        return fee == null ? "" : fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPubTime() {
        return pubTime == null ? "" : pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public MapNaviBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.fee);
        dest.writeString(this.pubTime);
    }

    /**
     * Fields are read back in write order; writeString preserves null, so an unset field stays
     * null after restore and its getter still gives "".
     */
    protected MapNaviBean(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.address = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.fee = in.readString();
        this.pubTime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances, so it must
     * keep this name.
     */
    public static final Creator<MapNaviBean> CREATOR = new Creator<MapNaviBean>() {
        @Override
        public MapNaviBean createFromParcel(Parcel source) {
            return new MapNaviBean(source);
        }

        @Override
        public MapNaviBean[] newArray(int size) {
            return new MapNaviBean[size];
        }
    };
}
