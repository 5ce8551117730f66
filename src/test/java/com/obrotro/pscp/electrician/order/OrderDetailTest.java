/*
 * Walks a social electrician's orders from the order-management tabs into the detail screen and
 * through its state changes, and checks the server's own rules for those changes. UI tests log in
 * with loginToOrders, find an order in a status tab with statusList and open, answer popups with
 * confirm, and read the stored status with status. A second phone is imitated by logging in over
 * HTTP with login and post, which changes an order behind the open screen. The device location is
 * set as a system property before each test and cleared after it, when the driver is also closed.
 */
package com.obrotro.pscp.electrician.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.TabPagerAdapter;
import com.obrotro.pscp.electrician.adapter.WorkOrderPeopleAdapter;
import com.obrotro.pscp.electrician.bean.ElectricianOrder;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.order.OrderCheckProgramActivity;
import com.obrotro.pscp.electrician.ui.order.OrderCommentActivity;
import com.obrotro.pscp.electrician.ui.order.OrderDemandActivity;
import com.obrotro.pscp.electrician.ui.order.OrderDescribeActivity;
import com.obrotro.pscp.electrician.ui.order.OrderDetailActivity;
import com.obrotro.pscp.electrician.ui.order.OrderQuexianListActivity;
import com.obrotro.pscp.electrician.ui.order.SafetyActivity;
import com.obrotro.pscp.electrician.ui.record.quexian.QuexianRepairDetailActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.worker.WorkOrderPeopleActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.ui.workorder.MapNaviActivity;
import com.obrotro.pscp.electrician.ui.workorder.WorkOrderDetailActivity;

