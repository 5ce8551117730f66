/*
 * Holds four summary values: a total order count, a total income kept as a string, an online time
 * as a Long and an integer online flag. Each getter returns 0 or "" when its field is null.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * Description:  工单总数，总收入，是否在线，在线时间
 */

public class WorkOrderHomeBean extends BaseBean{
   public Integer totalOrderCount;
   public String  totalIncome;
   public Long onlineTime;
   /**
    * isOnline is an Integer code rather than a boolean, and its values are not fixed here.
    * getIsOnline reports 0 when it is unset.
    */
   public Integer isOnline;

    public Integer getTotalOrderCount() {
        return totalOrderCount == null ? new Integer(0) : totalOrderCount;
    }

    public void setTotalOrderCount(Integer totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public String getTotalIncome() {
        return totalIncome == null ? "" : totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public Long getOnlineTime() {
        // A null onlineTime yields a fresh Long(0) on each call, so compare the result with equals
        // or longValue, not ==.
        return onlineTime == null ? new Long(0) : onlineTime;
    }

    public void setOnlineTime(Long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public Integer getIsOnline() {
        return isOnline == null ? new Integer(0) : isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }
}
