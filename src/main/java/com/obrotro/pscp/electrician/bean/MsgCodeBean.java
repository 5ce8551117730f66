/*
 * Holds one message-code id, which getMsgcodeid reports as "" when it is unset.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

public class MsgCodeBean  extends BaseBean {
    public String msgcodeid;

    public String getMsgcodeid() {
        return msgcodeid == null?"":msgcodeid;
    }

    public void setMsgcodeid(String msgcodeid) {
        this.msgcodeid = msgcodeid;
    }
}
