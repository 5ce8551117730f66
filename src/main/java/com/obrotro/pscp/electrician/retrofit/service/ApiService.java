/*
 * Declares most of the app's HTTP endpoints as a Retrofit interface. A Retrofit instance's
 * create() builds the implementation. Each method returns an unsent Call: execute() or enqueue()
 * posts the argument as the request body and converts the reply into the declared bean. Every
 * method here is a POST with exactly one @Body parameter. Many routes repeat those in
 * CommonService, ElectricianService, MemberService, MessageService and SystemAPIService with the
 * same path, so a request can go out through either interface. A Call runs only once; clone()
 * gives a fresh one to resend the same request.
 */
package com.obrotro.pscp.electrician.retrofit.service;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.bean.ElectricanAuthtBean;
import com.obrotro.pscp.electrician.bean.GetuiInvitationBean;
import com.obrotro.pscp.electrician.bean.HistroyListBean;
import com.obrotro.pscp.electrician.bean.KanchaList;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.MessageOutputBean;
import com.obrotro.pscp.electrician.bean.QuexianDetail;
import com.obrotro.pscp.electrician.bean.QuexianListBean;
import com.obrotro.pscp.electrician.bean.SystemBean;
import com.obrotro.pscp.electrician.bean.WorkLogDetail;
import com.obrotro.pscp.electrician.bean.WorkLogs;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;
import com.obrotro.pscp.electrician.bean.XuishiListBean;
import com.obrotro.pscp.electrician.bean.XunshiListBean;
import com.obrotro.pscp.electrician.bean.requestbody.AddKanchaRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.AddWorkLogRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.BaseListParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.BaseRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.DelWorkLogAttchmentRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.DelWorkLogRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianSettlementRequest;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianWorkOrderListRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.EndWorkOrderRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.FeedBackRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.GetUserInfoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.IdRequest;
import com.obrotro.pscp.electrician.bean.requestbody.InvitaitonNoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.InvitaitonRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.KanchaDetail;
import com.obrotro.pscp.electrician.bean.requestbody.LoginRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.LoginoutRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MessageCenterRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MessageReadRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.PeidianfangListRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianAddRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianDeleteRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianListRequest;
import com.obrotro.pscp.electrician.bean.requestbody.QuexianZhenggaiRequest;
import com.obrotro.pscp.electrician.bean.requestbody.SocityAuthRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.StartWorkOrderRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.UpdateUserInfoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.WorkOrderOpIDRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.XiushiDeleteRequest;
import com.obrotro.pscp.electrician.bean.requestbody.XuishiAddRequest;
import com.obrotro.pscp.electrician.bean.requestbody.XunshiAddRequest;
import com.obrotro.pscp.electrician.ui.power.m.PeidianfangListBean;
import com.obrotro.pscp.electrician.ui.record.xiushi.model.XiushiDetail;
import com.obrotro.pscp.electrician.ui.record.xunshi.model.XunshiDetail;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each path begins with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries. Moving these routes under a prefix therefore means changing the
 * path strings, not just the base URL's path.
 */
public interface ApiService {
    /**
     * Login returns MemberOutputBean, the same type as doObtainMember, so the login reply and a
     * later member fetch go through the same parsing.
     */
    @POST("/member/login")
    Call<MemberOutputBean> doLogin(@Body LoginRequestBody loginRequestBody);

    @POST("/member/logout")
    Call<BaseBean> dologout(@Body LoginoutRequestBody loginoutRequestBody);

    /**
     * getSystemInfo and checkUpdate take only the generic BaseRequestBody; SystemAPIService posts
     * AppUpdateRequestBody to the same /app/checkupdate route.
     */
    @POST("/app/config")
    Call<SystemBean> getSystemInfo(@Body BaseRequestBody baseRequestBody);

    @POST("/app/checkupdate")
    Call<AppUpdateBean> checkUpdate(@Body BaseRequestBody baseRequestBody);

    @POST("/member/get")
    Call<MemberOutputBean> doObtainMember(@Body GetUserInfoRequestBody getUserInfoRequestBody);

    @POST("/member/electricianauth")
    Call<BaseBean> doElectricianAuth(@Body SocityAuthRequestBody socityAuthRequestBody);

