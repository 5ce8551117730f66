/*
 * Holds the member counts and the two member lists of a work order as a response bean on top of
 * BaseBean. Count getters turn a missing count into 0, while the list getters return the stored
 * list as is, so callers must check the lists for null.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class WorkOrderMemberOutputBean extends BaseBean {
    /**
     * workTotalNum :
     * workTakeNum :
     * societyTotalNum :
     * societyTakeNum :
     * works : [{"workId":"090C028E-5AE1-4D62-B28C-79FE3AC48A04","role":0,"status":0,"avatar":""}]
     * societyWorks : null
     */
    public Integer workTotalNum;
    public Integer workTakeNum;
    public Integer societyTotalNum;
    public Integer societyTakeNum;
    /**
     * Both lists use the same element type, and either may be null when absent, as the sample
     * above shows for societyWorks.
     */
    public List<WorkOrderMemberBean> works;
    public List<WorkOrderMemberBean> societyWorks;

    public Integer getWorkTotalNum() {
        // Returns 0 instead of null so callers can add or compare counts without unboxing a null,
        // while the field itself stays null.
        return workTotalNum == null ? new Integer(0) : workTotalNum;
    }

    public void setWorkTotalNum(Integer workTotalNum) {
        this.workTotalNum = workTotalNum;
    }

    public Integer getWorkTakeNum() {
        return workTakeNum == null ? new Integer(0) : workTakeNum;
    }

    public void setWorkTakeNum(Integer workTakeNum) {
        this.workTakeNum = workTakeNum;
    }

    public Integer getSocietyTotalNum() {
        return societyTotalNum == null ? new Integer(0) : societyTotalNum;
    }

    public void setSocietyTotalNum(Integer societyTotalNum) {
        this.societyTotalNum = societyTotalNum;
    }

    public Integer getSocietyTakeNum() {
        return societyTakeNum == null ? new Integer(0) : societyTakeNum;
    }

    public void setSocietyTakeNum(Integer societyTakeNum) {
        this.societyTakeNum = societyTakeNum;
    }

    public List<WorkOrderMemberBean> getWorks() {
        // No default is applied here, so a missing list comes back null, unlike the counts above.
        return works;
    }

    public void setWorks(List<WorkOrderMemberBean> works) {
        this.works = works;
    }

    public List<WorkOrderMemberBean> getSocietyWorks() {
        return societyWorks;
    }

    public void setSocietyWorks(List<WorkOrderMemberBean> societyWorks) {
        this.societyWorks = societyWorks;
    }
}
