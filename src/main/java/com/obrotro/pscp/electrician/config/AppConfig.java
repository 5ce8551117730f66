/*
 * Holds the app's mutable static settings (server, upload and image base addresses, the thumbnail
 * suffix, page links and a request field) and turns a stored image path into a full image address.
 * getImgUrl reads Image_BaseUrl and pic_400 at call time, so reassigning those fields changes its
 * output.
 */
package com.obrotro.pscp.electrician.config;

import android.text.TextUtils;

import com.obrotro.pscp.electrician.utils.KLogUtils;

/**
 * 系统配置管理
 */
public class AppConfig {
    /**
     * 版本发布标志
     */
    public static boolean release = true;
    /**
     * 系统请求接口地址
     */
    public static String REQUEST_URL = "http://api.pscp-service.example:80";

    /**
     * 图片上传接口地址
     */
    public static String UPLOAD_IMG_URL_TEMP = "http://api.pscp-service.example:80";

    /**
     * Built once when the class is initialised, so assigning UPLOAD_IMG_URL_TEMP later does not
     * change this value; APP_UPDATE_CHECK is tied to REQUEST_URL the same way.
     */
    public static String UPLOAD_IMG_URL = UPLOAD_IMG_URL_TEMP + "/file/upload";
    /**
     * 图片展示地址前缀
     */
    public static String Image_BaseUrl = "http://img.pscp-service.example:80";
    public static String pic_400 = "_400x400";

    /**
     * 工单上传文件数量
     */
    public static Integer workLogFileNum = 9;
    /**
     * 版本更新检查
     */
    public static String APP_UPDATE_CHECK = REQUEST_URL + "/app/checkupdate";

    /**
     * 请求扩展字段秘钥
     */
    public static String secretkey = "YOUR_SECRET_KEY";
    /**
     * 请求地址拼接部分
     */
    public static String hostTxt = "http://api.pscp-service.example:80";
    /**
     * 用户操作指南
     */
    public static String H5_USER_GUIDE = "http://www.pscp-service.example/guide.html";
    /**
     * 联系我们
     */
    public static String H5_CONTACT_US = "http://www.pscp-service.example/service.html";
    /**
     * 用户协议
     */
    public static String H5_USER_PROTOCOL = "http://help.pscp-service.example/agreement.html";

    public static String getImgUrl(String url, boolean isThumb) {
        String fullUrl = "";
        if (!TextUtils.isEmpty(url)) {

            if (isThumb) {
                if (url.contains("..")) {
                    String[] urlTemp_2 = url.split("\\.\\.");
                    if (urlTemp_2 != null && urlTemp_2.length == 2) {
                        url = urlTemp_2[0] + pic_400 + ".." + urlTemp_2[1];
                    }
                } else if (url.contains(".")) {
                    String[] urlTemp_1 = url.split("\\.");
                    if (urlTemp_1 != null && urlTemp_1.length == 2) {
                        // Only a url with exactly one dot gets the suffix: "img/a.jpg" becomes
                        // "img/a_400x400.jpg" and then Image_BaseUrl + "/img/a_400x400.jpg"; a url
                        // with more dots, such as one containing a host name, is left unchanged.
                        url = urlTemp_1[0] + pic_400 + "." + urlTemp_1[1];
                    }
                }
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                fullUrl = url;
            } else if (url.startsWith("/")) {
                fullUrl = Image_BaseUrl + url;
            } else {
                fullUrl = Image_BaseUrl + "/" + url;
            }
        }
        KLogUtils.d("imageurl: " + fullUrl);
        return fullUrl;
    }
}
