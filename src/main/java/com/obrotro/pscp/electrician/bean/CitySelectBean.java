/*
 * Mutable record of the chosen city. The coordinates are strings and read as "" until set. Code
 * that converts them with Double.parseDouble must handle that case, since parsing "" throws
 * NumberFormatException.
 */
package com.obrotro.pscp.electrician.bean;

/**
 * 选中的城市及其经纬度
 */
public class CitySelectBean {
    private String cityName;
    private String latitude;
    private String longitude;

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
}
