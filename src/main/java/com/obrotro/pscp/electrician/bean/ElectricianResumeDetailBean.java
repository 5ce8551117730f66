/*
 * Resume detail response. essentialInfo and experiences come back as stored and may be null, while
 * synopsis and expectedFee read as "" when absent. expectedFee is text, so it needs parsing before
 * any arithmetic.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * 电工简历详情
 */
public class ElectricianResumeDetailBean extends BaseBean {
    private EssentialInfo essentialInfo;//基本信息
    private String synopsis;//个人简介
    private List<Experiences> experiences;//工作经历
    private String expectedFee;//期望薪资（元/天）

    public EssentialInfo getEssentialInfo() {
        return essentialInfo;
    }

    public String getSynopsis() {
        return synopsis == null ? "" : synopsis;
    }

    public List<Experiences> getExperiences() {
        return experiences;
    }

    public String getExpectedFee() {
        return expectedFee == null ? "" : expectedFee;
    }
}
