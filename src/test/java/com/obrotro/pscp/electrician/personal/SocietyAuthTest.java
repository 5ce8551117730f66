/*
 * Drives the identity verification screen end to end against the test server. openAuth resets the
 * account's verification status through the server's control endpoint and opens the screen from
 * the personal center. Photos supplies the pictures, and results are checked both on screen and in
 * the record that electrician reads back. submitsWithPhotos covers a full submission and the
 * read-only view that follows it. missingFieldsAreCaughtBeforeSending covers the checks that stop
 * a submission before anything is stored.
 */
package com.obrotro.pscp.electrician.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietyAuthActivity;

/**
 * 实名认证（SocietyAuthActivity：/member/getelectrician，照片经 TakePhotoPop、鲁班压缩、/file/upload，再 /member/electricianauth）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocietyAuthTest {

    /** 审核员把 13800000001 的认证退回到“未认证”，再从个人中心进实名认证，等资料加载完 */
    private static AppDriver openAuth() {
        AppDriver app = MemberCenterTest.openPersonal();
        // The reset happens before the row is tapped, so the screen's first load already sees
        // status 0 and shows the upload prompt.
        AppDriver.stub("POST", "/stub/review?mobile=13800000001&authStatus=0");
        app.click(R.id.personalUseAuthL);
        app.current(SocietyAuthActivity.class);
        app.waitFor(() -> app.text(R.id.authStatueTv).equals("请上传身份证正反面"));
        return app;
    }

    /**
     * Reads the verification part of the member record straight from the test server, independent
     * of what the screen shows.
     */
    private static JsonObject electrician() {
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/member?mobile=13800000001"))
                .getAsJsonObject().getAsJsonObject("electricianInfo");
    }

    /**
     * A photo's delete icon shows only once the screen has taken that photo, so waiting on it
     * keeps the next tap from racing the previous photo.
     */
    private static void waitShown(AppDriver app, int delId) {
        app.waitFor(() -> app.view(delId).getVisibility() == View.VISIBLE);
    }

    @Test
    public void submitsWithPhotos() {
        AppDriver app = openAuth();
        assertEquals("张建国", app.text(R.id.authName));

        app.click(R.id.mShenfenzhengZhengmianImg);
        // Front by camera, back by album and one certificate by camera, so both result paths of
        // the photo popup run in one submission.
        Photos.camera(app);
        waitShown(app, R.id.mShenfenzhengZhengmianDelImg);
        app.click(R.id.mShenfenzhengFanmianImg);
        Photos.album(app);
        waitShown(app, R.id.mShenfenzhengFanmianDelImg);
        app.click(R.id.zizhi_1Img);
        Photos.camera(app);
        waitShown(app, R.id.zizhi_1DelImg);

        app.click(R.id.btnL);
        app.current(SocityHomeActivity.class);
        assertEquals("上传成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        app.waitFor(() -> MemberCenterTest.backgroundRes(app.view(R.id.safetyWorkStatue)) == R.drawable.ic_electric_ing);

        JsonObject e = electrician();
        // Status moved from 0 to 1, and the ID number was never typed, so it is the one loaded
        // from the server record.
        assertEquals(1, e.get("authStatus").getAsInt());
        assertEquals("310101198801010011", e.get("idCardNo").getAsString());
        // 鲁班把 PNG 照片重新编码成了 JPEG 才上传
        assertTrue(e.get("idCardFrontImg").getAsString().endsWith(".jpg"));
        assertTrue(e.get("idCardBackImg").getAsString().endsWith(".jpg"));
        assertEquals(1, e.getAsJsonArray("certificateImgs").size());
        // One certificate photo was added, in the first slot, so the list holds a single entry
        // with orderNum 1.
        assertEquals(1, e.getAsJsonArray("certificateImgs").get(0).getAsJsonObject().get("orderNum").getAsInt());

        // 审核中再进来：只读，证书照片以网格显示，不能再提交
        app.click(R.id.personalUseAuthL);
        app.current(SocietyAuthActivity.class);
        app.waitFor(() -> app.text(R.id.authStatueTv).equals("身份证正反面"));
        assertEquals(View.GONE, app.view(R.id.btnL).getVisibility());
        assertEquals(View.GONE, app.view(R.id.elec_certi_l).getVisibility());
        assertEquals(1, ((RecyclerView) app.view(R.id.photo_rv)).getAdapter().getItemCount());
        assertFalse(app.view(R.id.authName).isEnabled());
    }

    /**
     * 缺项时提交按钮变灰、点不动；删掉已上传的照片后按钮仍可点，由提交时的检查拦下，都不发给服务器
     */
    @Test
    public void missingFieldsAreCaughtBeforeSending() {
        AppDriver app = openAuth();
        // With no photos the button starts unclickable; it becomes clickable only after both ID
        // sides and one certificate are set.
        assertFalse(app.view(R.id.btnL).isClickable());

        app.click(R.id.mShenfenzhengZhengmianImg);
        Photos.camera(app);
        waitShown(app, R.id.mShenfenzhengZhengmianDelImg);
        app.click(R.id.mShenfenzhengFanmianImg);
        Photos.camera(app);
        waitShown(app, R.id.mShenfenzhengFanmianDelImg);
        assertFalse(app.view(R.id.btnL).isClickable());
        app.click(R.id.zizhi_1Img);
        Photos.camera(app);
        waitShown(app, R.id.zizhi_1DelImg);
        assertTrue(app.view(R.id.btnL).isClickable());

        // Clearing the name disables the button and retyping it re-enables it, so the button
        // tracks the name as well as the photos.
        app.type(R.id.authName, "");
        assertFalse(app.view(R.id.btnL).isClickable());
        app.type(R.id.authName, "张建国");
        assertTrue(app.view(R.id.btnL).isClickable());

        // Deleting a photo leaves the button clickable; the check made at submit time catches the
        // missing front image and shows a toast instead.
        app.click(R.id.mShenfenzhengZhengmianDelImg);
        app.click(R.id.btnL);
        assertEquals("请上传身份证正面图片", ShadowToast.getTextOfLatestToast());

        app.click(R.id.mShenfenzhengZhengmianImg);
        Photos.album(app);
        waitShown(app, R.id.mShenfenzhengZhengmianDelImg);
        app.click(R.id.zizhi_1DelImg);
        app.click(R.id.btnL);
        assertEquals("请至少上传一张证件图片", ShadowToast.getTextOfLatestToast());

        // 屏幕不查身份证号的格式，服务器查
        app.click(R.id.zizhi_2Img);
        Photos.camera(app);
        waitShown(app, R.id.zizhi_2DelImg);
        // A 14-digit number passes the screen's checks and is rejected only by the server.
        app.type(R.id.companyNameEv, "31010119880101");
        app.click(R.id.btnL);
        app.waitFor(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        // None of the blocked attempts reached the record: status stays 0 and the screen stays
        // open.
        assertEquals(0, electrician().get("authStatus").getAsInt());
        assertTrue(app.current() instanceof SocietyAuthActivity);
    }
}
