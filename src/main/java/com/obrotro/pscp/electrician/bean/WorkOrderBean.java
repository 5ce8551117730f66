/*
 * One work order in a list. It is Serializable, so it can be put whole into a Bundle or Intent
 * extra. All getters replace null with "" or 0. Distance, fee and the coordinates stay strings, so
 * anything that needs a number must parse them.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 工单列表项
 */
public class WorkOrderBean implements Serializable {
    private String orderId;//工单号
    private String title;
    private String name;
    private String address;
    private String distance;//距离
    private String fee;//费用
    private String pubTime;//发布时间
    private Integer status;//工单状态
    /**
     * Public, so the coordinates can be read or set without getters; getLatitude and getLongitude
     * still return "" when these are null.
     */
    public String latitude;
    public String longitude;
    private String extendInfo;//扩展信息

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public String getFee() {
        return fee == null ? "" : fee;
    }

    public String getPubTime() {
        return pubTime == null ? "" : pubTime;
    }

    public Integer getStatus() {
        return status == null ? new Integer(0) : status;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public String getExtendInfo() {
        return extendInfo == null ? "" : extendInfo;
    }
}
