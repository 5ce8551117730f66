/*
 * Holds one page of a work-order list response: the offset to request next, whether more pages
 * exist, the total count and the orders on this page.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class WorkOrderOutputBean extends BaseBean {
    /**
     * nextOffset : 2
     * hasNext : true
     * totalCount : 30
     * workOrders : [{"workOrderId":"count1","orderMoney":30000,"orderState":-1}]
     */
    public Integer nextOffset;
    public Boolean hasNext;
    public Integer totalCount;
    public List<WorkOrderBean> workOrders;

    public Integer getNextOffset() {
        // A missing offset reads as 0, so a caller that passes it on would request from the start
        // of the list.
        return nextOffset == null ? new Integer(0) : nextOffset;
    }

    public void setNextOffset(Integer nextOffset) {
        this.nextOffset = nextOffset;
    }

    public Boolean getHasNext() {
        // Returned as stored and may be null, and unboxing a null into a boolean throws.
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public Integer getTotalCount() {
        return totalCount == null ? new Integer(0) : totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<WorkOrderBean> getWorkOrders() {
        return workOrders;
    }

    public void setWorkOrders(List<WorkOrderBean> workOrders) {
        this.workOrders = workOrders;
    }
}
