/*
 * Bank entry offered for selection; a missing id reads as 0 and a missing name as "".
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

/**
 * 银行
 */
public class BankBean implements Serializable {
    private Integer id;//银行id
    private String name;//银行名称

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
