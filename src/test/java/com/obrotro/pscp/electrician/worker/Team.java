/*
 * Shared steps for the enterprise electrician tests: log in as the leader or the worker, get the
 * unfinished or finished list from whichever order page the home screen shows, open one order by
 * id, and press the confirm button in a popup. list always reselects the tab and looks the list up
 * again, so callers call it after every screen change instead of keeping an old RecyclerView. open
 * finds the row through the adapter's data, so an order can be opened by id whatever its position.
 * order reads the server's copy of an order so tests can compare it with the screen.
 */
package com.obrotro.pscp.electrician.worker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.adapter.LeaderWorkOrderInnerAdapter;
import com.obrotro.pscp.electrician.adapter.WorkOrderInnerAdapter;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.ui.workorder.WorkOrderDetailActivity;

/**
 * 企业电工测试共用的几步：登录到施工方首页、取当前标签页的工单列表、点开其中一张、点确认框的“确定”
 */
class Team {
    /**
     * Leader and worker accounts; both log in with the same password in login.
     */
    static final String LEADER = "13800000002";
    static final String WORKER = "13800000003";

    static AppDriver login(String phone) {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, phone).type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        app.current(WorkHomeActivity.class);
        // Settles so the home page's order list is created before callers look for it.
        app.settle();
        return app;
    }

    /**
     * 首页当前的工单页（普通工人或负责人）里第 tab 个标签（0 未完成，1 已完成）的列表
     */
    static RecyclerView list(AppDriver app, int tab) {
        // frame_content holds the page chosen by the top switch, either the worker's or the
        // leader's order page, so the same lookup serves both.
        WorkHomeActivity home = app.current(WorkHomeActivity.class);
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        TabLayout tabs = (TabLayout) page.getView().findViewById(R.id.orderTabs);
        tabs.getTabAt(tab).select();
        app.settle();
        String status = tab == 0 ? "unfinished" : "finished";
        // Child fragments are told apart by their "status" argument; one without a view yet is
        // skipped, and no match ends in an AssertionError naming the status.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("status")) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("没有 " + status + " 列表");
    }

    static List<WorkOrderBean> rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The leader page uses LeaderWorkOrderInnerAdapter and the worker page
        // WorkOrderInnerAdapter; any other adapter type fails the cast.
        if (adapter instanceof LeaderWorkOrderInnerAdapter) {
            return ((LeaderWorkOrderInnerAdapter) adapter).getData();
        }
        return ((WorkOrderInnerAdapter) adapter).getData();
    }

    /**
     * 列表第 position 行的视图（先滚到那里）
     */
    static android.view.View row(AppDriver app, RecyclerView list, int position) {
        // Unlike WalletTest.row there is no retry: the row must be laid out after one step,
        // otherwise the holder is null and this throws.
        list.scrollToPosition(position);
        app.step();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> orderIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (WorkOrderBean b : rows(list)) {
            ids.add(b.getOrderId());
        }
        return ids;
    }

    /**
     * 点列表里的一行，等工单详情打开并载入
     */
    static WorkOrderDetailActivity open(AppDriver app, RecyclerView list, String orderId) {
        // indexOf takes the first row with this id; -1 fails with the ids that were in the list.
        int position = orderIds(list).indexOf(orderId);
        if (position < 0) {
            throw new AssertionError("列表里没有 " + orderId + "：" + orderIds(list));
        }
        row(app, list, position).performClick();
        WorkOrderDetailActivity detail = app.current(WorkOrderDetailActivity.class);
        // The status text is empty until the detail has loaded, so its first value marks the page
        // as ready.
        app.waitFor(() -> !app.text(R.id.orderStatue).isEmpty());
        app.settle();
        return detail;
    }

    /**
     * 确认框里点右边的按钮（确定）
     */
    static void confirm(AppDriver app) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("没有确认框", pop);
        // rightBtn is the confirm side of the popup; the left button is never pressed here.
        pop.getContentView().findViewById(R.id.rightBtn).performClick();
        app.settle();
    }

    /**
     * 替身服务器上工单的全部状态
     */
    static JsonObject order(String orderId) {
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/order?orderId=" + orderId)).getAsJsonObject();
    }
}