    /**
     * Agreeing sends SocityAuthRequestBody, the same body type as doElectricianAuth, while
     * rejecting sends only an InvitaitonNoRequestBody.
     */
    @POST("/member/electrician/agreeinvitation")
    Call<BaseBean> agreeinvitation(@Body SocityAuthRequestBody socityAuthRequestBody);

    @POST("/member/electrician/rejectinvitation")
    Call<BaseBean> rejectinvitation(@Body InvitaitonNoRequestBody invitaitonNoRequestBody);

    @POST("/member/electrician/getinvitation")
    Call<GetuiInvitationBean> getinvitation(@Body BaseParamRequestBody baseParamRequestBody);

    /**
     * Unbinding takes two calls: applyunbind with the invitation-number body, then confirmunbind
     * with InvitaitonRequestBody, the body type that confirminvitation also posts under
     * /member/company.
     */
    @POST("/member/electrician/applyunbind")
    Call<BaseBean> applyunbind(@Body InvitaitonNoRequestBody invitaitonNoRequestBody);

    @POST("/member/electrician/confirmunbind")
    Call<BaseBean> confirmunbind(@Body InvitaitonRequestBody invitaitonRequestBody);

    @POST("/member/company/confirminvitation")
    Call<BaseBean> confirminvitation(@Body InvitaitonRequestBody invitaitonRequestBody);

    @POST("/member/getelectrician")
    Call<ElectricanAuthtBean> doObtainElectrician(@Body BaseParamRequestBody baseParamRequestBody);

    @POST("/member/update")
    Call<BaseBean> doModifyMember(@Body UpdateUserInfoRequestBody updateUserInfoRequestBody);

    /**
     * The list call has its own request type. The single-order calls that follow (detail, confirm,
     * cancle, listworklog) all identify the order with WorkOrderOpIDRequestBody.
     */
    @POST("/electricianworkorder/list")
    Call<WorkOrderOutputBean> doObtainWorkOrdersList(@Body ElectricianWorkOrderListRequestBody electricianWorkOrderListRequestBody);

    /**
     * This work-log detail lives under /sps/workorder rather than /electricianworkorder, and it is
     * keyed by IdRequest instead of WorkOrderOpIDRequestBody.
     */
    @POST("/sps/workorder/worklog/detail")
    Call<WorkLogDetail> worklogdetail(@Body IdRequest idRequest);

