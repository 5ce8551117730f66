/*
 * Response wrapping an order's electricians; the list is returned as stored and can be null.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * 工单的电工列表
 */
public class ElectricianOrderInfos extends BaseBean {
    private List<ElectricianOrder> electricianOrderInfos;

    public List<ElectricianOrder> getElectricianOrderInfos() {
        return electricianOrderInfos;
    }
}
