/*
 * Robolectric tests for the feedback screen. Each test logs in and taps the feedback row through
 * openFeedback, then checks two things: the toast shown on screen, and what the stub server
 * stored, read back as JSON from /stub/feedbacks. The size checks of 1 and 0 assume the stub store
 * holds no feedback before each test.
 */
package com.obrotro.pscp.electrician.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.FeedbackActivity;

/**
 * 意见反馈（FeedbackActivity，/member/feedback）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    /**
     * Shared entry point for both tests. It reaches the feedback screen through
     * MemberCenterTest.openPersonal, so a change to login or to the personal tab breaks both tests
     * here.
     */
    private static AppDriver openFeedback() {
        AppDriver app = MemberCenterTest.openPersonal();
        app.click(R.id.personalUseFeedbackL);
        app.current(FeedbackActivity.class);
        return app;
    }

    /**
     * Asks the stub server again on every call and caches nothing, so each assertion sees the
     * stored feedback as it is at that moment.
     */
    private static JsonArray feedbacks() {
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/feedbacks")).getAsJsonObject().getAsJsonArray("feedbacks");
    }

    @Test
    public void sendsFeedback() {
        AppDriver app = openFeedback();
        app.type(R.id.feedbackContentEt, "地图上的工单位置偏了一点").click(R.id.btnL);
        // Landing back on the home activity shows that the submit succeeded and the feedback
        // screen closed.
        app.current(SocityHomeActivity.class);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, feedbacks().size());
        assertEquals("地图上的工单位置偏了一点", feedbacks().get(0).getAsJsonObject().get("content").getAsString());
        // The stored uid is expected to be 1 for the account that openPersonal logs in with.
        assertEquals(1, feedbacks().get(0).getAsJsonObject().get("uid").getAsInt());
    }

    @Test
    public void emptyTextIsCaughtByTheScreen() {
        AppDriver app = openFeedback();
        // With the field empty, the screen refuses on its own and shows a toast.
        app.click(R.id.btnL);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        // 只有空格的内容由屏幕照发，服务器不收
        app.type(R.id.feedbackContentEt, "   ").click(R.id.btnL);
        // This toast text differs from the empty-field one, so it is the server's refusal. waitFor
        // is needed because that reply arrives asynchronously.
        app.waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() instanceof FeedbackActivity);
        assertEquals(0, feedbacks().size());
    }
}
