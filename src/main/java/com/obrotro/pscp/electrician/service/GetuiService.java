/*
 * Receives callbacks from the Getui push SDK. A non-empty client id is saved through CConfigure. A
 * transmitted message payload is decoded as UTF-8, parsed into a GetuiBean and, when parsing
 * returns a bean, shown as a notification through MyNotificationHelper. Command results are only
 * logged, and the service-pid and online-state callbacks do nothing.
 */
package com.obrotro.pscp.electrician.service;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.GetuiBean;
import com.obrotro.pscp.electrician.net.JSONUtil;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.utils.MyNotificationHelper;

import java.io.UnsupportedEncodingException;

/**
 * 描述: （个推消息处理类）
 */
public class GetuiService extends GTIntentService {

    public GetuiService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    // 客户端接收 cid
    @Override
    public void onReceiveClientId(Context context, String s) {
        // Null or empty client ids are skipped, so nothing is saved for them.
        if (!TextUtils.isEmpty(s)) {
            CConfigure.saveGetuiClientId(context, s);
        }
    }

    //个推接收到消息
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        String data = null;
        try {
            byte[] payload = gtTransmitMessage.getPayload();
            if (payload == null) {
                KLogUtils.d("推送消息为空...");
            } else {
                // Decoding with the "UTF-8" charset name can throw the checked
                // UnsupportedEncodingException, which is why this body sits in a try block.
                data = new String(payload, "UTF-8");
                KLogUtils.d("data:" + data);
            }
            JSONUtil<GetuiBean> jsonUtil = new JSONUtil<>();
            GetuiBean getuiPenetrate = new GetuiBean();
            GetuiBean getuiPenetrate1 = jsonUtil.toBean(data, getuiPenetrate);
            // A notification is sent only for a parsed bean, with the launcher icon and the bean's
            // id as the last argument.
            if (getuiPenetrate1 != null) {
                //收到透传消息后手动发出通知
                MyNotificationHelper.sendResidentNoticeType0(context, getuiPenetrate1, R.mipmap.ic_launcher,
                        getuiPenetrate1.getId());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // 接收在线、离线状态
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        KLogUtils.d("onReceiveMessageData----->" + gtCmdMessage);
    }
}
