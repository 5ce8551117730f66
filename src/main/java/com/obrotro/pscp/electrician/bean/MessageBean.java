/*
 * One pushed message; every getter returns 0 or "" in place of null. isRead is the only field with
 * a setter, so it is the only value callers can change after the object is built.
 */
package com.obrotro.pscp.electrician.bean;

/**
 * 消息
 */
public class MessageBean {
    private Integer id;
    private String title;
    private String content;
    private String pushTime;//推送时间
    private Integer isRead;//1 已读
    private String category;//消息类别
    private String ext;//扩展内容（json）

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getPushTime() {
        return pushTime == null ? "" : pushTime;
    }

    /**
     * A missing isRead reads as 0, the same as any value other than 1, that is, unread.
     */
    public Integer getIsRead() {
        return isRead == null ? new Integer(0) : isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public String getExt() {
        return ext == null ? "" : ext;
    }
}
