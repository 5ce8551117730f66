/*
 * Basic resume fields. The numeric getters give 0 and the string getters give "" when a value is
 * missing. A missing sex therefore reads as 0, which is neither 1 nor 2, so code that branches on
 * sex needs a third case. diploma is a numeric code whose meanings are not defined here. synopsis
 * is the only field with a setter, so it is the one value a caller can change in place.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 简历基本信息
 */
public class EssentialInfo implements Serializable {
    private Integer id;//简历id
    private String userName;//姓名
    private Integer sex;//性别：1 男，2 女
    private String birthYear;//出生年份
    private String city;//所在城市
    private Integer diploma;//学历
    private Integer workingYears;//工作年限
    private String contactTel;//联系电话
    private String synopsis;//个人简介

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public Integer getSex() {
        return sex == null ? new Integer(0) : sex;
    }

    public String getBirthYear() {
        return birthYear == null ? "" : birthYear;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public Integer getDiploma() {
        return diploma == null ? new Integer(0) : diploma;
    }

    public Integer getWorkingYears() {
        return workingYears == null ? new Integer(0) : workingYears;
    }

    public String getContactTel() {
        return contactTel == null ? "" : contactTel;
    }

    public String getSynopsis() {
        return synopsis == null ? "" : synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
