/*
 * Drives the social-electrician home screens under Robolectric, starting each test from login().
 * The tests cover the order hall as a map and as a list, the city picker, the take-order page and
 * the order-management tabs. Each test checks what the screens show and, through AppDriver.stub,
 * what the stub server now holds. The static helpers wait for asynchronous loads before they read
 * any view, and the other tests build on them. placeDevice sets a fake device location before each
 * test, and closeApp clears it and closes the driver, so no test leaks location or app state into
 * the next.
 */
package com.obrotro.pscp.electrician.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.TabPagerAdapter;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.order.OrderDetailActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.WorkOrderTakeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.SelectCityActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.widget.sortlistview.SortModel;

/** 屏幕高些，让接单页的地图和列表有地方显示 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SocietyHomeTest {

    @Before
    public void placeDevice() {
        // 手机所在：杭州滨江
        System.setProperty(LocationClient.LOCATION_PROPERTY, "30.2085,120.2125,杭州市");
    }

    @After
    public void closeApp() {
        // Clearing before closing means that a throw from close still leaves the next test without
        // this location.
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
        // app stays null when a test failed before login() assigned it.
        if (app != null) {
            app.close();
        }
    }

    /**
     * Set by login() so that closeApp can close it. The local variable returned by login() refers
     * to the same driver.
     */
    private AppDriver app;

    /** 从启动页登录社会电工，到首页（接单页的汇总已载入） */
    AppDriver login() {
        app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        app.current(SocityHomeActivity.class);
        // Waits on both summary fields because they fill in from an asynchronous load; reading
        // them earlier would give empty text.
        app.waitFor(() -> !app.text(R.id.orderNumsT).isEmpty() && !app.text(R.id.checkInT).isEmpty());
        return app;
    }

    /** 接单大厅从地图切到列表，等第一页载入 */
    static RecyclerView openHallList(AppDriver app) {
        // The toggle exists only once the hall page has been inflated.
        app.waitFor(() -> app.current().findViewById(R.id.toListnL) != null);
        app.click(R.id.toListnL);
        // Requires at least one row, so callers can index rows(...) at once. A hall with no orders
        // never meets this condition.
        app.waitFor(() -> app.current().findViewById(R.id.recyclerView) != null
                && !rows((RecyclerView) app.view(R.id.recyclerView)).isEmpty());
        return (RecyclerView) app.view(R.id.recyclerView);
    }

    /**
     * The cast assumes the adapter is a BaseQuickAdapter over WorkOrderBean; any other adapter
     * throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static List<WorkOrderBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<WorkOrderBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Keeps adapter order, so comparisons such as "[GD2001, GD2002]" also check the order of the
     * rows.
     */
    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (WorkOrderBean row : rows(list)) {
            ids.add(row.getOrderId());
        }
        return ids;
    }

    static void clickRow(AppDriver app, RecyclerView list, int position) {
        // A view holder exists only after its row is laid out; clicking without this wait would
        // throw NullPointerException.
        app.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the work posted by the click run before the caller checks the next screen.
        app.step();
    }

    /** 在城市页点一个城市 */
    static void pickCity(AppDriver app, String name) {
        // The header's left text shows the current city and opens the city picker.
        app.click(R.id.tv_headview_left);
        tapCity(app, name);
        app.current(SocityHomeActivity.class);
    }

    /** 城市页：把名为 name 的城市行滚到眼前，在它画出的地方点一下 */
    public static void tapCity(AppDriver app, String name) {
        app.current(SelectCityActivity.class);
        ListView cities = (ListView) app.view(R.id.country_lvcountry);
        app.waitFor(() -> cities.getAdapter().getCount() > 0);
        int row = -1;
        // The loop keeps the last match and assumes city names are unique.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (name.equals(((SortModel) cities.getAdapter().getItem(i)).getName())) {
                row = i;
            }
        }
        // Scrolls the row into view. After the step, its child index is its adapter position minus
        // the first visible position: for example, row 4 with first visible 2 is child 2.
        cities.setSelection(row);
        app.step();
        // Taps where the row is drawn, so the list's own touch handling picks the item.
        app.tap(cities.getChildAt(row - cities.getFirstVisiblePosition()));
    }

    @Test
    public void homeShowsSummaryLocationAndGoesOnAndOffDuty() {
        AppDriver app = login();
        // These summary figures come from the stub server's data for this account.
        assertEquals("6", app.text(R.id.orderNumsT));
        assertEquals("1500.00", app.text(R.id.totalIncomeT));
        assertEquals("上班", app.text(R.id.checkInT));
        app.waitFor(() -> "杭州市".equals(app.text(R.id.tv_headview_left)));
        // Shows the app stored the latitude from the location set in placeDevice.
        assertEquals("30.2085", CConfigure.obtainLatitude(app.current()));

        app.click(R.id.checkInT);
        app.waitFor(() -> "下班".equals(app.text(R.id.checkInT)));
        assertEquals("上线成功", ShadowToast.getTextOfLatestToast());
        // Reading the duty state back from the stub proves the toggle reached the server, not only
        // the label.
        assertTrue(AppDriver.stub("GET", "/stub/duty?mobile=13800000001").contains("\"online\":true"));

        // 在线一小时后回到接单页：汇总带回在线时长，计时器接着走
        AppDriver.stub("POST", "/stub/clock?advance=3600");
        // Leaving the tab and coming back reloads the summary, which now includes the online time
        // from the advanced clock.
        app.click(R.id.frame_rb_ordermanager);
        app.click(R.id.frame_rb_takeorder);
        app.waitFor(() -> app.current().findViewById(R.id.onlineTimeT) != null
                && "1小时1分钟".equals(app.text(R.id.onlineTimeT)));

        app.click(R.id.checkInT);
        app.waitFor(() -> "上班".equals(app.text(R.id.checkInT)));
        assertEquals("下线成功", ShadowToast.getTextOfLatestToast());
        // Going off duty must also reach the server.
        assertTrue(AppDriver.stub("GET", "/stub/duty?mobile=13800000001").contains("\"online\":false"));
    }

    @Test
    public void hallListIsNearestFirstAndLoadsMorePages() {
        AppDriver app = login();
        RecyclerView list = openHallList(app);
        // 首次显示时 onResume 与 autoRefresh 各载入一次，列表只留后发的那次答复
        app.settle();
        // The list is read only after settle, once both loads have answered.
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.view(R.id.refreshLayout);
        assertFalse(ShadowToast.showedToast("网络异常"));
        // The first page holds five rows, with GD1001 at the top.
        assertEquals(5, rows(list).size());
        assertEquals("GD1001", rows(list).get(0).getOrderId());
        // Distances, parsed by km(), must never decrease from one row to the next.
        for (int i = 1; i < 5; i++) {
            assertTrue(km(rows(list).get(i - 1)) <= km(rows(list).get(i)));
        }

        // autoLoadmore returns true when it starts a load. The second page adds two rows, giving
        // seven.
        assertTrue(refresh.autoLoadmore());
        app.waitFor(() -> rows(list).size() == 7);
        assertEquals("GD1007", rows(list).get(6).getOrderId());
        // Settles before the next check so that the app has recorded there are no more pages.
        app.settle();
        // 最后一页之后不再加载
        assertFalse(refresh.autoLoadmore());
    }

    private static double km(WorkOrderBean row) {
        // Strips the unit, so "1.2km" parses as 1.2. A distance with no number throws
        // NumberFormatException.
        return Double.parseDouble(row.getDistance().replace("km", ""));
    }

    @Test
    public void pickingACitySortsByPinyinAndReloadsTheHall() {
        AppDriver app = login();
        RecyclerView list = openHallList(app);

        app.click(R.id.tv_headview_left);
        app.current(SelectCityActivity.class);
        ListView cities = (ListView) app.view(R.id.country_lvcountry);
        // The stub returns five cities.
        app.waitFor(() -> cities.getAdapter().getCount() == 5);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            names.add(((SortModel) cities.getAdapter().getItem(i)).getName());
        }
        // Sorted by pinyin initial (B, G, H, N, S), not by character code.
        assertEquals("[北京市, 广州市, 杭州市, 宁波市, 上海市]", names.toString());
        // Going back without choosing a city leaves the hall as it was.
        app.back();
        app.current(SocityHomeActivity.class);

        pickCity(app, "上海市");
        assertEquals("上海市", app.text(R.id.tv_headview_left));
        // The list is looked up again instead of reusing list.
        RecyclerView shanghai = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> ids(shanghai).contains("GD2001"));
        app.settle();
        // 切换城市时换城事件和回到首页各刷新一次，列表只留后发的那次答复
        assertEquals("[GD2001, GD2002]", ids(shanghai).toString());

        // 没有工单的城市显示空视图
        pickCity(app, "北京市");
        RecyclerView beijing = (RecyclerView) app.view(R.id.recyclerView);
        // No data but one adapter item: the empty view counts as that item.
        app.waitFor(() -> rows(beijing).isEmpty() && beijing.getAdapter().getItemCount() == 1);
    }

    @Test
    public void mapShowsTheOrdersAndAMarkerOpensItsOrder() {
        AppDriver app = login();
        // 地图、列表来回切换
        openHallList(app);
        // switchL leaves the list and returns to the map.
        app.click(R.id.switchL);
        // The map view is added as the first child of workOrderMapL. The wait lasts until it shows
        // seven markers, one per order loaded into the hall.
        app.waitFor(() -> app.current().findViewById(R.id.workOrderMapL) != null
                && ((ViewGroup) app.view(R.id.workOrderMapL)).getChildCount() > 0
                && markers(app).size() == 7);
        app.settle();
        TextureMapView mapView = (TextureMapView) ((ViewGroup) app.view(R.id.workOrderMapL)).getChildAt(0);
        BaiduMap map = mapView.getMap();
        // Takes the last of the seven markers.
        Marker top = markers(app).get(6);
        // Each marker carries its order, serialized under "workOrder" in its extra-info bundle.
        WorkOrderBean order = (WorkOrderBean) top.getExtraInfo().getSerializable("workOrder");

        // Turns the marker's coordinates into screen pixels so a real touch can hit it.
        Point p = map.getProjection().toScreenLocation(top.getPosition());
        View surface = mapView.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Presses 3 pixels above the projected point.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 3, 0));
        // The up comes 50 ms after the down at the same spot, so the map treats it as a tap, not a
        // drag.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 3, 0));
        app.step();

        // A marker tap must open an info window whose title matches the marker's order.
        assertNotNull(map.getInfoWindow());
        View info = map.getInfoWindow().getView();
        assertEquals(order.getTitle(), ((TextView) info.findViewById(R.id.workOrderName)).getText().toString());
        // The info window's link opens the take-order page for that same order.
        info.findViewById(R.id.toWorkOrderL).performClick();
        app.current(WorkOrderTakeActivity.class);
        app.waitFor(() -> order.getOrderId().equals(app.text(R.id.workOrderNo)));
    }

    private static List<Marker> markers(AppDriver app) {
        ViewGroup holder = (ViewGroup) app.view(R.id.workOrderMapL);
        BaiduMap map = ((TextureMapView) holder.getChildAt(0)).getMap();
        // The bounds cover almost the whole globe, so every marker is returned.
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(-80, -179)).include(new LatLng(80, 179)).build();
        return map.getMarkersInBounds(world);
    }

    @Test
    public void takingAnOrderMovesItFromTheHallToMyOrders() {
        AppDriver app = login();
        RecyclerView list = openHallList(app);
        // Row 0 is GD1001, the nearest order.
        clickRow(app, list, 0);
        app.current(WorkOrderTakeActivity.class);
        app.waitFor(() -> "GD1001".equals(app.text(R.id.workOrderNo)));
        assertEquals("杭州恒信电力工程有限公司", app.text(R.id.orderCompanyName));
        assertEquals("接单", app.text(R.id.commonBtn));

        // btnL holds the button labelled by commonBtn; pressing it takes the order.
        app.click(R.id.btnL);
        app.current(SocityHomeActivity.class);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // The server now records this account's electricianId of 1 on the order.
        assertTrue(AppDriver.stub("GET", "/stub/order?orderId=GD1001").contains("\"electricianId\":1"));
        RecyclerView hall = (RecyclerView) app.view(R.id.recyclerView);
        // Waits for the reloaded hall, then settles so a late reply cannot bring GD1001 back
        // before the check.
        app.waitFor(() -> ids(hall).contains("GD1002"));
        app.settle();
        assertFalse(ids(hall).contains("GD1001"));

        app.click(R.id.frame_rb_ordermanager);
        RecyclerView unconfirmed = statusList(app, 0);
        // The taken order now appears in the first status tab, ahead of the existing GD3001.
        app.waitFor(() -> ids(unconfirmed).toString().equals("[GD1001, GD3001]"));
    }

    @Test
    public void anOrderSomeoneElseTookIsRefused() {
        AppDriver app = login();
        RecyclerView list = openHallList(app);
        clickRow(app, list, 0);
        app.current(WorkOrderTakeActivity.class);
        app.waitFor(() -> "GD1001".equals(app.text(R.id.workOrderNo)));

        // 另一位社会电工先接走了
        AppDriver.stub("POST", "/stub/take?orderId=GD1001&mobile=13800000004");
        // Because the stub has already given the order to another account, the server refuses this
        // request.
        app.click(R.id.btnL);
        app.waitFor(() -> "该工单已被其他电工接走".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the user stays on the take-order page.
        assertTrue(app.current() instanceof WorkOrderTakeActivity);
        assertTrue(AppDriver.stub("GET", "/stub/order?orderId=GD1001").contains("\"electricianId\":4"));
    }

    /** 订单管理的第 i 个状态页里的列表 */
    static RecyclerView statusList(AppDriver app, int i) {
        app.waitFor(() -> app.current().findViewById(R.id.orderViewpager) != null);
        ViewPager pager = (ViewPager) app.view(R.id.orderViewpager);
        // Waits until page i has created its view, because the list is found inside that view.
        app.waitFor(() -> ((TabPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return (RecyclerView) ((TabPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void myOrdersAreListedByStatusAndOpenTheirDetail() {
        AppDriver app = login();
        app.click(R.id.frame_rb_ordermanager);
        // Indexes 0 to 3 match the tab order the test calls unconfirmed, unfinished, unliquidated
        // and finished.
        RecyclerView unconfirmed = statusList(app, 0);
        RecyclerView unfinished = statusList(app, 1);
        RecyclerView unliquidated = statusList(app, 2);
        RecyclerView finished = statusList(app, 3);
        app.waitFor(() -> ids(unconfirmed).toString().equals("[GD3001]")
                && ids(unfinished).toString().equals("[GD3002, GD3003]")
                && ids(unliquidated).toString().equals("[GD3004, GD3005]")
                && ids(finished).toString().equals("[GD3006, GD3007]"));

        // Row 1 of the unfinished tab is GD3003.
        clickRow(app, unfinished, 1);
        OrderDetailActivity detail = app.current(OrderDetailActivity.class);
        // The detail page gets the order through its "orderId" extra.
        assertEquals("GD3003", detail.getIntent().getExtras().getString("orderId"));
    }
}
