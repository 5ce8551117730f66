/*
 * Holds one work log entry as plain Serializable data: an id, a creation time, text content, an
 * image reference, the electrician's name and id, and a list of attached files. Each scalar getter
 * substitutes a default when its field is null ("" for strings, 0 for the id), so callers can read
 * them without null checks. The files list has no such default.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;
import java.util.List;

public class WorkLog implements Serializable{
    private Integer id;
    private String createTime;
    private String content;
    private String txImg;
    private String electricianName;
    private String electricianId;

    public String getTxImg() {
        return txImg == null ? "" : txImg;
    }

    public void setTxImg(String txImg) {
        this.txImg = txImg;
    }

    public String getElectricianName() {
        return electricianName == null ? "" : electricianName;
    }

    public void setElectricianName(String electricianName) {
        this.electricianName = electricianName;
    }

    public String getElectricianId() {
        return electricianId == null ? "" : electricianId;
    }

    public void setElectricianId(String electricianId) {
        this.electricianId = electricianId;
    }

    /**
     * getFiles returns this list as stored, so it can be null, and callers must check it before
     * iterating.
     */
    private List<WorkLogAttchmentFile> files;

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<WorkLogAttchmentFile> getFiles() {
        return files;
    }

    public void setFiles(List<WorkLogAttchmentFile> files) {
        this.files = files;
    }
}
