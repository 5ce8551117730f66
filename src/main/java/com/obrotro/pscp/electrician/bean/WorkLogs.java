/*
 * Wraps a list of WorkLog entries on top of BaseBean. toString prints the list, and each element
 * appears through WorkLog's inherited Object toString, since WorkLog does not override it.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class WorkLogs extends BaseBean {
    private List<WorkLog> worklogs;

    public List<WorkLog> getWorklogs() {
        return worklogs;
    }

    @Override
    public String toString() {
        return "WorkLogs{" +
                "worklogs=" + worklogs +
                '}';
    }

    public void setWorklogs(List<WorkLog> worklogs) {
        this.worklogs = worklogs;
    }
}
