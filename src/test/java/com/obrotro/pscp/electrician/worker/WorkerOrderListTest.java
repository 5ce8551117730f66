/*
 * Robolectric tests of the worker home order lists. Each test logs in as a team role through Team
 * and opens a tab list. The list at index 0 holds unfinished orders and the list at index 1 holds
 * finished ones. Each test waits until the expected row count appears, then checks the order ids
 * in row order.
 */
package com.obrotro.pscp.electrician.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class WorkerOrderListTest {

    /**
     * 组员的未完成工单按他自己的状态分页（每页 5 条），上拉加载下一页；已完成的在另一个标签
     */
    @Test
    public void workerTasksArePagedByOwnStatus() {
        AppDriver app = Team.login(Team.WORKER);
        RecyclerView unfinished = Team.list(app, 0);
        // The expected ids skip GD4004, which the finished list checks at the end. An order sorted
        // into the wrong tab therefore fails in both places.
        app.waitFor(() -> Team.rows(unfinished).size() == 5);
        assertEquals(Arrays.asList("GD4001", "GD4002", "GD4003", "GD4005", "GD4006"), Team.orderIds(unfinished));
        // GD4006 工单已开始，组员自己还只是已确认
        TextView status = (TextView) Team.row(app, unfinished, 4).findViewById(R.id.workOrderStatue);
        assertEquals("已确认", status.getText().toString());

        ((SmartRefreshLayout) unfinished.getParent()).autoLoadmore();
        // The second page brings only two more orders, seven rows in all. That is why the next
        // autoLoadmore call must return false.
        app.waitFor(() -> Team.rows(unfinished).size() == 7);
        assertEquals(Arrays.asList("GD4007", "GD4008"), Team.orderIds(unfinished).subList(5, 7));
        assertTrue("没有更多时不再加载", !((SmartRefreshLayout) unfinished.getParent()).autoLoadmore());

        RecyclerView finished = Team.list(app, 1);
        app.waitFor(() -> Team.rows(finished).size() == 1);
        assertEquals("GD4004", Team.orderIds(finished).get(0));
    }

    /**
     * 班组长在“负责人”下看到自己带的工单（按工单的状态）
     */
    @Test
    public void leaderTasksOnlyForTheLeader() {
        AppDriver app = Team.login(Team.LEADER);
        app.click(R.id.rb_work_leader);
        RecyclerView unfinished = Team.list(app, 0);
        app.waitFor(() -> Team.rows(unfinished).size() == 5);
        assertEquals(Arrays.asList("GD4001", "GD4002", "GD4003", "GD4005", "GD4006"), Team.orderIds(unfinished));
        // Row 4 is GD4006. Under the leader tab it reports the order's own status 2, while the
        // worker view above shows the worker's own '已确认' for the same order.
        assertEquals(Integer.valueOf(2), Team.rows(unfinished).get(4).getStatus());
        RecyclerView finished = Team.list(app, 1);
        app.waitFor(() -> Team.rows(finished).size() == 1);
        assertEquals("GD4004", Team.orderIds(finished).get(0));
    }

    /**
     * A worker who opens the leader tab must get an empty list and stay on WorkHomeActivity. An
     * empty result must neither fail nor navigate away.
     */
    @Test
    public void workerLeadsNoTeam() {
        AppDriver app = Team.login(Team.WORKER);
        app.click(R.id.rb_work_leader);
        RecyclerView led = Team.list(app, 0);
        // A wait on size() == 0 would already pass before any load, so the test calls settle
        // before it counts the rows.
        app.settle();
        assertEquals(0, Team.rows(led).size());
        assertTrue(app.current() instanceof WorkHomeActivity);
    }
}
