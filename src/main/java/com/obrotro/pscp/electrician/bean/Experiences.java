/*
 * One work experience entry; the getters map null to 0 or "". Start and end times are plain
 * strings, so ordering entries by time needs parsing, and an endTime of "" may mean either an
 * empty value or a missing one.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 工作经历
 */
public class Experiences implements Serializable {
    private Integer id;//经历id
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String companyName;//公司名称
    private String workContent;//工作内容

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getWorkContent() {
        return workContent == null ? "" : workContent;
    }
}
