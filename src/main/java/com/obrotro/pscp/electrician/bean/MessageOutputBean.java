/*
 * One page of messages plus the offset to ask for next.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * 消息列表（分页）
 */
public class MessageOutputBean extends BaseBean {
    public Integer nextOffset;
    public Boolean hasNext;
    public Integer totalCount;
    public List<MessageBean> messages;

    /**
     * Returns the raw Boolean, so it is null when the field was never set, whereas getTotalCount
     * falls back to 0.
     */
    public Boolean getHasNext() {
        return hasNext;
    }

    public Integer getTotalCount() {
        return totalCount == null ? new Integer(0) : totalCount;
    }
}
