/*
 * Declares work-order and electrician-profile endpoints as a Retrofit interface, each method a
 * POST returning an unsent Call. It covers two order route families. The /electricianworkorder
 * routes handle list, detail, confirm, cancel, start, end, settlement and work logs. The
 * /socialworkorder routes handle home, list, detail and take. Alongside these are resume editing,
 * on/off, electrician and company certification, and a defect list. Many paths and body types
 * match ApiService, so either interface issues the same request for those routes.
 */
package com.obrotro.pscp.electrician.retrofit.service;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.ElectricanAuthtBean;
import com.obrotro.pscp.electrician.bean.ElectricianOrderInfos;
import com.obrotro.pscp.electrician.bean.ElectricianResumeDetailBean;
import com.obrotro.pscp.electrician.bean.QuexianListBean;
import com.obrotro.pscp.electrician.bean.WorkLogs;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailOutputBean;
import com.obrotro.pscp.electrician.bean.WorkOrderHomeBean;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.AddWorkLogRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.CompanyAuthRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.DelWorkLogAttchmentRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.DelWorkLogRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianDelWorkExperienceRequest;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianResumeInfoUpdateRequest;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianResumeSetFeeRequest;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianSettlementRequest;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianUpdateWorkExperienceRequest;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianWorkOrderListRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.EndWorkOrderRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.OnOffRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianListRequest;
import com.obrotro.pscp.electrician.bean.requestbody.SocityAuthRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.SocityWorkerOrderListRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.StartWorkOrderRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.WorkOrderOpIDRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ElectricianService {
    /**
     * This list posts ElectricianWorkOrderListRequestBody and the society list posts
     * SocityWorkerOrderListRequestBody. Both replies parse as WorkOrderOutputBean, so one list
     * parser serves both.
     */
    @POST("/electricianworkorder/list")
    Call<WorkOrderOutputBean> doObtainWorkOrdersList(@Body ElectricianWorkOrderListRequestBody electricianWorkOrderListRequestBody);

    /**
     * Detail parses as WorkOrderDetailBean, but the society detail parses as
     * WorkOrderDetailOutputBean, even though both send the same WorkOrderOpIDRequestBody.
     */
    @POST("/electricianworkorder/detail")
    Call<WorkOrderDetailBean> doObtainWorkOrderDetail(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    @POST("/electricianworkorder/confirm")
    Call<BaseBean> doElectricianConfirm(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    /**
     * The path string is sent verbatim; renaming the method leaves the request unchanged, but
     * editing the string changes the route.
     */
    @POST("/electricianworkorder/cancle")
    Call<BaseBean> doElectricianCancle(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    @POST("/electricianworkorder/startwork")
    Call<BaseBean> doElectricianStartWork(@Body StartWorkOrderRequestBody startWorkOrderRequestBody);

    @POST("/electricianworkorder/endwork")
    Call<BaseBean> doElectricianEndWork(@Body EndWorkOrderRequestBody endWorkOrderRequestBody);


    /**
     * The society home call carries only BaseParamRequestBody, with no order id, and returns its
     * own WorkOrderHomeBean.
     */
    @POST("/socialworkorder/home")
    Call<WorkOrderHomeBean> doObtainWorkOrderHome(@Body BaseParamRequestBody baseParamRequestBody);

    @POST("/socialworkorder/list")
    Call<WorkOrderOutputBean> doObtainWorkOrdersSociety(@Body SocityWorkerOrderListRequestBody socityWorkerOrderListRequestBody);

    @POST("/socialworkorder/detail")
    Call<WorkOrderDetailOutputBean> doObtainWorkOrderDetailSociety(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    /**
     * Taking an order sends WorkOrderOpIDRequestBody, the same body as the detail call.
     */
    @POST("/socialworkorder/take")
    Call<BaseBean> doWorkOrderTakeSociety(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    /**
     * Listing an order's electricians uses the /workorder prefix rather than
     * /electricianworkorder. It is keyed by WorkOrderOpIDRequestBody and parsed as
     * ElectricianOrderInfos.
     */
    @POST("/workorder/electricianlist")
    Call<ElectricianOrderInfos> doGetElectricianList(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    @POST("/member/getelectrician")
    Call<ElectricanAuthtBean> doObtainElectrician(@Body BaseParamRequestBody baseParamRequestBody);

    @POST("/electricianworkorder/settlement")
    Call<BaseBean> doElectricianSettlement(@Body ElectricianSettlementRequest electricianSettlementRequest);

    @POST("/electricianworkorder/listworklog")
    Call<WorkLogs> doObtainWorkLogs(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    @POST("/electricianworkorder/addworklog")
    Call<BaseBean> doAddWorkLog(@Body AddWorkLogRequestBody addWorkLogRequestBody);

    @POST("/electricianworkorder/delworklog")
    Call<BaseBean> doDelWorkLog(@Body DelWorkLogRequestBody delWorkLogRequestBody);

    @POST("/electricianworkorder/delworklogattachment")
    Call<BaseBean> doDelWorkLogAttachment(@Body DelWorkLogAttchmentRequestBody delWorkLogAttchmentRequestBody);

    /**
     * Electrician and company certification post to separate /member routes with separate body
     * types, and both return BaseBean.
     */
    @POST("/member/electricianauth")
    Call<BaseBean> doElectricianAuth(@Body SocityAuthRequestBody auth);

    /**
     * OnOffRequestBody is used only by this toggle route.
     */
    @POST("/electrician/onoff")
    Call<BaseBean> doWorkerOnOff(@Body OnOffRequestBody onOffRequestBody);

    @POST("/member/companyauth")
    Call<BaseBean> doCompanyAuth(@Body CompanyAuthRequestBody auth);

    /**
     * The resume is read through this call, but it is edited through four separate routes: set
     * fee, delete experience, update experience and update info. Each of those returns BaseBean
     * rather than ElectricianResumeDetailBean.
     */
    @POST("/electrician/resumedetail")
    Call<ElectricianResumeDetailBean> doElectricianResumeDetail(@Body BaseParamRequestBody baseParamRequestBody);

    @POST("/electrician/resumesetfee")
    Call<BaseBean> doElectricianResumeSetFee(@Body ElectricianResumeSetFeeRequest electricianResumeSetFeeRequest);

    @POST("/electrician/delworkexperience")
    Call<BaseBean> doElectricianDelWorkExperience(@Body ElectricianDelWorkExperienceRequest electricianDelWorkExperienceRequest);

    @POST("/electrician/updateworkexperience")
    Call<BaseBean> doElectricianUpdateWorkExperience(@Body ElectricianUpdateWorkExperienceRequest electricianUpdateWorkExperienceRequest);

    @POST("/electrician/resumeupdate")
    Call<BaseBean> doElectricianResumeInfoUpdate(@Body ElectricianResumeInfoUpdateRequest electricianResumeInfoUpdateRequest);

    /**
     * Same route, body and reply type as ApiService.defectrecordlist, under a different method
     * name.
     */
    @POST("/defectrecord/list")
    Call<QuexianListBean> listdefectrecord(@Body QuexianListRequest quexianListRequest);
}
