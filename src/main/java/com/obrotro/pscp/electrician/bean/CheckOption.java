/*
 * Plain holder for an inspection item's name and phone list; unlike most beans here, its getters
 * return null as is.
 */
package com.obrotro.pscp.electrician.bean;

import java.util.List;

/**
 * 工单检查项：名称与人员列表
 */
public class CheckOption {
    private String name;
    private List<String> phoneList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }
}
