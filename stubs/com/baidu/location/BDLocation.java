// 替身：代替 com.baidu.location.BDLocation（百度定位的一次定位结果）。
package com.baidu.location;

public class BDLocation {

    /** 定位成功（网络定位） */
    public static final int TypeNetWorkLocation = 161;
    /** 没有定位依据，定位失败 */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final Address address;

    /**
     * This constructor is package-private, so only LocationClient builds results. Baidu's
     * BDLocation has a public constructor and setters.
     */
    BDLocation(int locType, double latitude, double longitude, Address address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean hasAddr() {
        return address != null;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return address == null ? null : address.city;
    }
}
