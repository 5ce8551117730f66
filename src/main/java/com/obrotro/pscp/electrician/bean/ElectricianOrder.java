/*
 * One electrician assigned to an order, with their status history for it. type and status read as
 * 0 when absent, which matches neither listed value; getOrderInfo may return null.
 */
package com.obrotro.pscp.electrician.bean;

import java.util.List;

/**
 * 工单的电工成员
 */
public class ElectricianOrder {
    private String name;//姓名
    private String mobile;//手机号
    private Integer type;//1 公司电工，2 社会电工
    private Integer status;//1 已接单
    private List<WorkerStatue> orderInfo;//工单状态列表

    public String getName() {
        return name == null ? "" : name;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public Integer getType() {
        return type == null ? new Integer(0) : type;
    }

    public Integer getStatus() {
        return status == null ? new Integer(0) : status;
    }

    public List<WorkerStatue> getOrderInfo() {
        return orderInfo;
    }
}
