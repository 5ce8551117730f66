/*
 * Declares member-profile endpoints: fetching and updating a member, reading the member-center
 * summary, and fetching company data. The fetch and update routes share paths and bodies with
 * ApiService.
 */
package com.obrotro.pscp.electrician.retrofit.service;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MemberCenterOutputBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.GetPersonalInfoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.GetUserInfoRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.UpdateUserInfoRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MemberService {
    @POST("/member/get")
    Call<MemberOutputBean> doObtainMember(@Body GetUserInfoRequestBody getUserInfoRequestBody);

    @POST("/member/update")
    Call<BaseBean> doModifyMember(@Body UpdateUserInfoRequestBody updateUserInfoRequestBody);

    @POST("/member/center")
    Call<MemberCenterOutputBean> doObtainMemberCenter(@Body GetPersonalInfoRequestBody getPersonalInfoRequestBody);

    /**
     * Company data parses as MemberOutputBean, the same type as doObtainMember. The request,
     * though, is a BaseParamRequestBody rather than a GetUserInfoRequestBody.
     */
    @POST("/member/getcompany")
    Call<MemberOutputBean> doObtainCompany(@Body BaseParamRequestBody baseParamRequestBody);
}
