/*
 * Plain holder for a plan name and its person list; the getters pass null through, so callers must
 * check before iterating.
 */
package com.obrotro.pscp.electrician.bean;

import java.util.List;

/**
 * 检查方案：名称与人员列表
 */
public class CheckProgramBean {
    private String name;
    private List<String> person;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPerson() {
        return person;
    }

    public void setPerson(List<String> person) {
        this.person = person;
    }
}
