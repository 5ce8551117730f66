/*
 * Groups a work order's detail, company, customer, evaluation and work log beans as public fields
 * on BaseBean, with no accessors or Parcel support.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * @desc:                  工单详情输出
 */

public class WorkOrderDetailOutputBean extends BaseBean{
    //工单实体信息
    public WorkOrderDetail orderDetail;
    //企业信息
    public CompanyBean companyInfo;
    public CustmerBean custmerInfo;
    public EvaluateInfoBean evaluateInfo;
    //工作日志
    public WorkLogBean worklogs;


}
