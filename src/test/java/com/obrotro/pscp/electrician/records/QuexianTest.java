/*
 * Tests defect records on maintenance order GD4003, whose seed holds 11 unrepaired defects loaded
 * in pages of 10. openList enters the defect list from the order detail, and small helpers read
 * adapter size, row text and day strings. Together they cover paging, swipe deletion, adding,
 * repairing and the add and repair validation order. Dates are built from the device clock at run
 * time, so every date assertion is relative to today. Tests finish by reading the stored defect
 * count, so a refused submit must leave it at 11.
 */
package com.obrotro.pscp.electrician.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.record.quexian.QuexianAddActivity;
import com.obrotro.pscp.electrician.ui.record.quexian.QuexianListActivity;
import com.obrotro.pscp.electrician.ui.record.quexian.QuexianRepairDetailActivity;
import com.obrotro.pscp.electrician.widget.SwipeItemLayout;

/**
 * 缺陷记录：班组长李卫东（13800000002）在进行中的检修工单 GD4003 上；种子里该工单有 11 条未整改的缺陷。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuexianTest {

    /**
     * 班组长登录，在“负责人”的未完成工单里点开 GD4003，从详情的“缺陷报告”按钮进入
     */
    static AppDriver openList() {
        AppDriver app = Device.openOrder("13800000002", true, "GD4003");
        app.click(R.id.record1Btn);
        app.current(QuexianListActivity.class);
        app.settle();
        return app;
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Reads a TextView inside a row; a missing id or a view that is not a TextView fails with
     * NullPointerException or ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Formats today with the default time zone as yyyy-MM-dd, the same form the date fields show,
     * so the two compare as plain strings.
     */
    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    /**
     * 明天：种子里“应急照明箱”缺陷的发现日期（服务器播种时按当天往后数一天）
     */
    static Calendar tomorrow() {
        // Returns a fresh Calendar each call, so callers can't shift each other's value.
        // Calendar.add rolls over month and year ends, so from the last day of a month it yields
        // the first of the next.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        return day;
    }

    static String date(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    @Test
    public void listPagesAndSwipeDeletes() {
        AppDriver app = openList();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        // The first page shows 10 of the 11 seeded defects; its first row must be the unrepaired
        // seeded defect dated tomorrow.
        app.waitFor(() -> rows(list) == 10);
        assertEquals("应急照明箱", text(Device.item(list, 0), R.id.quexian_title_tv));
        assertEquals("未整改", text(Device.item(list, 0), R.id.quexian_status_tv));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.view(R.id.refreshLayout)).autoLoadmore();
        // After the load-more call, the second page arrives and all 11 defects are listed.
        app.waitFor(() -> rows(list) == 11);

        Device.swipeLeft(app, list, 0);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The row is a SwipeItemLayout; a positive scrollX means the swipe opened it far enough to
        // expose the delete button.
        assertTrue(((SwipeItemLayout) row).getScrollX() > 0);
        row.findViewById(R.id.delete).performClick();
        // Lets the delete confirmation popup appear before it is answered.
        app.step();
        Device.clickInPopup(app, R.id.rightBtn);
        // Both conditions are needed: the count alone would be 10 after a first-page reload even
        // if nothing was deleted, so the first title must also change.
        app.waitFor(() -> rows(list) == 10 && !"应急照明箱".equals(text(Device.item(list, 0), R.id.quexian_title_tv)));
        // The stored count is 11 minus the deleted defect, so 10.
        assertTrue(AppDriver.stub("GET", "/stub/records?orderId=GD4003").contains("\"defects\":10"));
    }

    @Test
    public void addWithRoomDateAndPhotoThenOpenIt() {
        AppDriver app = openList();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> rows(list) == 10);
        Device.headRight(app);
        app.current(QuexianAddActivity.class);
        app.click(R.id.peidianfang_name_et);
        Device.pickRoom(app, 0);
        // Room index 0 in the picker fills this field with that room's name.
        assertEquals("陆家嘴3号配电房", app.text(R.id.peidianfang_name_et));
        app.type(R.id.shebei_name_et, "3号低压柜").type(R.id.quexianneirong_et, "柜门锁损坏");
        app.click(R.id.faxianriqi_et);
        // Today is an accepted discovery date; tomorrow is refused in
        // addScreenChecksEachFieldInTurn.
        Device.pickDate(app, Calendar.getInstance());
        assertEquals(today(), app.text(R.id.faxianriqi_et));
        app.type(R.id.faxianren_et, "李卫东").type(R.id.faxiandanwei_et, "华电运维服务有限公司")
                .type(R.id.lianxifangshi_et, "13800000002");
        Device.addCameraPhoto(app, (RecyclerView) app.view(R.id.photo_rv));
        Device.clickExpect(app, R.id.commonBtn, "新增成功");

        app.current(QuexianListActivity.class);
        // The list still shows 10 rows after the add because it reloads its first page. The new
        // defect is recognised by being the first row.
        app.waitFor(() -> rows(list) == 10 && "3号低压柜".equals(text(Device.item(list, 0), R.id.quexian_title_tv)));
        assertEquals("陆家嘴3号配电房", text(Device.item(list, 0), R.id.peidianfang_name_tv));
        Device.item(list, 0).findViewById(R.id.root_rl).performClick();
        app.current(QuexianRepairDetailActivity.class);
        RecyclerView photos = (RecyclerView) app.view(R.id.photo_rv_quexian);
        // One camera photo was attached, so the detail must show exactly one.
        app.waitFor(() -> Device.photos(photos) == 1);
        assertEquals("柜门锁损坏", app.text(R.id.quexianneirong_et));
        Device.clickPhotoCell(app, photos, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void repairShowsRepaired() {
        AppDriver app = openList();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> rows(list) == 10);
        Device.item(list, 0).findViewById(R.id.root_rl).performClick();
        app.current(QuexianRepairDetailActivity.class);
        // Waits for the seeded device name so typing happens after the detail has loaded.
        app.waitFor(() -> "应急照明箱".equals(app.text(R.id.shebei_name_et)));
        app.type(R.id.yanshouren_tv, "李卫东").type(R.id.userSynopsis, "更换应急照明箱电池");
        app.click(R.id.zhenggairiqi_tv);
        // Tomorrow equals the seeded discovery date, so it lies inside the allowed range of today
        // to discovery date.
        Device.pickDate(app, tomorrow());
        RecyclerView grid = (RecyclerView) app.view(R.id.photo_rv_zhenggai);
        Device.addAlbumPhoto(app, grid);
        Device.addCameraPhoto(app, grid);
        // 点第一张的 ✕ 删掉它：提交的只剩另一张
        ((ViewGroup) Device.item(grid, 0)).getChildAt(1).performClick();
        app.step();
        // Two photos added and one removed leaves 1, and the reopened detail must show the same 1.
        assertEquals(1, Device.photos(grid));
        Device.clickExpect(app, R.id.commonBtn, "已整改");

        app.current(QuexianListActivity.class);
        app.waitFor(() -> rows(list) == 10 && "已整改".equals(text(Device.item(list, 0), R.id.quexian_status_tv)));
        Device.item(list, 0).findViewById(R.id.root_rl).performClick();
        app.current(QuexianRepairDetailActivity.class);
        app.waitFor(() -> "李卫东".equals(app.text(R.id.yanshouren_tv)));
        assertEquals(date(tomorrow()), app.text(R.id.zhenggairiqi_tv));
        assertEquals(1, Device.photos((RecyclerView) app.view(R.id.photo_rv_zhenggai)));
        // On a repaired defect, the submit area must be GONE.
        assertEquals(View.GONE, app.view(R.id.xiufubeizhu_edit_submit_rl).getVisibility());
    }

    @Test
    public void addScreenChecksEachFieldInTurn() {
        AppDriver app = openList();
        Device.headRight(app);
        app.current(QuexianAddActivity.class);
        // Each submit reports only the first empty field, so fields are filled one at a time in
        // the order the screen checks them. Filling them in another order changes the expected
        // message.
        Device.clickExpect(app, R.id.commonBtn, "请选择配电房");
        app.click(R.id.peidianfang_name_et);
        Device.pickRoom(app, 1);
        Device.clickExpect(app, R.id.commonBtn, "请填写设备信息");
        app.type(R.id.shebei_name_et, "避雷器");
        Device.clickExpect(app, R.id.commonBtn, "请填写缺陷内容");
        app.type(R.id.quexianneirong_et, "计数器破损");
        Device.clickExpect(app, R.id.commonBtn, "请填写发现日期");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        app.click(R.id.faxianriqi_et);
        Device.pickDate(app, tomorrow);
        // A future discovery date is refused with a toast and not kept, so the next submit still
        // asks for the date.
        Device.toast(app, "发现时间不得晚于今天");
        Device.clickExpect(app, R.id.commonBtn, "请填写发现日期");
        app.click(R.id.faxianriqi_et);
        Device.pickDate(app, Calendar.getInstance());
        Device.clickExpect(app, R.id.commonBtn, "请填写发现人");
        app.type(R.id.faxianren_et, "李卫东");
        Device.clickExpect(app, R.id.commonBtn, "请填写发现单位");
        app.type(R.id.faxiandanwei_et, "华电运维服务有限公司");
        Device.clickExpect(app, R.id.commonBtn, "请填写联系方式");
        // None of the refused submits may reach the server, so 11 defects remain.
        assertTrue(AppDriver.stub("GET", "/stub/records?orderId=GD4003").contains("\"defects\":11"));
    }

    @Test
    public void repairNeedsSolverAndADateFromDiscoveryOn() {
        AppDriver app = openList();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> rows(list) == 10);
        Device.item(list, 0).findViewById(R.id.root_rl).performClick();
        app.current(QuexianRepairDetailActivity.class);
        // Waits until the seeded discovery date, tomorrow, is shown, so the range check below
        // compares against it.
        app.waitFor(() -> date(tomorrow()).equals(app.text(R.id.faxianriqi_et)));
        Device.clickExpect(app, R.id.commonBtn, "请输入整改人");
        app.type(R.id.yanshouren_tv, "李卫东");
        Device.clickExpect(app, R.id.commonBtn, "请选择整改日期");
        // 今天早于发现日期（明天），日期选择器总给得出今天
        app.click(R.id.zhenggairiqi_tv);
        Device.pickDate(app, Calendar.getInstance());
        // The refused repair date is not kept, so submit still asks for one.
        Device.toast(app, "整改日期需要在今天到发现日期之间");
        Device.clickExpect(app, R.id.commonBtn, "请选择整改日期");
        // Reads the list view captured before the detail opened; its first row must still show the
        // unrepaired status.
        assertEquals("未整改", text(Device.item(list, 0), R.id.quexian_status_tv));
    }
}
