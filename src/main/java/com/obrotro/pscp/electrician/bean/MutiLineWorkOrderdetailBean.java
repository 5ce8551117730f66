/*
 * One selectable entry with an id, a name, an image-present flag and a checked flag, kept
 * Serializable. Every getter maps null to 0 or "". An unset num or checked therefore reads as "no
 * image" or "not selected", since only 1 means present or selected.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

public class MutiLineWorkOrderdetailBean implements Serializable {
    private Integer num;//图片是否存在 1：存在
    private Integer id;
    private String  name;
    private Integer checked;//判断是否选中 1: 选中

    public Integer getNum() {
        return num == null?new Integer(0):num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getId() {
        return id == null?new Integer(0):id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name == null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getChecked() {
        return checked == null?new Integer(0):checked;
    }

    public void setChecked(Integer checked) {
        this.checked = checked;
    }
}
