/*
 * One member of a work order, held in plain public fields with no defaults, so any of them may be
 * null.
 */
package com.obrotro.pscp.electrician.bean;

/**
 * 工单成员
 * {"workId":"090C028E-5AE1-4D62-B28C-79FE3AC48A04","role":0,"status":0,"avatar":""}
 */
public class WorkOrderMemberBean {
    public String workId;
    public Integer role;
    public Integer status;
    public String avatar;
}
