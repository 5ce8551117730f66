/*
 * Tests repair-test records on order GD4003, reached through the order detail's second record
 * button. The seed holds one such record with id 1, and a patrol record on GD4006 has the same id.
 * One test adds a record, opens it and deletes the seeded one, then checks that only repair tests
 * lost a row. The other checks the add screen's future-date and receiver rules.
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
import com.obrotro.pscp.electrician.ui.record.xiushi.XiushiAddActivity;
import com.obrotro.pscp.electrician.ui.record.xiushi.XiushiDetailActivity;
import com.obrotro.pscp.electrician.ui.record.xiushi.XiushiListActivity;

/**
 * 修试记录：班组长李卫东（13800000002）在进行中的检修工单 GD4003 上；种子里有一条修试记录（id 1），
 * 巡检工单 GD4006 上有一条巡视记录（也是 id 1）。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiushiTest {

    /**
     * 班组长登录，在“负责人”的未完成工单里点开 GD4003，从详情的“修试记录”按钮进入
     */
    static AppDriver openList() {
        AppDriver app = Device.openOrder("13800000002", true, "GD4003");
        app.click(R.id.record2Btn);
        app.current(XiushiListActivity.class);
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
        return ((TextView) Device.item(list, position).findViewById(R.id.xiushi_title_tv)).getText().toString();
    }

    @Test
    public void addOpenAndDeleteARepairTest() {
        AppDriver app = openList();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        // Starts from the single seeded record.
        app.waitFor(() -> rows(list) == 1);
        Device.headRight(app);
        app.current(XiushiAddActivity.class);
        app.click(R.id.peidianfang_name_et);
        // Room index 1 is picked; the detail later shows that room's name.
        Device.pickRoom(app, 1);
        app.type(R.id.shebei_name_et, "1号主变").type(R.id.xiushineirong_et, "绕组直流电阻及绝缘电阻试验");
        app.click(R.id.faxianriqi_et);
        Device.pickDate(app, Calendar.getInstance());
        app.type(R.id.faxianren_et, "李卫东").type(R.id.yanshouren_tv, "郑主管")
                .type(R.id.faxiandanwei_et, "华电运维服务有限公司").type(R.id.lianxifangshi_et, "13800000002");
        Device.addCameraPhoto(app, (RecyclerView) app.view(R.id.photo_rv));
        Device.clickExpect(app, R.id.commonBtn, "新增成功");

        app.current(XiushiListActivity.class);
        // The new record sorts first, so the rows are the new one, then the seeded one.
        app.waitFor(() -> rows(list) == 2 && "1号主变".equals(device(list, 0)));
        Device.item(list, 0).findViewById(R.id.root_rl).performClick();
        app.current(XiushiDetailActivity.class);
        app.waitFor(() -> "郑主管".equals(app.text(R.id.yanshouren_tv)));
        assertEquals("陆家嘴5号配电房", app.text(R.id.peidianfang_name_et));
        app.waitFor(() -> Device.photos((RecyclerView) app.view(R.id.photo_rv)) == 1);
        app.back();

        // 删除种子里的那条（id 1）：只删修试记录，巡检工单上 id 同为 1 的巡视记录还在
        app.current(XiushiListActivity.class);
        app.waitFor(() -> rows(list) == 2);
        // Position 1 is now the seeded record with id 1, pushed down by the addition.
        Device.swipeLeft(app, list, 1);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.delete).performClick();
        // Lets the confirmation popup appear before its right button is clicked.
        app.step();
        Device.clickInPopup(app, R.id.rightBtn);
        app.waitFor(() -> rows(list) == 1);
        assertEquals("1号主变", device(list, 0));
        // GD4003 drops to 1 repair test while GD4006 keeps its 1 patrol. This shows deletion is
        // limited to the record type and does not remove every record with id 1.
        assertTrue(AppDriver.stub("GET", "/stub/records?orderId=GD4003").contains("\"repairTests\":1"));
        assertTrue(AppDriver.stub("GET", "/stub/records?orderId=GD4006").contains("\"patrols\":1"));
    }

    @Test
    public void addScreenRefusesAFutureDateAndNeedsTheReceiver() {
        AppDriver app = openList();
        Device.headRight(app);
        app.current(XiushiAddActivity.class);
        app.click(R.id.peidianfang_name_et);
        Device.pickRoom(app, 0);
        app.type(R.id.shebei_name_et, "直流屏").type(R.id.xiushineirong_et, "蓄电池核对性放电");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        app.click(R.id.faxianriqi_et);
        Device.pickDate(app, tomorrow);
        // The refused future date leaves the field empty, so submit asks for the repair date.
        Device.toast(app, "检修时间不得晚于今天");
        Device.clickExpect(app, R.id.commonBtn, "请填写检修日期");
        app.click(R.id.faxianriqi_et);
        Device.pickDate(app, Calendar.getInstance());
        app.type(R.id.faxianren_et, "李卫东");
        // With the receiver, unit and contact all blank, the screen asks for the receiver first.
        Device.clickExpect(app, R.id.commonBtn, "请填写验收人");
    }
}
