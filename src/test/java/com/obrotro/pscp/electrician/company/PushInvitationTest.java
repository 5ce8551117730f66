/*
 * Covers a company inviting an electrician end to end through push, notification, message list and
 * the qualification upload screen. A test creates the invitation with invite, pulls the queued
 * payloads for the device's Getui client id with deliverPush and hands them to PushManager, taps
 * the shown notification with tapNotification, then goes on in MessageActivity and
 * InvitationSubmitActivity, where takeAllPhotos fills the three photo slots. invite must come
 * before deliverPush, since the payloads are what the invitation queued. Outcomes are checked on
 * screen and in server state read through CompanyBindTest.state.
 */
package com.obrotro.pscp.electrician.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.GetuiBean;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.common.NotifyActivity;
import com.obrotro.pscp.electrician.ui.common.StartPageActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.invite.InvitationSubmitActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.MessageActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;

/**
 * 单位邀请社会电工 13800000001：个推推送 → 通知 → 点通知进消息 → 同意邀请、提交资质；通知页（NotifyActivity）拒绝邀请
 */
@RunWith(RobolectricTestRunner.class)
public class PushInvitationTest {

    /**
     * Seeded social electrician who starts with companyId 0, as invitationRejectedFromNotifyPage
     * asserts.
     */
    static final String SOCIETY = "13800000001";

