/*
 * Contact details of the owner unit, with no setters; each getter returns "" for a missing value,
 * so views can show it directly.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 业主单位信息
 */
public class CustmerBean implements Serializable {
    private String name;//单位名称
    private String leader;//负责人
    private String contactTel;//联系电话

    public String getName() {
        return name == null ? "" : name;
    }

    public String getLeader() {
        return leader == null ? "" : leader;
    }

    public String getContactTel() {
        return contactTel == null ? "" : contactTel;
    }
}
