/*
 * Holds one user's member-centre summary: electrician and company authentication states, a company
 * id, an account status, the user id and profile text. Every getter turns a null field into a
 * default, "" for strings and 0 for integers, so the accessors never hand back null. For the
 * status fields, 0 is also the code for "not authenticated" or "no company", so a missing value
 * looks the same as that state.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

public class MemberCenterBean extends BaseBean {
    private Integer electricianAuthStatus;//电工-认证状态（0为未认证，1为待审核，2为已认证，3为审核失败）
    private Integer companyAuthStatus;//公司-认证状态（0为未认证，1为待审核，2为已认证，3为审核失败）
    /**
     * getCompayId returns 0 when this is null, so code that reads it through the getter must treat
     * 0, not null, as "no company entry to show".
     */
    private Integer compayId;//公司id（有值时代表能展示进入公司功能）
    /**
     * Public, like uid, txImg, nickName and mobile, so reading these fields directly skips the
     * null-to-default handling of the getters.
     */
    public Integer status;//用户-状态（0为没有公司，1为公司审核中，2为公司审核通过，3为公司审核未通过，4为被员工删除同时也是走公司的创建流程）
    public Integer uid;//返回的用户Id
    //可用返回的参数
    public String txImg;
    public String nickName;
    public String mobile;
    private String userName; //自己的账户名
    private String companyName;//记账的账户名
    public String getMobile() {
        return mobile == null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTxImg() {
        return txImg == null?"":txImg;
    }

    public void setTxImg(String txImg) {
        this.txImg = txImg;
    }

    public String getNickName() {
        return nickName == null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName == null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyName() {
        return companyName == null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getElectricianAuthStatus() {
        // A null field becomes 0, the code the field note gives for "not authenticated", so a
        // status missing from the data is shown as unauthenticated.
        return electricianAuthStatus == null? new Integer(0): electricianAuthStatus;
    }

    public void setElectricianAuthStatus(Integer electricianAuthStatus) {
        this.electricianAuthStatus = electricianAuthStatus;
    }

    public Integer getCompanyAuthStatus() {
        return companyAuthStatus == null? new Integer(0): companyAuthStatus;
    }

    public void setCompanyAuthStatus(Integer companyAuthStatus) {
        this.companyAuthStatus = companyAuthStatus;
    }

    public Integer getCompayId() {
        return compayId == null? new Integer(0):compayId;
    }

    public void setCompayId(Integer compayId) {
        this.compayId = compayId;
    }

    public Integer getStatus() {
        return status == null? new Integer(0):status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getUid() {
        return uid==null?new Integer(0):uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }
}