    @POST("/electricianworkorder/detail")
    Call<WorkOrderDetailBean> doObtainWorkOrderDetail(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    @POST("/electricianworkorder/confirm")
    Call<BaseBean> doElectricianConfirm(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    /**
     * The path string is sent verbatim. Renaming the Java method leaves the request unchanged, but
     * editing the string changes the server route.
     */
    @POST("/electricianworkorder/cancle")
    Call<BaseBean> doElectricianCancle(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    /**
     * Start and end of work each use their own body type, so fields added to one are not sent by
     * the other.
     */
    @POST("/electricianworkorder/startwork")
    Call<BaseBean> doElectricianStartWork(@Body StartWorkOrderRequestBody startWorkOrderRequestBody);

    @POST("/electricianworkorder/endwork")
    Call<BaseBean> doElectricianEndWork(@Body EndWorkOrderRequestBody endWorkOrderRequestBody);

    @POST("/electricianworkorder/settlement")
    Call<BaseBean> doElectricianSettlement(@Body ElectricianSettlementRequest electricianSettlementRequest);

    @POST("/electricianworkorder/listworklog")
    Call<WorkLogs> doObtainWorkLogs(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    @POST("/electricianworkorder/addworklog")
    Call<BaseBean> doAddWorkLog(@Body AddWorkLogRequestBody addWorkLogRequestBody);

    @POST("/electricianworkorder/delworklog")
    Call<BaseBean> doDelWorkLog(@Body DelWorkLogRequestBody delWorkLogRequestBody);

    /**
     * Deleting a single attachment is a separate route from deleting the whole log entry, with its
     * own body type.
     */
    @POST("/electricianworkorder/delworklogattachment")
    Call<BaseBean> doDelWorkLogAttachment(@Body DelWorkLogAttchmentRequestBody delWorkLogAttchmentRequestBody);

    /**
     * These message and feedback calls match MessageService in path, body and reply type.
     */
    @POST("/message/setread")
    Call<BaseBean> doReadMessages(@Body MessageReadRequestBody messageReadRequestBody);

    @POST("/message/clearall")
    Call<BaseBean> doClearMessages(@Body BaseParamRequestBody baseParamRequestBody);

    @POST("/message/list")
    Call<MessageOutputBean> doObtainMessagesList(@Body MessageCenterRequestBody messageCenterRequestBody);

    @POST("/member/feedback")
    Call<BaseBean> doFeedBacks(@Body FeedBackRequestBody feedBackRequestBody);

    /**
     * The history list is the only call here that takes BaseListParamRequestBody.
     */
    @POST("/facilitator/history/list")
    Call<HistroyListBean> historyfacilitatorlist(@Body BaseListParamRequestBody baseListParamRequestBody);

    /**
     * The room list reply type, PeidianfangListBean, is imported from the ui.power.m package
     * rather than the bean package.
     */
    @POST("/workorder/roomlist")
    Call<PeidianfangListBean> distributionroomlist(@Body PeidianfangListRequestBody peidianfangListRequestBody);

    /**
     * The defect, patrol and repair-test list calls all post QuexianListRequest, so any change to
     * that class alters all three list requests at once.
     */
    @POST("/defectrecord/list")
    Call<QuexianListBean> defectrecordlist(@Body QuexianListRequest quexianListRequest);

    /**
     * Detail lookups for defects, patrols, repair tests and surveys all take IdRequest.
     */
    @POST("/defectrecord/details")
    Call<QuexianDetail> defectrecorddetails(@Body IdRequest idRequest);

    @POST("/defectrecord/save")
    Call<BaseBean> defectrecordsave(@Body QuexianAddRequest quexianAddRequest);

    @POST("/defectrecord/correction")
    Call<BaseBean> defectrecordcorrection(@Body QuexianZhenggaiRequest quexianZhenggaiRequest);

    /**
     * Removal bodies differ by record kind: defects use QuexianDeleteRequest, patrols a plain
     * IdRequest, and repair tests XiushiDeleteRequest.
     */
    @POST("/defectrecord/remove")
    Call<BaseBean> defectrecordremove(@Body QuexianDeleteRequest quexianDeleteRequest);

    @POST("/report/patrol/list")
    Call<XunshiListBean> patrollist(@Body QuexianListRequest quexianListRequest);

    /**
     * XunshiDetail and XiushiDetail come from the ui.record packages, not from the bean package
     * used by the other replies.
     */
    @POST("/report/patrol/details")
    Call<XunshiDetail> patroldetails(@Body IdRequest idRequest);

    @POST("/report/patrol/save")
    Call<BaseBean> patrolsave(@Body XunshiAddRequest xunshiAddRequest);

    @POST("/report/patrol/remove")
    Call<BaseBean> patrolremove(@Body IdRequest idRequest);


    @POST("/report/repairtest/list")
    Call<XuishiListBean> repairtestlist(@Body QuexianListRequest quexianListRequest);

    @POST("/report/repairtest/details")
    Call<XiushiDetail> repairtestdetails(@Body IdRequest idRequest);

    @POST("/report/repairtest/save")
    Call<BaseBean> repairtestsave(@Body XuishiAddRequest xuishiAddRequest);

    @POST("/report/repairtest/remove")
    Call<BaseBean> repairtestremove(@Body XiushiDeleteRequest xiushiDeleteRequest);

    /**
     * Survey reports are listed by work order through WorkOrderOpIDRequestBody, while their
     * details and removal are keyed by IdRequest.
     */
    @POST("/report/survey/list")
    Call<KanchaList> listsurveyreport(@Body WorkOrderOpIDRequestBody workOrderOpIDRequestBody);

    @POST("/report/survey/save")
    Call<BaseBean> savesurveyreport(@Body AddKanchaRequestBody addKanchaRequestBody);

    @POST("/report/survey/remove")
    Call<BaseBean> removesurveyreport(@Body IdRequest idRequest);

    /**
     * The reply type KanchaDetail is imported from the requestbody package, yet here it is used to
     * parse the response.
     */
    @POST("/report/survey/details")
    Call<KanchaDetail> detailsurveyreport(@Body IdRequest idRequest);

}
