/*
 * Sends a JSON object as an OkHttp request body. The constructor gathers app version, device,
 * screen, network, memory and session details from the context and puts them into params.
 * Subclasses then call super and put their own keys, and writeTo serializes params at send time.
 * Because subclasses put after the base, a key they reuse replaces the common value.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;
import android.text.TextUtils;

import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequestBody extends RequestBody {
    private int uid;
    private String token;
    private String version;
    private String showVersion;
    private Context context;
    private String did;
    private String osType;
    private String osVersion;
    private String pbrand;
    private String ptype;
    private String screenWidth;
    private String screenHeight;
    private String networkType;
    private String ramSize;
    private String romSize;
    private String clientId;
    private String deviceToken;
    private String appPkg;
    /**
     * Created with the object, so it exists even when the constructor stops early. Subclass
     * constructors add to it and writeTo reads it.
     */
    public JSONObject params = new JSONObject();
    /**
     * Stays 0 unless the version string is present and not the fixed placeholder text.
     */
    int appVer = 0;

    public BaseRequestBody(Context context) {
        // A NullPointerException from any lookup skips every later step, including filling params,
        // so the body then holds only what subclasses add.
        try {
            this.context = context;
            // 版本号
            version = CommonUtils.obtainVersion(context);
            showVersion = CommonUtils.obtainShowVersion(context);
            // 设备id
            did = CommonUtils.obtainDid(context);
            // 系统类型
            osType = CommonUtils.obtainOstype(context);
            osVersion = CommonUtils.obtainOsVersion();
            pbrand = CommonUtils.obtainPhoneBrand();
            ptype = CommonUtils.obtainPhoneType();
            screenWidth = CommonUtils.obtainScreenWidth(context);
            screenHeight = CommonUtils.obtainScreenHeight(context);
            networkType = CommonUtils.obtainNetworkType(context);
            ramSize = CommonUtils.obtainRam(context);
            romSize = CommonUtils.obtainRom(context);
            appPkg = CommonUtils.obtainPkgName(context);
            // clientId is never null, because a missing or empty push client id becomes empty
            // text.
            clientId = TextUtils.isEmpty(CConfigure.obtainGeTuiClientId(context)) ? "" : CConfigure.obtainGeTuiClientId(context);
            // Uses the same lookup as did, so the did and deviceToken keys carry the same value.
            deviceToken = CommonUtils.obtainDid(context);
            uid = CConfigure.obtainUid(context);
            token = CConfigure.obtainToken(context);
            // Only a non-empty version other than the fixed placeholder text is parsed. For
            // example, a version of "12" gives appVer 12.
            if (CommonUtils.obtainVersion(context).length() > 0 && !CommonUtils.obtainVersion(context).equals("未知")) {
                appVer = Integer.parseInt(CommonUtils.obtainVersion(context));
            }
            try {
                // 组装数据
                params.put("uid", uid);
                params.put("token", token);
                params.put("version", version);
                params.put("showVersion", showVersion);
                params.put("appVer", appVer);
                params.put("did", did);
                params.put("osType", osType);
                params.put("osVersion", osVersion);
                params.put("pbrand", pbrand);
                params.put("ptype", ptype);
                params.put("screenWidth", screenWidth);
                params.put("screenHeight", screenHeight);
                params.put("networkType", networkType);
                params.put("ramSize", ramSize);
                params.put("romSize", romSize);
                params.put("clientId", clientId);
                params.put("deviceToken", deviceToken);
                params.put("appPkg", appPkg);

            } catch (JSONException e) {
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MediaType contentType() {
        // Declares the body as JSON for the receiving server.
        return MediaType.parse("application/json");
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Serialized at write time rather than at construction, so keys put after the constructor
        // are still sent, encoded as UTF-8.
        sink.writeString(params.toString(), Charset.forName("utf-8"));
    }
}
