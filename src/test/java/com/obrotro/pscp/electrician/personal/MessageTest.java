/*
 * Robolectric tests of the message list: paging, marking a message read, clearing, and the action
 * buttons on invitation and unbind messages. The tests know a page request has finished by waiting
 * on the adapter's data size. row forces a layout so that view holders exist at the given
 * positions. Server state is both set up and checked through AppDriver.stub, and the popups the
 * screen opens are read and clicked through the Photos helpers.
 */
package com.obrotro.pscp.electrician.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.MessageAdapter;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.society.tab.invite.InvitationSubmitActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.MessageActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import server.MessageApi;

/**
 * 消息中心（MessageActivity：/message/list 分页、/message/setread、/message/clearall；邀请消息的同意、拒绝）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageTest {

    private static AppDriver openMessages() {
        AppDriver app = MemberCenterTest.openPersonal();
        app.click(R.id.personalUseMsgL);
        app.current(MessageActivity.class);
        // The first page for this account holds 10 messages, so reaching that count marks the end
        // of the first load.
        app.waitFor(() -> adapter(app).getData().size() == 10);
        return app;
    }

    private static MessageAdapter adapter(AppDriver app) {
        return (MessageAdapter) ((RecyclerView) app.view(R.id.recyclerView)).getAdapter();
    }

    private static View row(AppDriver app, int position) {
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        // Under Robolectric a RecyclerView binds no view holders until it is measured and laid
        // out. Without this fixed 480x4000 box, findViewHolderForAdapterPosition would return null
        // and .itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the account's messages straight from the stub server, bypassing the screen, so the
     * read and clear effects are checked where they are stored.
     */
    private static JsonArray serverMessages() {
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/messages?mobile=13800000001"))
                .getAsJsonObject().getAsJsonArray("messages");
    }

    @Test
    public void pagesReadsAndClears() {
        AppDriver app = openMessages();
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.view(R.id.refreshLayout);
        // Load-more appends page two: the 10 existing items plus one more make 11, and that new
        // item sits at index 10.
        refresh.autoLoadmore();
        app.waitFor(() -> adapter(app).getData().size() == 11);
        assertEquals("欢迎使用", adapter(app).getData().get(10).getTitle());

        // 第 3 条（未读的接单提醒）点开即标为已读
        assertEquals(0, adapter(app).getData().get(2).getIsRead().intValue());
        row(app, 2).findViewById(R.id.content_click_rl).performClick();
        // The test relies on the server list and the on-screen list sharing the same order, so
        // index 2 names the same message in both.
        app.waitFor(() -> serverMessages().get(2).getAsJsonObject().get("isRead").getAsInt() == 1);
        assertEquals(R.drawable.ic_msg_normal,
                shadowOf(row(app, 2).findViewById(R.id.messageStatue).getBackground()).getCreatedFromResId());

        // 下拉刷新：重新从第一页取，已读记在服务器上
        refresh.autoRefresh();
        // A refresh replaces the 11 items with page one, so the size drops back to 10.
        app.waitFor(() -> adapter(app).getData().size() == 10);
        assertEquals(1, adapter(app).getData().get(2).getIsRead().intValue());

        // Clearing runs through two popups. First comes a confirmation, clicked with rightBtn.
        // Once the server list is empty, a second popup appears and is dismissed with queren
        // before the adapter is checked.
        app.click(R.id.tv_headview_right);
        assertEquals("是否清空消息？", Photos.popText(R.id.message_content));
        Photos.popClick(R.id.rightBtn);
        app.waitFor(() -> serverMessages().size() == 0);
        app.step();
        Photos.popClick(R.id.queren);
        app.settle();
        assertEquals(0, adapter(app).getData().size());

        // 没有未读消息了：个人中心的消息图标不再带未读标记
        app.back();
        // The icon updates asynchronously after returning to the personal tab, so the test waits
        // for it.
        app.waitFor(() -> MemberCenterTest.backgroundRes(app.view(R.id.personalUseMsgImg)) == R.drawable.persnal_msg);
    }

    /** 单位邀请 13800000001（单位一方的操作走替身服务器的测试路径），答复邀请 id */
    private static String invite() {
        // Each call creates a new invitation on the stub server and returns its id. Calling it
        // twice lets the test tell the answered invitation apart from the new one.
        return JsonParser.parseString(AppDriver.stub("POST", "/stub/company/invite?companyId=1&mobile=13800000001"))
                .getAsJsonObject().get("invitationId").getAsString();
    }

    /** 正开着的弹窗上的文字，没有弹窗时为空 */
    private static String popupText(int id) {
        // Returns an empty string while no popup is showing, so waitFor can poll this before the
        // popup opens without popText being called.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop != null && pop.isShowing() ? Photos.popText(id) : "";
    }

    @Test
    public void invitationOffersAgreeAndReject() {
        AppDriver app = MemberCenterTest.openPersonal();
        // The invitation is created before the list opens, so it is already at index 0 of the
        // first page.
        String first = invite();
        app.click(R.id.personalUseMsgL);
        app.current(MessageActivity.class);
        app.waitFor(() -> adapter(app).getData().size() == 10);
        assertEquals(MessageApi.INVITATION, adapter(app).getData().get(0).getCategory());
        assertEquals(View.VISIBLE, row(app, 0).findViewById(R.id.action_l).getVisibility());
        // 普通消息没有同意、拒绝按钮
        assertEquals(View.GONE, row(app, 1).findViewById(R.id.action_l).getVisibility());

        // On an invitation, left_tv rejects it. The stub state checked below then records status
        // -1 for the first invitation id.
        row(app, 0).findViewById(R.id.left_tv).performClick();
        app.waitFor(() -> popupText(R.id.error_title).equals("操作成功"));
        Photos.popClick(R.id.queren);
        // Checking both the size and the hidden action row waits out the reload that follows
        // dismissing the popup.
        app.waitFor(() -> adapter(app).getData().size() == 10
                && row(app, 0).findViewById(R.id.action_l).getVisibility() == View.GONE);
        assertTrue(AppDriver.stub("GET", "/stub/company/state?mobile=13800000001")
                .contains("\"invitationId\":\"" + first + "\",\"companyId\":1,\"uid\":1,\"status\":-1"));

        // A second invitation followed by a refresh puts a pending invitation back at row 0 with
        // its actions visible.
        String second = invite();
        ((SmartRefreshLayout) app.view(R.id.refreshLayout)).autoRefresh();
        app.waitFor(() -> adapter(app).getData().size() == 10
                && row(app, 0).findViewById(R.id.action_l).getVisibility() == View.VISIBLE);
        // On an invitation, right_tv does not answer it directly. It opens
        // InvitationSubmitActivity and passes the invitation id in the data extra.
        row(app, 0).findViewById(R.id.right_tv).performClick();
        InvitationSubmitActivity submit = app.current(InvitationSubmitActivity.class);
        assertEquals(second, submit.getIntent().getExtras().getString("data"));
    }

    /** 单位申请与企业电工 13800000003 解绑；电工在“我的”消息里同意，解绑后回到登录页 */
    @Test
    public void unbindRequestOffersConfirm() {
        // This account logs in to WorkHomeActivity instead of the society home, and its personal
        // tab uses the workpersonal view ids.
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000003").type(R.id.userPsw, "123456").click(R.id.loginL);
        app.current(WorkHomeActivity.class);
        // The unbind request exists before the message list opens, so it appears first of the two
        // messages.
        AppDriver.stub("POST", "/stub/company/applyunbind?mobile=13800000003");
        app.click(R.id.frame_rb_personal);
        app.waitFor(() -> app.current().findViewById(R.id.workpersonalUseMsgL) != null);
        app.click(R.id.workpersonalUseMsgL);
        app.current(MessageActivity.class);
        app.waitFor(() -> adapter(app).getData().size() == 2);
        assertEquals(MessageApi.UNBIND, adapter(app).getData().get(0).getCategory());
        assertEquals(View.VISIBLE, row(app, 0).findViewById(R.id.action_l).getVisibility());

        // On an unbind message, right_tv confirms. After the success popup the app returns to
        // login, and the stub reports companyId 0 for the account.
        row(app, 0).findViewById(R.id.right_tv).performClick();
        app.waitFor(() -> popupText(R.id.error_title).equals("操作成功"));
        Photos.popClick(R.id.queren);
        app.current(LoginActivity.class);
        assertTrue(AppDriver.stub("GET", "/stub/company/state?mobile=13800000003").contains("\"companyId\":0,\"type\":1"));
    }
}
