/*
 * Binding status response. invitationStatus reads as 0 when absent, which matches none of the
 * listed states. getAdmin may return null, so compare it with Boolean.TRUE rather than unboxing
 * it.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * 与服务商的绑定关系
 */
public class GetuiInvitationBean extends BaseBean {
    private String invitationId;//邀请id
    private Integer invitationStatus;//1 没有关系，2 服务商申请解绑，3 等待服务商同意，-1 服务商不同意
    private Boolean admin;//是否管理员

    public String getInvitationId() {
        return invitationId == null ? "" : invitationId;
    }

    public Integer getInvitationStatus() {
        return invitationStatus == null ? new Integer(0) : invitationStatus;
    }

    public Boolean getAdmin() {
        return admin;
    }
}
