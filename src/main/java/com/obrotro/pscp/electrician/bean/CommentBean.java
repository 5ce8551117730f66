/*
 * Holds the details of one electrician comment: star counts and descriptions for attitude and
 * speed, an overall description, icon addresses and the service fee. Fields are public and also
 * have getters that replace null: 0 for star counts, an empty string for text, and "0.0" for the
 * fee. The icon list is returned as stored, so it can be null.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * 电工评论详情
 *  serviceAttitudeNum  服务态度: 星级。Integer
 *  serviceSpeedNum     服务速度: 星级。Integer
 *  serviceAttitudeDesc 服务态度: 描述。String
 *  serviceSpeedDesc    服务速度: 描述。String
 *  serviceDesc         电工评论描述。String
 *  serviceIcons        评论的活动icon连接地址。String
 *  fee                 服务费用。String
 */

public class CommentBean extends BaseBean {
    public String fee;
    public Integer serviceAttitudeNum;
    public Integer serviceSpeedNum;
    public String serviceAttitudeDesc;
    public String serviceSpeedDesc;
    public String serviceDesc;
    public List<String> serviceIcons;


    /**
     * The fee is kept as text; when it is missing the getter returns "0.0" rather than an empty
     * string, so callers that display or parse it see a zero amount.
     */
    public String getFee() {
        return fee == null ? "0.0" : fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public Integer getServiceAttitudeNum() {
        return serviceAttitudeNum == null ? new Integer(0) : serviceAttitudeNum;
    }

    public void setServiceAttitudeNum(Integer serviceAttitudeNum) {
        this.serviceAttitudeNum = serviceAttitudeNum;
    }

    public Integer getServiceSpeedNum() {
        return serviceSpeedNum == null ? new Integer(0) : serviceSpeedNum;
    }

    public void setServiceSpeedNum(Integer serviceSpeedNum) {
        this.serviceSpeedNum = serviceSpeedNum;
    }

    public String getServiceAttitudeDesc() {
        return serviceAttitudeDesc == null ? "" : serviceAttitudeDesc;
    }

    public void setServiceAttitudeDesc(String serviceAttitudeDesc) {
        this.serviceAttitudeDesc = serviceAttitudeDesc;
    }

    public String getServiceSpeedDesc() {
        return serviceSpeedDesc == null ? "" : serviceSpeedDesc;
    }

    public void setServiceSpeedDesc(String serviceSpeedDesc) {
        this.serviceSpeedDesc = serviceSpeedDesc;
    }

    public String getServiceDesc() {
        return serviceDesc == null ? "" : serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    /**
     * No default here, so callers must handle a null list.
     */
    public List<String> getServiceIcons() {
        return serviceIcons;
    }

    public void setServiceIcons(List<String> serviceIcons) {
        this.serviceIcons = serviceIcons;
    }
}
