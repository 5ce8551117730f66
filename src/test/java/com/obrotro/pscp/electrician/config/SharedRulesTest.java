/*
 * Checks helpers that every screen relies on, without launching the app: BaseRequestBody's common
 * parameters, AppConfig.getImgUrl, CConfigure's saved login and Const.getOrderStatue. Values are
 * written through CConfigure first and read back through the code under test, so both sides of the
 * shared storage are covered.
 */
package com.obrotro.pscp.electrician.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obrotro.pscp.electrician.bean.requestbody.BaseRequestBody;
import com.obrotro.pscp.electrician.utils.CConfigure;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 各页面共用的规则：请求的公共参数、图片地址、保存的登录信息、工单状态名。
 */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    /**
     * Robolectric gives each test a fresh application, so nothing saved in one test is seen in
     * another.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyRequestCarriesTheSavedTokenUidAndPushClientId() throws Exception {
        CConfigure.saveToken(context, "tk-1");
        CConfigure.saveUid(context, 7);
        CConfigure.saveGetuiClientId(context, "cid-9");
        // params is read right after construction, so the saved values must be in place before it.
        JSONObject params = new BaseRequestBody(context).params;
        assertEquals("tk-1", params.getString("token"));
        assertEquals(7, params.getInt("uid"));
        assertEquals("cid-9", params.getString("clientId"));
        assertEquals("android", params.getString("osType"));
        assertEquals(context.getPackageName(), params.getString("appPkg"));
    }

    @Test
    public void withoutPushClientIdTheKeyIsStillSentEmpty() throws Exception {
        // With no client id saved, clientId is still present as an empty string, so getString does
        // not throw.
        assertEquals("", new BaseRequestBody(context).params.getString("clientId"));
    }

    @Test
    public void imageUrlsArePrefixedAndThumbnailsGetTheSizeSuffix() {
        String base = AppConfig.Image_BaseUrl;
        // A path with a leading slash is joined as is and one without gets a slash, so
        // "upload/a.jpg" with thumbnail true becomes base + "/upload/a_400x400.jpg"; a full http
        // URL passes through and an empty path stays empty.
        assertEquals(base + "/upload/a.jpg", AppConfig.getImgUrl("/upload/a.jpg", false));
        assertEquals(base + "/upload/a_400x400.jpg", AppConfig.getImgUrl("upload/a.jpg", true));
        assertEquals("http://x.example/b.png", AppConfig.getImgUrl("http://x.example/b.png", false));
        assertEquals("", AppConfig.getImgUrl("", true));
    }

    @Test
    public void savedLoginIsReadBackAndClearedByAnEmptyOne() {
        CConfigure.saveLoginfo(context, "13800000001", "123456");
        assertEquals("13800000001", CConfigure.getUsername(context));
        assertEquals("123456", CConfigure.getPassword(context));
        // Saving an empty pair is how the saved password is cleared.
        CConfigure.saveLoginfo(context, "", "");
        assertEquals("", CConfigure.getPassword(context));
    }

    @Test
    public void orderStatusNamesFollowTheStatusCodes() {
        assertEquals(Const.ORDER_STATUE.S_ORDER_CANCEL, Const.getOrderStatue(Const.ORDER_STATUE.ORDER_CANCEL));
        assertEquals(Const.ORDER_STATUE.S_ORDER_DOING, Const.getOrderStatue(Const.ORDER_STATUE.ORDER_DOING));
        assertEquals(Const.ORDER_STATUE.S_ORDER_FEE_FINISHED, Const.getOrderStatue(Const.ORDER_STATUE.ORDER_FEE_FINISHED));
        // An unknown code such as 99 maps to an empty name.
        assertEquals("", Const.getOrderStatue(99));
    }
}
