/*
 * Declares app-level routes: configuration, the city list, a file upload and the update check,
 * each posting its body and parsing the reply into the named bean.
 */
package com.obrotro.pscp.electrician.retrofit.service;

import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.bean.CityBean;
import com.obrotro.pscp.electrician.bean.FileUploadBean;
import com.obrotro.pscp.electrician.bean.SystemBean;
import com.obrotro.pscp.electrician.bean.requestbody.AppUpdateRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.BaseRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.FileUploadRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SystemAPIService {
    @POST("/app/config")
    Call<SystemBean> getSystemInfo(@Body BaseRequestBody mSystemRequestBody);

    /**
     * The city list posts the same BaseRequestBody type as getSystemInfo.
     */
    @POST("/mis/getcitys")
    Call<CityBean> getCityList(@Body BaseRequestBody mSystemRequestBody);

    @Multipart
    @POST("/file/upload")
    Call<FileUploadBean> uploadFile(@Url String uploadUrl, @Body FileUploadRequestBody fileUploadRequestBody);

    /**
     * Posts AppUpdateRequestBody to the same /app/checkupdate route that ApiService.checkUpdate
     * reaches with a plain BaseRequestBody, so the two methods can send different fields.
     */
    @POST("/app/checkupdate")
    Call<AppUpdateBean> checkUpdate(@Body AppUpdateRequestBody baseRequestBody);
}
