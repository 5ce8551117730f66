/*
 * Carries a work log as a time string, text content and a list of icon strings, on top of the
 * shared BaseBean. The time and content getters return "" for null. The icon list is returned as
 * stored and may be null.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * @desc 工作日志实体类
 */
public class WorkLogBean extends BaseBean {

    public String  logTime;

    public String getLogTime() {
        return logTime == null ? "" : logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getLogContent() {
        return logContent == null ? "" : logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public List<String> getLogIcons() {
        return logIcons;
    }

    public void setLogIcons(List<String> logIcons) {
        this.logIcons = logIcons;
    }

    public String logContent;

    public List<String> logIcons;

}
