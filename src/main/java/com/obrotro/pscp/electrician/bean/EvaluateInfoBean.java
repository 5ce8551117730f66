/*
 * Order review whose star ratings are strings; every getter maps null to "". Splitting an empty
 * attachment with split(",") yields one empty element rather than none, so check for "" first.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 工单评价
 */
public class EvaluateInfoBean implements Serializable {
    private String serviceQuality;//服务态度星级
    private String serviceSpeed;//服务速度星级
    private String content;//评价内容
    private String attachment;//评价图片，逗号分隔

    public String getServiceQuality() {
        return serviceQuality == null ? "" : serviceQuality;
    }

    public String getServiceSpeed() {
        return serviceSpeed == null ? "" : serviceSpeed;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getAttachment() {
        return attachment == null ? "" : attachment;
    }
}
