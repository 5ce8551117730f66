/*
 * Walks enterprise work orders through their states from the detail page: the leader confirms,
 * starts and ends an order, a worker may only start once the leader has, and a worker's confirm or
 * cancel changes only the worker's part. Every state change goes through step, which presses a
 * button, confirms the popup, expects a toast and waits for the list to show the new state. The
 * detail closes after each step, so the order is opened again before the next one. Team.order
 * checks the server's status after each change.
 */
package com.obrotro.pscp.electrician.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderLifeCycleTest {

    /**
     * 班组长推动整张工单：确认 → 开始工作 → 结束工作，每步确认后详情关闭、列表刷新；负责人页面上没有取消
     */
    @Test
    public void leaderConfirmsStartsAndEnds() {
        AppDriver app = Team.login(Team.LEADER);
        app.click(R.id.rb_work_leader);
        // The order starts unconfirmed, so the right button confirms and there is no left button.
        Team.open(app, Team.list(app, 0), "GD4001");
        assertEquals("确认工单", app.text(R.id.operationRightBtn));
        assertEquals(View.GONE, app.view(R.id.operationLeftBtn).getVisibility());
        step(app, R.id.operationRightBtn, "工单已确认", "已确认");
        // On the server the statuses go 1, 2, 3 for confirmed, started and ended.
        assertEquals(1, Team.order("GD4001").get("status").getAsInt());

        Team.open(app, Team.list(app, 0), "GD4001");
        assertEquals("开始工作", app.text(R.id.operationRightBtn));
        step(app, R.id.operationRightBtn, "已开始工作", "已开始");
        assertEquals(2, Team.order("GD4001").get("status").getAsInt());

        Team.open(app, Team.list(app, 0), "GD4001");
        assertEquals("结束工作", app.text(R.id.operationLeftBtn));
        step(app, R.id.operationLeftBtn, "已结束订单", "已结束");
        assertEquals(3, Team.order("GD4001").get("status").getAsInt());
    }

    /**
     * 组员要等班组长开始工作：GD4002 班组长没开始，按钮灰着点不动；GD4006 班组长已开始，组员可以开始
     */
    @Test
    public void workerStartsOnlyAfterLeader() {
        AppDriver app = Team.login(Team.WORKER);
        Team.open(app, Team.list(app, 0), "GD4002");
        assertEquals("开始工作", app.text(R.id.operationRightBtn));
        // The button shows its label but is not clickable until the leader starts, so the click
        // opens no popup.
        assertFalse(app.view(R.id.operationRightBtn).isClickable());
        app.click(R.id.operationRightBtn);
        // assertNull holds only because no popup has been shown earlier in this test.
        assertNull("点不动：没有确认框", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        app.back();
        app.current(WorkHomeActivity.class);

        Team.open(app, Team.list(app, 0), "GD4006");
        step(app, R.id.operationRightBtn, "已开始工作", "已开始");
        assertEquals(2, Team.order("GD4006").get("status").getAsInt());
    }

    /**
     * 组员确认、取消的只是自己那份：工单本身（班组长的）状态不变，取消的工单移到“已完成”
     */
    @Test
    public void workerConfirmsAndCancelsOwnPartOnly() {
        AppDriver app = Team.login(Team.WORKER);
        Team.open(app, Team.list(app, 0), "GD4001");
        step(app, R.id.operationRightBtn, "工单已确认", "已确认");
        // The worker's confirm leaves the order's own status at 0, the value before any confirm by
        // the leader.
        assertEquals(0, Team.order("GD4001").get("status").getAsInt());

        RecyclerView unfinished = Team.list(app, 0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) unfinished.getParent()).autoLoadmore();
        app.waitFor(() -> Team.orderIds(unfinished).contains("GD4008"));
        Team.open(app, unfinished, "GD4008");
        assertEquals("取消工单", app.text(R.id.operationLeftBtn));
        app.click(R.id.operationLeftBtn);
        Team.confirm(app);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        app.current(WorkHomeActivity.class);
        RecyclerView finished = Team.list(app, 1);
        app.waitFor(() -> Team.orderIds(finished).contains("GD4008"));
        // In the finished list the cancelled order's own status reads -1, while the server's
        // status for the order is 1.
        assertEquals(Integer.valueOf(-1), Team.rows(finished).get(Team.orderIds(finished).indexOf("GD4008")).getStatus());
        assertEquals(1, Team.order("GD4008").get("status").getAsInt());
    }

    /**
     * 点操作按钮、在确认框里点确定：提示 toast，详情关闭，回到列表后该工单显示新状态
     */
    private static void step(AppDriver app, int button, String toast, String listStatus) {
        // The id is read before the click because the detail closes once the step is confirmed.
        String orderId = app.text(R.id.workOrderNo);
        app.click(button);
        Team.confirm(app);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        app.current(WorkHomeActivity.class);
        // Team.list reselects tab 0 and looks the list up again, because the home screen reloads
        // after the detail closes.
        RecyclerView list = Team.list(app, 0);
        // Waits for both the order being in the list and its row showing the expected status text,
        // so a list still showing the old status does not pass.
        app.waitFor(() -> Team.orderIds(list).contains(orderId)
                && listStatus.equals(((TextView) Team.row(app, list, Team.orderIds(list).indexOf(orderId))
                .findViewById(R.id.workOrderStatue)).getText().toString()));
    }
}
