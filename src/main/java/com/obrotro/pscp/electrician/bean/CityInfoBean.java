/*
 * City entry whose coordinates are kept as strings; the getters replace null with "". findCity
 * scans the list in order and returns the first match, so with duplicate names the earlier entry
 * wins.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市：名称与经纬度
 */
public class CityInfoBean implements Serializable {
    private String name;//城市名称
    private String latitude;
    private String longitude;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    /**
     * 按城市名称在列表中查找，找不到返回 null
     */
    public static CityInfoBean findCity(List<CityInfoBean> citys, String cityName) {
        if (citys != null && cityName != null) {
            for (CityInfoBean city : citys) {
                // The comparison uses getName(), so a city with a null name matches a search for
                // "". Entries in the list must be non-null.
                if (cityName.equals(city.getName())) {
                    return city;
                }
            }
        }
        return null;
    }
}
