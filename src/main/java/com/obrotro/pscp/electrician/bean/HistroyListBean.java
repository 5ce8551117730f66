/*
 * One page of providers the user has served. Request the next page with nextOffset while hasNext
 * is true. hasNext is returned as stored and may be null, a missing offset reads as 0, and
 * companyList may be null.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * 服务过的服务商列表（分页）
 */
public class HistroyListBean extends BaseBean {
    private Integer nextOffset;
    private Boolean hasNext;
    private Integer totalCount;
    private List<Company> companyList;

    public Integer getNextOffset() {
        return nextOffset == null ? new Integer(0) : nextOffset;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public Integer getTotalCount() {
        return totalCount == null ? new Integer(0) : totalCount;
    }

    public List<Company> getCompanyList() {
        return companyList;
    }
}
