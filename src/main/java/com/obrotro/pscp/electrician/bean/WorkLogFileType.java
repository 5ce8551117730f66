/*
 * Plain holder for an attachment's type, order number and file id, neither Parcelable nor
 * Serializable. The only constructor sets orderNum and fileId and leaves type null, so getType
 * reports 0 until setType is called.
 */
package com.obrotro.pscp.electrician.bean;

public class WorkLogFileType {
    private  Integer type;
    private Integer orderNum;
    private  String fileId;

    public WorkLogFileType(Integer orderNum, String fileId) {
        this.orderNum = orderNum;
        this.fileId = fileId;
    }

    public Integer getType() {
        return type == null ? new Integer(0) : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getOrderNum() {
        return orderNum == null ? new Integer(0) : orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
