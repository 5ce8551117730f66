/*
 * Tests patrol records on inspection order GD4006 and the power-room picker used by the add
 * screen. openList enters the patrol list through the second record button. One test adds, opens
 * and deletes a patrol against a seed of one. The other checks that the picker lists three rooms
 * and keeps a single selection.
 */
package com.obrotro.pscp.electrician.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.power.MyPowerRoomActivity;
import com.obrotro.pscp.electrician.ui.record.xunshi.XunshiAddActivity;
import com.obrotro.pscp.electrician.ui.record.xunshi.XunshiDetailActivity;
import com.obrotro.pscp.electrician.ui.record.xunshi.XunshiListActivity;

/**
 * 巡视记录与配电房：班组长李卫东（13800000002）在进行中的巡检工单 GD4006（华电运维的工单）上；种子里有一条巡视记录。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XunshiTest {

    /**
     * 班组长登录，在“负责人”的未完成工单里点开 GD4006，从详情的“巡视记录”按钮进入
     */
    static AppDriver openList() {
        AppDriver app = Device.openOrder("13800000002", true, "GD4006");
        app.click(R.id.record2Btn);
        app.current(XunshiListActivity.class);
        app.settle();
        return app;
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Reads the title of the row at position; Device.item must return a row view for it.
     */
    static String device(RecyclerView list, int position) {
        return ((TextView) Device.item(list, position).findViewById(R.id.xunshi_title_tv)).getText().toString();
    }

    @Test
    public void addOpenAndDeleteAPatrol() {
        AppDriver app = openList();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> rows(list) == 1);
        Device.headRight(app);
        app.current(XunshiAddActivity.class);
        app.click(R.id.peidianfang_name_et);
        // Room index 2 is picked; the detail later waits for that room's name.
        Device.pickRoom(app, 2);
        app.type(R.id.shebei_name_et, "10kV进线柜").type(R.id.xunshirong_et, "带电显示正常，无放电声");
        app.click(R.id.xunshiriqi_et);
        Device.pickDate(app, Calendar.getInstance());
        app.type(R.id.faxianren_et, "王小明").type(R.id.suoshudanwei_et, "华电运维服务有限公司")
                .type(R.id.lianxifangshi_et, "13800000003").type(R.id.userSynopsis, "下次巡视复查柜门密封");
        Device.addAlbumPhoto(app, (RecyclerView) app.view(R.id.photo_rv));
        Device.clickExpect(app, R.id.commonBtn, "新增成功");

        app.current(XunshiListActivity.class);
        // The new patrol appears first, ahead of the seeded one.
        app.waitFor(() -> rows(list) == 2 && "10kV进线柜".equals(device(list, 0)));
        Device.item(list, 0).findViewById(R.id.root_rl).performClick();
        app.current(XunshiDetailActivity.class);
        // Waits on the room name because the detail fills its fields after opening.
        app.waitFor(() -> "张江开关站".equals(app.text(R.id.peidianfang_name_et)));
        assertEquals("下次巡视复查柜门密封", app.text(R.id.userSynopsis));
        app.waitFor(() -> Device.photos((RecyclerView) app.view(R.id.photo_rv)) == 1);
        app.back();

        app.current(XunshiListActivity.class);
        app.waitFor(() -> rows(list) == 2);
        // Position 0 is the patrol just added, so deleting it leaves only the seeded row and a
        // stored count of 1.
        Device.swipeLeft(app, list, 0);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.delete).performClick();
        app.step();
        Device.clickInPopup(app, R.id.rightBtn);
        app.waitFor(() -> rows(list) == 1 && "1号变压器".equals(device(list, 0)));
        assertTrue(AppDriver.stub("GET", "/stub/records?orderId=GD4006").contains("\"patrols\":1"));
    }

    @Test
    public void powerRoomsAreTheOrderCompanysAndOneIsPicked() {
        AppDriver app = openList();
        Device.headRight(app);
        app.current(XunshiAddActivity.class);
        Device.clickExpect(app, R.id.commonBtn, "请选择配电房");
        app.click(R.id.peidianfang_name_et);
        app.current(MyPowerRoomActivity.class);
        RecyclerView rooms = (RecyclerView) app.view(R.id.rv_power_room);
        // The picker lists three rooms for this order's company.
        app.waitFor(() -> rows(rooms) == 3);
        // Confirming with no room selected is refused and keeps the picker open.
        Device.clickExpect(app, R.id.commonBtn, "请选择配电房");
        // 单选：先点第一间再点第二间，只选中第二间
        Device.item(rooms, 0).findViewById(R.id.peidianfang_rl).performClick();
        app.step();
        Device.item(rooms, 1).findViewById(R.id.peidianfang_rl).performClick();
        app.step();
        // Confirms the selection; only the second room should be chosen.
        app.click(R.id.commonBtn);
        app.current(XunshiAddActivity.class);
        assertEquals("陆家嘴5号配电房", app.text(R.id.peidianfang_name_et));
        // The next refusal is about device info, showing that the room now counts as filled.
        Device.clickExpect(app, R.id.commonBtn, "请填写设备信息");
    }
}
