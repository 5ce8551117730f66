/*
 * Sends three JSON POST requests (app update check, Base64 image upload and city list), each
 * through a fresh HttpUtils, and reports results through small callback interfaces. Callers first
 * set the needed parameter bean with the chained setters, then call a request method. The beans,
 * the current HttpUtils and the progress dialog are fields shared by all calls on one instance.
 * Each request merges uid and token, or a request field, into the basic parameters. Where a
 * progress dialog is shown, both the success and the error listener dismiss it.
 */
package com.obrotro.pscp.electrician.net;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;
import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.bean.CityInfoBean;
import com.obrotro.pscp.electrician.bean.FileUploadBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.net.download.FileDownloadParamBean;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.SysUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpFileHelper {
    private FileUploadParamBean mFileUploadParamBean;

    private FileDownloadParamBean mFileDownloadParamBean;

    /**
     * Replaced by a new HttpUtils on every request. None of its application, context or handler
     * setters are called here, so its POSTs always skip the network check and go straight to the
     * Volley queue.
     */
    private HttpUtils sHttpUtils;

    /**
     * Holds only the dialog of the latest upload or city request. Listeners dismiss whatever this
     * field holds when they fire, so overlapping calls share one field.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Returns this so calls can be chained, e.g. new
     * HttpFileHelper().setUploadParamBean(bean).upload(ctx, cb).
     */
    public HttpFileHelper setUploadParamBean(FileUploadParamBean fileUploadParamBean) {
        this.mFileUploadParamBean = fileUploadParamBean;
        return this;
    }

    public HttpFileHelper setDownloadParamBean(FileDownloadParamBean paramBean) {
        this.mFileDownloadParamBean = paramBean;
        return this;
    }

    public interface Callback {
        void onSuccess(FileUploadBean bean);

        void onFailure(String error);
    }

    /**
     * 应用版本升级检查
     *
     * @param context
     * @param mCallback
     */
    public void appUpdateCheck(final Context context, final AppUpdateCheckCallback mCallback) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("uid", CConfigure.obtainUid(context));
        maps.put("token", CConfigure.obtainToken(context));
        // Dereferences mFileDownloadParamBean, so setDownloadParamBean must be called before
        // appUpdateCheck or a NullPointerException is thrown here.
        maps.put("appPkg", mFileDownloadParamBean.getAppPkg());
        maps.put("appVer", mFileDownloadParamBean.getAppVer());
        maps.put("osType", mFileDownloadParamBean.getOsType());
        maps.put("osVersion", mFileDownloadParamBean.getOsVersion());
        sHttpUtils = new HttpUtils();
        sHttpUtils.addParams(context, maps);
        sHttpUtils.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShortToast(context, error.getMessage());
            }
        });
        sHttpUtils.setListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONUtil<AppUpdateBean> jsonUtil = new JSONUtil<>();
                    AppUpdateBean common = new AppUpdateBean();
                    common = jsonUtil.toBean(response.toString(), common);
                    // Only a resultCode of 200 reaches the callback; any other code just shows a
                    // toast, and the caller is not notified.
                    if (200 == common.resultCode) {
                        mCallback.onSuccess(common);
                    } else {
                        ToastUtils.showShortToast(context, "code!=200");
                    }
                } catch (JsonSyntaxException ex) {
                    ToastUtils.showShortToast(context, ex.getMessage());

                }

            }
        });
        // Uses the upload bean's tag when one was set, otherwise the fixed tag "appUpdateCheck".
        sHttpUtils.doVolleyPostByJsonByTag(context, AppConfig.APP_UPDATE_CHECK,
                mFileUploadParamBean != null ? mFileUploadParamBean.getTag() : "appUpdateCheck");
    }

    /**
     * 提交图片
     *
     * @param mCallback
     */
    public void upload(final Context context, final Callback mCallback) {
        mProgressDialog = new ProgressDialog(context);
        if (mProgressDialog != null) {
            mProgressDialog.setTitle("正在上传图片");
            mProgressDialog.show();
        }
        // Requires setUploadParamBean first. The whole file is Base64-encoded into one string and
        // sent as the "file" field of the JSON body.
        File file = new File(mFileUploadParamBean.getFilePath());
        String fileStrBase64 = SysUtils.encodeFileToBase64(file);

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("uid", CConfigure.obtainUid(context));
        maps.put("token", CConfigure.obtainToken(context));
        maps.put("file", fileStrBase64);
        maps.put("watermark", mFileUploadParamBean.getWatermark());
        sHttpUtils = new HttpUtils();
        sHttpUtils.addParams(context, maps);
        sHttpUtils.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Every Volley error, not only a timeout, is reported with this same message.
                mCallback.onFailure("上传失败，服务器请求超时");

            }
        });
        sHttpUtils.setListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    JSONUtil<FileUploadBean> jsonUtil = new JSONUtil<>();
                    FileUploadBean common = new FileUploadBean();
                    common = jsonUtil.toBean(response.toString(), common);
                    if (200 == common.resultCode) {
                        mCallback.onSuccess(common);
                    } else {
                        // For a reply with resultCode 500 and resultMessage "busy", the caller
                        // gets "上传失败: 500,busy".
                        mCallback.onFailure("上传失败: " + common.resultCode + "," + common.resultMessage);
                    }
                } catch (JsonSyntaxException ex) {
                    mCallback.onFailure("上传失败，json数据解析失败");
                }
            }
        });
        sHttpUtils.doVolleyPostByJsonByTag(context, AppConfig.UPLOAD_IMG_URL, mFileUploadParamBean.getTag());
    }

    /**
     * 获取城市区域
     *
     * @param context
     * @param callback
     */
    public void getCityList(final Context context, final CityCallback callback) {
        mProgressDialog = new ProgressDialog(context);
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        // Sends AppConfig.secretkey instead of uid and token, and posts to hostTxt rather than
        // REQUEST_URL.
        String url = AppConfig.hostTxt + "/mis/getcitys";

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("secretkey", AppConfig.secretkey);
        sHttpUtils = new HttpUtils();
        sHttpUtils.addParams(context, maps);
        sHttpUtils.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtils.showShortToast(context, "json解析出错");

            }
        });
        sHttpUtils.setListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }

                    String json = null;
                    try {
                        JSONUtil<CityInfoBean> jsonUtil = new JSONUtil<CityInfoBean>();
                        List<CityInfoBean> mList = new ArrayList<>();
                        // The list sits under the "citys" key; when that key is absent, json stays
                        // null and is passed to jsonToList as is.
                        JSONObject localJson = new JSONObject(response.toString());
                        if (localJson.has("citys")) {
                            json = localJson.getString("citys");
                        }
                        mList = jsonUtil.jsonToList(json, CityInfoBean.class);
                        callback.onSuccess(mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JsonSyntaxException ex) {
                    ToastUtils.showShortToast(context, "json解析出错");
                }
            }
        });
        sHttpUtils.doVolleyPostByJsonByTag(context, url, "cityList");
    }

    public interface CityCallback {
        void onSuccess(List<CityInfoBean> mList);
    }

    /**
     * Only success is reported through this interface; errors surface as toasts.
     */
    public interface AppUpdateCheckCallback {
        void onSuccess(AppUpdateBean common);
    }

}
