/*
 * Serializable record for one file attached to a work log, holding an id, a type code, a file id
 * and an order number. Each getter returns 0 or "" when its field is null, so a missing orderNum
 * or type reads the same as an explicit 0.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

public class WorkLogAttchmentFile implements Serializable {
    private Integer id;
    private Integer type;
    private String fileId;
    private Integer orderNum;

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type == null ? new Integer(0) : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getOrderNum() {
        return orderNum == null ? new Integer(0) : orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
}
