/*
 * Checks what the work order detail shows to a worker and to a leader for the same order, and that
 * a settled order shows no actions. Each test logs in through Team, opens an order from a list by
 * id and reads views by id. tapSite finds the order on the map, converts its coordinates to a
 * screen point and taps there, which should open the navigation page. Only the leader sees the
 * people row and the record buttons, and only the worker sees the work log.
 */
package com.obrotro.pscp.electrician.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.worker.WorkOrderPeopleActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.ui.workorder.MapNaviActivity;
import com.obrotro.pscp.electrician.ui.workorder.WorkOrderDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderDetailTest {

    /**
     * 组员从“普通工人”列表打开进行中的工单：工单、单位、业主、状态、标签行展开，地图上的工单点打开导航页；
     * 组员有工作日志，没有“人员”和记录按钮
     */
    @Test
    public void workerSeesOrderDetail() {
        AppDriver app = Team.login(Team.WORKER);
        // Tab 0 is the unfinished list; GD4003 is an order already started.
        Team.open(app, Team.list(app, 0), "GD4003");
        assertEquals("工单详情", app.text(R.id.barTitle));
        assertEquals("电工工单编号:", app.text(R.id.workOrderNoShow));
        assertEquals("GD4003", app.text(R.id.workOrderNo));
        assertEquals("工单已开始！", app.text(R.id.orderStatue));
        assertEquals("派单单位：华电运维服务有限公司", app.text(R.id.orderCompanyName));
        assertEquals("业主单位：浦东陆家嘴物业", app.text(R.id.ownerCompanyName));
        assertEquals("结束工作", app.text(R.id.operationLeftBtn));
        // rightBar03L is the worker's work log entry, rightBar02L the people entry, and record1Btn
        // the first record button, which only the leader gets.
        assertEquals(View.VISIBLE, app.view(R.id.rightBar03L).getVisibility());
        assertEquals(View.GONE, app.view(R.id.rightBar02L).getVisibility());
        assertEquals(View.GONE, app.view(R.id.record1Btn).getVisibility());

        // 标签行：点一下展开，再点收起
        assertEquals(View.GONE, app.view(R.id.harmfulFactorsContentL).getVisibility());
        app.click(R.id.harmfulFactorsTagL);
        assertEquals(View.VISIBLE, app.view(R.id.harmfulFactorsContentL).getVisibility());
        app.click(R.id.harmfulFactorsTagL);
        assertEquals(View.GONE, app.view(R.id.harmfulFactorsContentL).getVisibility());

        // The coordinates are those of GD4003's site.
        tapSite(app, "31.233000", "121.508000");
        app.current(MapNaviActivity.class);
        assertEquals("工单地点", app.text(R.id.barTitle));
        app.click(R.id.viewStationL);
        // The test device has no Baidu map app installed, so navigation falls back to the web with
        // this toast.
        assertEquals("未安装百度地图，使用网页导航", ShadowToast.getTextOfLatestToast());

        // 详情页的返回箭头：在它画出的地方点一下，回到首页的工单列表
        app.back();
        app.tap(app.current(WorkOrderDetailActivity.class).findViewById(R.id.leftBarIcon));
        app.current(WorkHomeActivity.class);
    }

    /**
     * 班组长从“负责人”列表打开同一张工单：总工单、派单人一行、“人员”打开施工人员，缺陷报告、修试记录按钮；
     * 班组长的页面上没有工作日志
     */
    @Test
    public void leaderSeesTeamAndRecords() {
        AppDriver app = Team.login(Team.LEADER);
        // The top switch must be on the leader side before Team.list, because list reads whichever
        // page frame_content shows.
        app.click(R.id.rb_work_leader);
        Team.open(app, Team.list(app, 0), "GD4003");
        assertEquals("总工单编号:", app.text(R.id.workOrderNoShow));
        assertEquals(View.VISIBLE, app.view(R.id.ll_workOrderPaidanLeader).getVisibility());
        assertEquals("缺陷报告", app.text(R.id.record1Btn));
        assertEquals("修试记录", app.text(R.id.record2Btn));
        assertEquals(View.GONE, app.view(R.id.rightBar03L).getVisibility());

        // rightBarText01 is the people entry that the worker does not have.
        app.click(R.id.rightBarText01);
        app.current(WorkOrderPeopleActivity.class);
        app.settle();
        RecyclerView people = (RecyclerView) app.view(R.id.workerRecyclerView);
        // 表头 + 班组长 + 组员
        assertEquals(3, people.getAdapter().getItemCount());
    }

    /**
     * 已结算的企业工单：只显示状态，没有操作、没有评价（评价只给社会电工看）
     */
    @Test
    public void settledOrderHasNoActions() {
        AppDriver app = Team.login(Team.LEADER);
        app.click(R.id.rb_work_leader);
        // Tab 1 is the finished list, where the settled GD4004 sits.
        Team.open(app, Team.list(app, 1), "GD4004");
        assertEquals("订单已结算！", app.text(R.id.orderStatue));
        assertEquals(View.GONE, app.view(R.id.operationL).getVisibility());
        assertEquals(View.GONE, app.view(R.id.evaluationContentL).getVisibility());
    }

    /**
     * 点地图上工单的位置
     */
    static void tapSite(AppDriver app, String lat, String lng) {
        // The map view is added to this container after the page opens, so its first child is
        // waited for before it is used.
        ViewGroup mapBox = (ViewGroup) app.view(R.id.workOrderMap);
        app.waitFor(() -> mapBox.getChildCount() > 0);
        TextureMapView map = (TextureMapView) mapBox.getChildAt(0);
        // Settles before projecting, since the map's projection is read from its current state.
        app.settle();
        // The coordinates arrive as strings and are parsed to doubles, then converted to the
        // screen pixel of that location.
        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        View surface = map.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The tap is 4 pixels above the projected point, with up 50 ms after down on the map's
        // first child view.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
        app.step();
        assertTrue(app.current() != null);
    }
}
