/*
 * Declares the account routes around sign-in: login, logout, password change and reset,
 * registration, and fetching a message code. Each is a POST whose Call sends the given body and
 * parses the reply. The login and logout paths and body types match ApiService's.
 */
package com.obrotro.pscp.electrician.retrofit.service;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.MsgCodeBean;
import com.obrotro.pscp.electrician.bean.requestbody.ForgetPwdRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.LoginRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.LoginoutRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.ModifyPswRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.MsgCodeRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.RegisterRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonService {
    @POST("/member/login")
    Call<MemberOutputBean> doLogin(@Body LoginRequestBody loginRequestBody);

    @POST("/member/logout")
    Call<BaseBean> dologout(@Body LoginoutRequestBody loginoutRequestBody);

    @POST("/member/changepwd")
    Call<BaseBean> doModifyPsw(@Body ModifyPswRequestBody modifyPswRequestBody);

    @POST("/member/resetpwd")
    Call<BaseBean> doRestPsw(@Body ForgetPwdRequestBody forgetPwdRequestBody);

    /**
     * Registration returns MemberOutputBean, the same type as login, whereas password change and
     * reset return only BaseBean.
     */
    @POST("/member/register")
    Call<MemberOutputBean> doRegister(@Body RegisterRequestBody registerRequestBody);

    @POST("/member/getmsgcode")
    Call<MsgCodeBean> doObtainMsgCode(@Body MsgCodeRequestBody msgCodeRequestBody);
}
