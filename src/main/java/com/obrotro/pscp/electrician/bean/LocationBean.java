/*
 * All fields are public and mutable; the coordinates are 0.0 and address is null until assigned.
 */
package com.obrotro.pscp.electrician.bean;

import com.baidu.location.Address;

/**
 * 用户当前的位置：经纬度与地址（定位失败时为默认位置）
 */
public class LocationBean {
    public double latitude;
    public double longitude;
    public Address address;
}