/**
 * 社会电工张建国（13800000001）的订单详情与流转：从启动页登录，到订单管理的状态页，点开其中一张。
 * 种子里他的订单：GD3001 待确认，GD3002 已确认，GD3003 进行中，GD3004 已完成，GD3005 费用确认，GD3006 已结算，GD3007 已取消。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OrderDetailTest {
    /**
     * Page positions of the order-management pager in pager order; statusList and open take one of
     * these.
     */
    static final int UNCONFIRMED = 0, UNFINISHED = 1, UNLIQUIDATED = 2, FINISHED = 3;

    /**
     * Set by loginToOrders or by the leader test; closeApp closes it only when set.
     */
    AppDriver app;

    @Before
    public void placeDevice() {
        // 手机所在：杭州滨江
        System.setProperty(LocationClient.LOCATION_PROPERTY, "30.2085,120.2125,杭州市");
    }

    @After
    public void closeApp() {
        // Cleared before close, so the location is gone even if closing throws.
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
        if (app != null) {
            app.close();
        }
    }

    /** 登录社会电工，点到订单管理 */
    void loginToOrders() {
        app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        app.current(SocityHomeActivity.class);
        app.click(R.id.frame_rb_ordermanager);
    }

    /** 订单管理第 tab 个状态页的列表（等它载入） */
    RecyclerView statusList(int tab) {
        app.current(SocityHomeActivity.class);
        // The pager exists only after the order tab is shown and a page's fragment view only after
        // the pager created it, hence the two waits.
        app.waitFor(() -> app.current().findViewById(R.id.orderViewpager) != null);
        ViewPager pager = (ViewPager) app.view(R.id.orderViewpager);
        pager.setCurrentItem(tab);
        app.waitFor(() -> ((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView() != null);
        // Each status page is a fragment of TabPagerAdapter and has its own recyclerView, so the
        // list is looked up inside that fragment's view.
        return (RecyclerView) ((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's data rather than visible rows, so an order counts even when off
        // screen.
        for (WorkOrderBean row : ((BaseQuickAdapter<WorkOrderBean, ?>) list.getAdapter()).getData()) {
            ids.add(row.getOrderId());
        }
        return ids;
    }

    /** 在第 tab 个状态页里点开 orderId，等详情载入 */
    OrderDetailActivity open(int tab, String orderId) {
        RecyclerView list = statusList(tab);
        // The order may load later; its position comes from the data, it is scrolled into view,
        // and the holder is awaited before clicking.
        app.waitFor(() -> ids(list).contains(orderId));
        int position = ids(list).indexOf(orderId);
        list.scrollToPosition(position);
        app.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.step();
        OrderDetailActivity detail = app.current(OrderDetailActivity.class);
        // The detail screen appears before its data, so waiting for orderno_tv to show the id
        // makes sure the fields read next are filled.
        app.waitFor(() -> orderId.equals(app.text(R.id.orderno_tv)));
        return detail;
    }

    /** 确认框里点右边的按钮 */
    void confirm(String message) {
        // Uses the latest popup, so it must follow the click that opens it; the message check
        // guards against confirming the wrong popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("没有确认框", pop);
        assertTrue(pop.isShowing());
        // The popup's texts are the failure message, so a mismatch shows what it actually said.
        assertTrue(texts(pop.getContentView()).toString(), texts(pop.getContentView()).contains(message));
        pop.getContentView().findViewById(R.id.rightBtn).performClick();
        app.step();
    }

    /**
     * Collects the text of every TextView under view depth first; buttons and edit fields count
     * too, being TextView subclasses.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static int status(String orderId) {
        // The status as stored on the server, to check that a step was saved and not only shown.
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/order?orderId=" + orderId)).getAsJsonObject()
                .get("status").getAsInt();
    }

    boolean shown(int id) {
        return app.view(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void detailShowsTheOrderAndTheButtonsItsStatusAllows() {
        loginToOrders();
        open(UNFINISHED, "GD3003");
        assertEquals("订单详情", app.text(R.id.tv_headview_title));
        assertEquals("钱江新城B座配电房", app.text(R.id.ordertitle_tv));
        assertEquals("进行中", app.text(R.id.orderstatue_tv));
        assertEquals("检修工单", app.text(R.id.ordertype_tv));
        assertEquals("检修项目及人员", app.text(R.id.checkname_tv));
        assertEquals("1100", app.text(R.id.orderfee_tv));
        assertEquals("杭州市上城区富春路1003号", app.text(R.id.orderaddress_tv));
        assertEquals("申能电力工程有限公司", app.text(R.id.paidandanwei_tv));
        assertEquals("钱江新城综合体", app.text(R.id.yezhudanwei_tv));
        // 只列出勾选的危险因素；携带设备带数量
        assertEquals("[触电, 高处坠落]", texts(app.view(R.id.weixianyouhaiyinsu_flowlayout)).toString());
        assertEquals("[万用表 X 1, 绝缘手套 X 2, 验电笔]", texts(app.view(R.id.xiedaishebei_flowlayout)).toString());
        // Tapping the equipment row opens its flow layout while the hazard one stays closed.
        app.click(R.id.xiedaishebei_rl);
        assertTrue(shown(R.id.xiedaishebei_ll_flowlayout));
        assertFalse(shown(R.id.weixianyouhaiyinsu_ll_flowlayout));
        // 进行中：只有“结束工作”，工作记录可编辑
        assertTrue(shown(R.id.operationLeftBtn));
        assertEquals("结束工作", app.text(R.id.operationLeftBtn));
        assertFalse(shown(R.id.operationRightBtn));
        assertEquals("工作记录", app.text(R.id.tv_headview_right));
    }

    @Test
    public void startEndAndSettleMoveTheOrderThroughItsStatuses() {
        loginToOrders();
        open(UNFINISHED, "GD3002");
        assertEquals("已确认", app.text(R.id.orderstatue_tv));
        assertEquals("取消订单", app.text(R.id.operationLeftBtn));
        assertEquals("开始工作", app.text(R.id.operationRightBtn));
        assertTrue(app.view(R.id.operationRightBtn).isClickable());

        // Starting, ending and settling each go through a confirm popup and end on the home screen
        // with a toast; the stored status of GD3002 goes 2, then 3, then 5.
        app.click(R.id.operationRightBtn);
        confirm("开始工作？");
        app.current(SocityHomeActivity.class);
        assertEquals("已开始工作", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status("GD3002"));

        open(UNFINISHED, "GD3002");
        assertEquals("进行中", app.text(R.id.orderstatue_tv));
        app.click(R.id.operationLeftBtn);
        confirm("结束工单？");
        app.current(SocityHomeActivity.class);
        assertEquals("已结束订单", ShadowToast.getTextOfLatestToast());
        assertEquals(3, status("GD3002"));
        // After ending, the order must appear in the unliquidated tab before it can be opened
        // there.
        RecyclerView unliquidated = statusList(UNLIQUIDATED);
        app.waitFor(() -> ids(unliquidated).contains("GD3002"));

        // 服务商出了结算单，还在处理：按钮灰着，点不了
        AppDriver.stub("POST", "/stub/orderflow?orderId=GD3002&action=fee");
        // With only the fee sheet issued, the detail shows fee 450 and a greyed, unclickable
        // button.
        open(UNLIQUIDATED, "GD3002");
        assertEquals("费用确认", app.text(R.id.orderstatue_tv));
        assertEquals("450", app.text(R.id.orderFee));
        assertTrue(shown(R.id.orderFeeConfirm));
        assertEquals("处理中", app.text(R.id.operationLeftBtn));
        assertFalse(app.view(R.id.operationLeftBtn).isClickable());
        // Back returns to the list so open reloads the detail after the pay action below.
        app.back();

        AppDriver.stub("POST", "/stub/orderflow?orderId=GD3002&action=pay");
        // After the pay action the same button reads 确认结算 and can be used.
        open(UNLIQUIDATED, "GD3002");
        assertEquals("确认结算", app.text(R.id.operationLeftBtn));
        app.click(R.id.operationLeftBtn);
        confirm("确认结算？");
        app.current(SocityHomeActivity.class);
        assertEquals("已确认费用", ShadowToast.getTextOfLatestToast());
        assertEquals(5, status("GD3002"));

        // Once settled the order sits in the finished tab and the operation bar is hidden.
        open(FINISHED, "GD3002");
        assertEquals("已结算", app.text(R.id.orderstatue_tv));
        assertFalse(shown(R.id.operationL));
        assertEquals("费用合计：450", app.text(R.id.textFee));
        // 已结算的工单，缺陷列表不能再添加
        app.click(R.id.quexianliebiao_rl);
        // Default true fails the check if the extra is missing, so can_add must be sent as false.
        assertFalse(app.current(OrderQuexianListActivity.class).getIntent().getBooleanExtra("can_add", true));
    }

    @Test
    public void cancelAsksFirstAndMovesTheOrderToFinished() {
        loginToOrders();
        open(UNFINISHED, "GD3002");
        app.click(R.id.operationLeftBtn);
        // Cancelling this confirmed, unstarted order sets status -1 and moves it to the finished
        // tab.
        confirm("是否取消订单?");
        app.current(SocityHomeActivity.class);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, status("GD3002"));
        RecyclerView finished = statusList(FINISHED);
        app.waitFor(() -> ids(finished).contains("GD3002"));

        open(FINISHED, "GD3002");
        assertEquals("已取消", app.text(R.id.orderstatue_tv));
        assertFalse(shown(R.id.operationL));
    }

    @Test
    public void aWaitingOrderOffersNoStepToTheElectrician() {
        loginToOrders();
        open(UNCONFIRMED, "GD3001");
        assertEquals("待确认", app.text(R.id.orderstatue_tv));
        // A waiting order has no operation bar; after the confirm action it moves to the
        // unfinished tab and offers start work.
        assertFalse(shown(R.id.operationL));
        // 服务商确认后才能开始工作
        AppDriver.stub("POST", "/stub/orderflow?orderId=GD3001&action=confirm");
        app.back();
        open(UNFINISHED, "GD3001");
        assertEquals("开始工作", app.text(R.id.operationRightBtn));
    }

    @Test
    public void aStepTheOrderNoLongerAllowsIsRefusedWithItsMessage() {
        loginToOrders();
        open(UNFINISHED, "GD3003");
        // 同一位电工在另一台手机上已经结束了工作
        JsonObject body = new JsonObject();
        body.addProperty("orderId", "GD3003");
        body.addProperty("endTime", "2026-12-15 10:00:00");
        // Ending the work over HTTP with a separate token leaves the open screen showing the old
        // status.
        assertEquals(200, post(login("13800000001"), "/electricianworkorder/endwork", body).get("resultCode").getAsInt());

        app.click(R.id.operationLeftBtn);
        confirm("结束工单？");
        // The app still asks for confirmation, then shows the server's refusal, stays on the
        // detail, and the status stays 3.
        app.waitFor(() -> "工单当前状态为已完成，不能结束工作".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() instanceof OrderDetailActivity);
        assertEquals(3, status("GD3003"));
    }

    /** 服务器上的流转规则：社会电工的确认、结算金额，班组里组员要等班组长开工 */
    @Test
    public void theServerRefusesStepsTheStateDoesNotAllow() {
        // Launched and closed once; everything after talks to AppConfig.hostTxt directly, not
        // through screens.
        AppDriver.launch().close();
        String social = login("13800000001");
        assertEquals("该工单等待服务商确认", post(social, "/electricianworkorder/confirm", order("GD3001")).get("resultMessage").getAsString());
        // 399 does not match the settlement sheet, so settlement is refused.
        JsonObject wrongAmount = order("GD3005");
        wrongAmount.addProperty("amount", "399");
        assertEquals("结算金额与结算单不符", post(social, "/electricianworkorder/settlement", wrongAmount).get("resultMessage").getAsString());
        assertEquals("工单当前状态为进行中，不能开始工作", post(social, "/electricianworkorder/startwork", order("GD3003")).get("resultMessage").getAsString());
        assertEquals("你不在该工单上", post(social, "/electricianworkorder/detail", order("GD4002")).get("resultMessage").getAsString());

        // Worker and leader log in separately and each post carries its own token.
        String worker = login("13800000003");
        String leader = login("13800000002");
        // The worker may not start first: extend info shows isLeaderStart 0; after the leader
        // starts the worker sees status 1, isLeaderStart 1 and isLeader 0, starts, and then sees
        // status 2.
        assertEquals("请等班组长开始工作", post(worker, "/electricianworkorder/startwork", order("GD4002")).get("resultMessage").getAsString());
        assertEquals(0, extend(post(worker, "/electricianworkorder/detail", order("GD4002"))).get("isLeaderStart").getAsInt());
        assertEquals(200, post(leader, "/electricianworkorder/startwork", order("GD4002")).get("resultCode").getAsInt());
        JsonObject seen = post(worker, "/electricianworkorder/detail", order("GD4002"));
        assertEquals(1, seen.getAsJsonObject("orderDetail").get("status").getAsInt());
        assertEquals(1, extend(seen).get("isLeaderStart").getAsInt());
        assertEquals(0, extend(seen).get("isLeader").getAsInt());
        assertEquals(200, post(worker, "/electricianworkorder/startwork", order("GD4002")).get("resultCode").getAsInt());
        assertEquals(2, post(worker, "/electricianworkorder/detail", order("GD4002")).getAsJsonObject("orderDetail").get("status").getAsInt());
        // 组员取消的是自己的参与，工单还在班组长手里
        assertEquals(200, post(worker, "/electricianworkorder/cancle", order("GD4001")).get("resultCode").getAsInt());
        // The worker's cancel returned 200, yet the order's own stored status stays 0.
        assertEquals(0, status("GD4001"));
    }

    /**
     * A new object on every call, because post adds a token to the body it is given.
     */
    static JsonObject order(String orderId) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        return o;
    }

    static JsonObject extend(JsonObject detail) {
        // extendInfo is a JSON string inside the detail, so it is parsed a second time.
        return JsonParser.parseString(detail.getAsJsonObject("orderDetail").get("extendInfo").getAsString()).getAsJsonObject();
    }

    /** 不经应用登录（另一台手机），返回 token */
    static String login(String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("loginName", phone);
        body.addProperty("passwd", "123456");
        // Null token since the login request has none; the token in the response is what later
        // posts pass in.
        return post(null, "/member/login", body).get("token").getAsString();
    }

    static JsonObject post(String token, String path, JsonObject body) {
        // The token goes into the body itself, so a body reused across users would carry the last
        // token.
        if (token != null) {
            body.addProperty("token", token);
        }
        try {
            // A plain HttpURLConnection to AppConfig.hostTxt, separate from the app's own client
            // and session.
            HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.hostTxt + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Codes of 400 and above are read from the error stream so refusals still parse as
            // JSON; IO failures become AssertionError.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void rowsOfTheDetailOpenTheScreensWithTheOrdersData() {
        loginToOrders();
        open(UNFINISHED, "GD3003");

        app.click(R.id.jianxiuxiangmu_rl);
        app.current(OrderCheckProgramActivity.class);
        RecyclerView items = (RecyclerView) app.view(R.id.recyclerView);
        // Rows are awaited by child count since they bind after the request returns, then read by
        // index.
        app.waitFor(() -> items.getChildCount() == 2);
        assertEquals("变压器", ((TextView) items.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("低压柜", ((TextView) items.getChildAt(1).findViewById(R.id.name_tv)).getText().toString());
        app.back();

        app.current(OrderDetailActivity.class);
        app.click(R.id.anquancuoshi_rl);
        app.current(SafetyActivity.class);
        RecyclerView measures = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> measures.getChildCount() == 3);
        assertEquals("[停电, 验电, 挂接地线]", texts(measures).toString());
        app.back();

        app.current(OrderDetailActivity.class);
        app.click(R.id.gongdanmiaoshu_rl);
        app.current(OrderDescribeActivity.class);
        assertEquals("母线槽检修：按规程完成作业并填写记录。", app.text(R.id.orderdescribe_tv));
        app.back();

        app.current(OrderDetailActivity.class);
        app.click(R.id.xuqiumiaoshu_rl);
        app.current(OrderDemandActivity.class);
        assertEquals("B座母线槽两处接头温度偏高，请带红外测温仪复测后紧固。", app.text(R.id.orderdescribe_tv));
        app.back();

        app.current(OrderDetailActivity.class);
        app.click(R.id.quexianliebiao_rl);
        app.current(OrderQuexianListActivity.class);
        RecyclerView defects = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> defects.getChildCount() == 1);
        // Opening the single defect needs a step before the repair detail is current.
        defects.getChildAt(0).findViewById(R.id.root_rl).performClick();
        app.step();
        app.current(QuexianRepairDetailActivity.class);
        app.waitFor(() -> "母线槽".equals(app.text(R.id.shebei_name_et)));
    }

    @Test
    public void addressRowShowsBothPlacesOnTheMapAndNavigates() {
        loginToOrders();
        open(UNFINISHED, "GD3003");
        app.click(R.id.gongzuodizhi_rl);
        MapNaviActivity map = app.current(MapNaviActivity.class);
        // The map view is the first child of mapContainer.
        TextureMapView mapView = (TextureMapView) ((ViewGroup) app.view(R.id.mapContainer)).getChildAt(0);
        BaiduMap baiduMap = mapView.getMap();
        // 电工自己：首页定位存下的位置
        assertEquals(30.2085, baiduMap.getLocationData().latitude, 1e-6);
        assertEquals(120.2125, baiduMap.getLocationData().longitude, 1e-6);
        // The site marker is searched in a box from 30,120 to 31,121, which holds both places, and
        // exactly one marker must be there.
        LatLng site = new LatLng(30.231, 120.211);
        List<Marker> markers = baiduMap.getMarkersInBounds(new LatLngBounds.Builder()
                .include(new LatLng(30.0, 120.0)).include(new LatLng(31.0, 121.0)).build());
        assertEquals(1, markers.size());
        assertEquals(site.latitude, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(site.longitude, markers.get(0).getPosition().longitude, 1e-6);

        // 导航：从电工的位置驾车到工单地点
        app.view(R.id.viewStationL).performClick();
        // Navigation starts an ACTION_VIEW whose decoded URI holds the device position as origin,
        // the site with six decimals as destination, and driving mode.
        Intent navi = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        String uri = Uri.decode(navi.getData().toString());
        assertTrue(uri, uri.contains("origin=latlng:30.2085,120.2125|name:我的位置"));
        assertTrue(uri, uri.contains("destination=latlng:30.231000,120.211000|name:杭州市上城区富春路1003号"));
        assertTrue(uri, uri.contains("mode=driving"));
    }

    @Test
    public void settledOrderShowsTheCustomersRatingAndPhotos() {
        loginToOrders();
        open(FINISHED, "GD3006");
        assertEquals("已结算", app.text(R.id.orderstatue_tv));
        assertEquals("费用合计：1500", app.text(R.id.textFee));
        app.click(R.id.gongdanpingjia_rl);
        app.current(OrderCommentActivity.class);
        assertTrue(shown(R.id.finished_order_ll));
        assertEquals("2026-12-05 08:30:00", app.text(R.id.starttime_tv));
        assertEquals("2026-12-05 16:10:00", app.text(R.id.endtime_tv));
        assertEquals("非常满意", app.text(R.id.serviceAttitudeDesc));
        assertEquals("无可挑剔", app.text(R.id.serviceSpeedDesc));
        assertEquals("检修及时，现场整洁，讲解清楚。", app.text(R.id.serviceCommentDesc));
        RecyclerView photos = (RecyclerView) app.view(R.id.commentRecyclerView);
        assertEquals(2, photos.getAdapter().getItemCount());
        // The second photo's holder is awaited before tapping; the zoom dialog must show 2/2 as
        // its position.
        app.waitFor(() -> photos.findViewHolderForAdapterPosition(1) != null);
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commentIcon).performClick();
        app.step();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertNotNull(zoom);
        assertTrue(zoom.isShowing());
        assertTrue(texts(zoom.getWindow().getDecorView()).contains("2/2"));
    }

    /** 一张还没完成的订单没有评价可看 */
    @Test
    public void unfinishedOrderHasNoComment() {
        loginToOrders();
        open(UNLIQUIDATED, "GD3004");
        assertEquals("已完成", app.text(R.id.orderstatue_tv));
        app.click(R.id.gongdanpingjia_rl);
        app.current(OrderCommentActivity.class);
        // A completed but unsettled order shows the no-comment text instead of the finished block.
        assertTrue(shown(R.id.no_comment_tv));
        assertFalse(shown(R.id.finished_order_ll));
    }

    /** 班组长（13800000002）在“负责人”下点开班组工单，从“人员”看到班组各人的确认情况 */
    @Test
    public void leaderSeesTheTeamOfTheOrderWithEachOnesStatus() {
        app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000002").type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        WorkHomeActivity home = app.current(WorkHomeActivity.class);
        app.settle();
        app.click(R.id.rb_work_leader);
        app.settle();
        // The leader tab is a fragment in frame_content with one child fragment per status; the
        // list comes from the one whose status argument is unfinished and whose view exists.
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        RecyclerView list = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if ("unfinished".equals(f.getArguments().getString("status")) && f.getView() != null) {
                list = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Copied to a final variable for the lambdas below.
        RecyclerView unfinished = list;
        app.waitFor(() -> ids(unfinished).contains("GD4001"));
        // 组员王小明在另一台手机上确认了
        assertEquals(200, post(login("13800000003"), "/electricianworkorder/confirm", order("GD4001")).get("resultCode").getAsInt());

        // The worker confirmed after the list loaded, so the people screen must fetch it anew; the
        // row is found by data position.
        int position = ids(unfinished).indexOf("GD4001");
        app.waitFor(() -> unfinished.findViewHolderForAdapterPosition(position) != null);
        unfinished.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.step();
        app.current(WorkOrderDetailActivity.class);
        // The people entry shows only after the detail has loaded.
        app.waitFor(() -> app.view(R.id.rightBarText01).isShown());
        app.click(R.id.rightBarText01);
        app.current(WorkOrderPeopleActivity.class);
        RecyclerView workers = (RecyclerView) app.view(R.id.workerRecyclerView);
        app.waitFor(() -> ((WorkOrderPeopleAdapter) workers.getAdapter()).getData().size() == 2);
        List<String> people = new ArrayList<>();
        for (ElectricianOrder e : ((WorkOrderPeopleAdapter) workers.getAdapter()).getData()) {
            people.add(e.getName() + " " + e.getMobile() + " " + e.getStatus());
        }
        // Each entry is name, phone and status; the two team members are expected with statuses 0
        // and 1.
        assertEquals("[李卫东 13800000002 0, 王小明 13800000003 1]", people.toString());
        // Only the team list is shown; the social-worker list stays hidden.
        assertFalse(app.view(R.id.SocietyWorkerRecyclerView).isShown());
        app.waitFor(() -> texts(workers).contains("王小明"));
        assertTrue(texts(workers).toString(), texts(workers).containsAll(java.util.Arrays.asList("未确认", "已确认")));
    }
}