    /**
     * Same login path as CompanyBindTest.settings, stopping on the home screen given by home.
     */
    static AppDriver login(String phone, Class<? extends Activity> home) {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, phone).type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        app.current(home);
        app.settle();
        return app;
    }

    static AppDriver loginSociety() {
        return login(SOCIETY, SocityHomeActivity.class);
    }

    static String invite() {
        // Company 1 is the one the social electrician ends up bound to after agreeing.
        return invite(1, SOCIETY);
    }

    static String invite(int companyId, String phone) {
        String body = AppDriver.stub("POST", "/stub/company/invite?companyId=" + companyId + "&mobile=" + phone);
        // The returned invitationId is later compared with the invitation stored on the server.
        return JsonParser.parseString(body).getAsJsonObject().get("invitationId").getAsString();
    }

    /** 推送通道：取走替身服务器排给本机 client id 的透传，交给个推替身 */
    static JsonArray deliverPush(AppDriver app) {
        Context context = RuntimeEnvironment.getApplication();
        // Payloads are fetched for the client id the app saved, so only pushes queued for this
        // device are delivered.
        String clientId = CConfigure.obtainGeTuiClientId(context);
        JsonArray payloads = JsonParser.parseString(AppDriver.stub("GET", "/stub/push?clientId=" + clientId))
                .getAsJsonObject().getAsJsonArray("payloads");
        for (int i = 0; i < payloads.size(); i++) {
            // Each payload goes in as UTF-8 bytes; a false return from deliver fails the test at
            // once rather than later when no notification shows up.
            assertTrue(PushManager.getInstance().deliver(clientId, payloads.get(i).getAsString().getBytes(StandardCharsets.UTF_8)));
        }
        // One step after all deliveries, before any notification is looked up.
        app.step();
        return payloads;
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** 用户点通知：展开通知的界面、点它，系统报告本应用在前台 */
    static void tapNotification(AppDriver app, int id) {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow ActivityManager gets one running task whose top is the current activity, so
        // the app sees itself in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = app.current().getComponentName();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Notification n = shadowOf(notifications()).getNotification(id);
        // The notification has custom contentView RemoteViews, so they are inflated into a
        // throwaway FrameLayout and the click goes to its notificationL view.
        View shown = n.contentView.apply(context, new FrameLayout(context));
        assertEquals("服务商邀请", ((TextView) shown.findViewById(R.id.notificationTitle)).getText().toString());
        shown.findViewById(R.id.notificationL).performClick();
        app.settle();
    }

    /** 相机：点图片位，弹窗里点“拍照”，把照片写到页面指定的文件交回，等上传完成 */
    static void takePhoto(AppDriver app, int slotId, final int delId) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Captured before the click so the photo result goes back to the page that asked for it.
        final Activity activity = app.current();
        app.click(slotId);
        CompanyBindTest.popupView(R.id.cameraL).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An 800x600 solid-colour PNG is written to the exact path the page put in EXTRA_OUTPUT;
        // the result is sent with null data, so that file is the only photo the page can find.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 140, 200));
        File file = new File(output.getPath());
        // The parent folder may not exist yet; a failed write becomes an AssertionError.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        // The slot's delete icon turning visible is taken as the sign that the upload finished.
        app.waitFor(() -> activity.findViewById(delId).getVisibility() == View.VISIBLE);
    }

    /** 身份证两面和一张电工证书 */
    static void takeAllPhotos(AppDriver app) {
        takePhoto(app, R.id.mShenfenzhengZhengmianImg, R.id.mShenfenzhengZhengmianDelImg);
        takePhoto(app, R.id.mShenfenzhengFanmianImg, R.id.mShenfenzhengFanmianDelImg);
        takePhoto(app, R.id.zizhi_1Img, R.id.zizhi_1DelImg);
    }

    /** 推送到达，点通知进消息，在第一条邀请上点同意，进提交资质页 */
    static void openInvitationFromNotification(AppDriver app) {
        JsonArray payloads = deliverPush(app);
        // The notification id is the id field of the first payload's JSON.
        int noticeId = JsonParser.parseString(payloads.get(0).getAsString()).getAsJsonObject().get("id").getAsInt();
        tapNotification(app, noticeId);
        app.current(MessageActivity.class);
        app.settle();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        // right_tv in the first message row is the agree action; the invitation is expected at
        // position 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_tv).performClick();
        app.current(InvitationSubmitActivity.class);
        app.settle();
    }

    @Test
    public void boundElectricianCannotAgreeInvitation() {
        String leader = CompanyBindTest.LEADER;
        AppDriver app = login(leader, WorkHomeActivity.class);
        // Sets authStatus 0 on the server for this phone before inviting, as the agree path in
        // pushedInvitationAgreedFromMessages also does.
        AppDriver.stub("POST", "/stub/review?mobile=" + leader + "&authStatus=0");
        // Company 3 invites LEADER, who is still bound to company 1, so submitting must be
        // refused.
        String invitationId = invite(3, leader);
        openInvitationFromNotification(app);
        takeAllPhotos(app);
        app.click(R.id.btnL);
        app.settle();
        assertEquals("您已绑定服务商，请先解绑", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof InvitationSubmitActivity);

        JsonObject state = CompanyBindTest.state(leader);
        assertEquals(1, state.get("companyId").getAsInt());
        // Index 1 is the new invitation after the seeded one at index 0, and status 0 shows it
        // stayed unanswered.
        JsonObject inv = state.getAsJsonArray("invitations").get(1).getAsJsonObject();
        assertEquals(invitationId, inv.get("invitationId").getAsString());
        assertEquals(0, inv.get("status").getAsInt());
    }

    @Test
    public void pushedInvitationAgreedFromMessages() {
        AppDriver app = loginSociety();
        AppDriver.stub("POST", "/stub/review?mobile=" + SOCIETY + "&authStatus=0");
        String invitationId = invite();

        JsonArray payloads = deliverPush(app);
        assertEquals(1, payloads.size());
        int noticeId = JsonParser.parseString(payloads.get(0).getAsString()).getAsJsonObject().get("id").getAsInt();
        // The id from the payload must match a posted notification, and after the tap that
        // notification must be gone.
        assertNotNull(shadowOf(notifications()).getNotification(noticeId));

        tapNotification(app, noticeId);
        app.current(MessageActivity.class);
        app.settle();
        assertNull(shadowOf(notifications()).getNotification(noticeId));
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_tv).performClick();
        app.current(InvitationSubmitActivity.class);
        app.settle();

        takeAllPhotos(app);
        app.click(R.id.btnL);
        app.settle();
        // Binding ends with a popup that forces re-login; the server then holds companyId 1, type
        // 2 and invitation status 1.
        assertEquals("与服务商绑定成功，请重新登录", CompanyBindTest.popupText(R.id.error_title));
        CompanyBindTest.popup(app, R.id.queren);
        app.current(LoginActivity.class);

        JsonObject state = CompanyBindTest.state(SOCIETY);
        assertEquals(1, state.get("companyId").getAsInt());
        assertEquals(2, state.get("type").getAsInt());
        assertEquals(invitationId, state.getAsJsonArray("invitations").get(0).getAsJsonObject().get("invitationId").getAsString());
        assertEquals(1, state.getAsJsonArray("invitations").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void invitationRejectedFromNotifyPage() {
        AppDriver app = loginSociety();
        invite();
        JsonArray payloads = deliverPush(app);
        // The payload is parsed into GetuiBean, the same object passed to NotifyActivity as the
        // data extra.
        GetuiBean bean = new Gson().fromJson(payloads.get(0).getAsString(), GetuiBean.class);

        Activity home = app.current();
        home.startActivity(new Intent(home, NotifyActivity.class).putExtra("data", bean));
        app.current(NotifyActivity.class);
        // 系统把焦点交给新显示的窗口（Robolectric 的 setup 不报告焦点）
        app.current().onWindowFocusChanged(true);
        // Settled after the focus change so the popup's content is in place before it is read.
        app.settle();
        assertEquals("华电运维服务有限公司邀请您加入", CompanyBindTest.popupText(R.id.content_log_tv));
        // leftBtn rejects: the invitation status becomes -1, companyId stays 0 and the user is
        // back home.
        CompanyBindTest.popup(app, R.id.leftBtn);
        app.current(SocityHomeActivity.class);

        JsonObject inv = CompanyBindTest.state(SOCIETY).getAsJsonArray("invitations").get(0).getAsJsonObject();
        assertEquals(-1, inv.get("status").getAsInt());
        assertEquals(0, CompanyBindTest.state(SOCIETY).get("companyId").getAsInt());
    }

    @Test
    public void notificationTappedLoggedOutOpensStartPage() {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        // The close-notice broadcast with NOTICE_ID 7 is sent while logged out, with the task list
        // again putting the app in front.
        Intent close = new Intent("com.obrotro.pscp.electrician.closenotice").putExtra("NOTICE_ID", 7);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = app.current().getComponentName();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        context.sendBroadcast(close);
        app.step();
        app.current(StartPageActivity.class);
        // Instead of opening messages the app goes to the start page and records that messages
        // should be opened next.
        assertTrue(CConfigure.isNeedToMessageActivity(context));
    }
}
