/*
 * Serializable pair of a title and a status code, whose getters substitute empty text and 0 for
 * missing values.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

public class WorkerStatue implements Serializable {
    private String title;
    private Integer status;

    @Override
    public String
    toString() {
        // Prints the raw fields, so a missing title shows as null here even though getTitle
        // returns empty text.
        return "WorkerStatue{" +
                "title='" + title + '\'' +
                ", status=" + status +
                '}';
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getStatus() {
        return status == null ? new Integer(0) : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
