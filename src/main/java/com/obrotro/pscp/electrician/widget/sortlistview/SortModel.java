/*
 * Holds an item's display name and the letter it is sorted and grouped under. SortAdapter reads
 * the first character of sortLetters, so that field is expected to be non-empty.
 */
package com.obrotro.pscp.electrician.widget.sortlistview;

/**
 * 列表中的一项：名称及其拼音首字母（A-Z，其它为 "#"）
 */
public class SortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
