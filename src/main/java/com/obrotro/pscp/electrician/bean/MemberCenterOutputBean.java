/*
 * Wraps a MemberCenterBean together with a message count as one response body. getMessageNum
 * reports 0 when the count is null, but getSimpleMemberInfo passes a null member summary straight
 * through, so callers must check it.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

public class MemberCenterOutputBean extends BaseBean {
    public MemberCenterBean simpleMemberInfo;
    public Integer messageNum; //电工接口返回是的messageNum

    public MemberCenterBean getSimpleMemberInfo() {
        return simpleMemberInfo;
    }

    public void setSimpleMemberInfo(MemberCenterBean simpleMemberInfo) {
        this.simpleMemberInfo = simpleMemberInfo;
    }

    public Integer getMessageNum() {
        return messageNum == null? new Integer(0):messageNum;
    }

    public void setMessageNum(Integer messageNum) {
        this.messageNum = messageNum;
    }
}
