/*
 * Robolectric UI tests for survey reports on order GD4005, which starts with none. openList logs
 * in as the team leader and lands on the report list. Each test then drives the add, detail and
 * delete screens through AppDriver and the Device helpers. Row counts come from the list adapter's
 * data through rows. Each test ends by reading the server's survey count, so both the screen and
 * the stored data must agree.
 */
package com.obrotro.pscp.electrician.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.record.kancha.KanchaAddActivity;
import com.obrotro.pscp.electrician.ui.record.kancha.KanchaDetailActivity;
import com.obrotro.pscp.electrician.ui.record.kancha.KanchaListActivity;

/**
 * 勘查报告：班组长李卫东（13800000002）在进行中的现场勘查工单 GD4005 上，开始时没有报告。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KanchaTest {

    /**
     * 班组长登录，在“负责人”的未完成工单里点开 GD4005，从详情的“勘查报告”按钮进入
     */
    static AppDriver openList() {
        AppDriver app = Device.openOrder("13800000002", true, "GD4005");
        app.click(R.id.record1Btn);
        app.current(KanchaListActivity.class);
        app.settle();
        return app;
    }

    /**
     * Counts the adapter's data list, not child views, so rows scrolled off screen still count.
     * The cast assumes a BaseQuickAdapter and throws ClassCastException for any other adapter.
     */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void addOpenZoomAndRemoveAReport() {
        AppDriver app = openList();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        // The order has no report at first, so one save must bring the count to exactly 1.
        assertEquals(0, rows(list));
        Device.headRight(app);
        app.current(KanchaAddActivity.class);
        app.type(R.id.content_et, "开关站南侧可扩建两面高压柜，需迁移一处电缆沟。");
        // One album photo plus one camera photo is why the detail screen later waits for exactly 2
        // photos.
        Device.addAlbumPhoto(app, (RecyclerView) app.view(R.id.photo_rv));
        Device.addCameraPhoto(app, (RecyclerView) app.view(R.id.photo_rv));
        Device.clickExpect(app, R.id.tv_headview_right, "新增成功");

        app.current(KanchaListActivity.class);
        // Polls because the list reloads after the save, and the new row may not be in the adapter
        // yet.
        app.waitFor(() -> rows(list) == 1);
        Device.item(list, 0).findViewById(R.id.root_rl).performClick();
        app.current(KanchaDetailActivity.class);
        app.waitFor(() -> app.text(R.id.content_tv).startsWith("开关站南侧"));
        // Only the length is checked, so the test passes on any run day; ten characters fits a
        // yyyy-MM-dd value.
        assertEquals(10, app.text(R.id.date_tv).length());
        RecyclerView photos = (RecyclerView) app.view(R.id.photo_rv);
        app.waitFor(() -> Device.photos(photos) == 2);
        // Tapping photo index 1 must show a dialog. It is dismissed so the next header tap reaches
        // the activity.
        Device.clickPhotoCell(app, photos, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Deletion starts from the detail header: confirm in the popup, wait for the success
        // message, then acknowledge it to return to the list.
        Device.headRight(app);
        Device.clickInPopup(app, R.id.rightBtn);
        app.waitFor(() -> "删除成功".equals(Device.popupMessage()));
        Device.clickInPopup(app, R.id.queren);
        app.current(KanchaListActivity.class);
        app.waitFor(() -> rows(list) == 0);
        // The stored survey count for GD4005 must be back to 0, not just the visible list.
        assertTrue(AppDriver.stub("GET", "/stub/records?orderId=GD4005").contains("\"surveys\":0"));
    }

    @Test
    public void addScreenNeedsTextAndAPhoto() {
        AppDriver app = openList();
        Device.headRight(app);
        app.current(KanchaAddActivity.class);
        // Submit checks content before attachments: first empty text is refused, then text without
        // a photo is refused, and the final count shows nothing was stored.
        Device.clickExpect(app, R.id.tv_headview_right, "请输入内容");
        app.type(R.id.content_et, "现场已勘查");
        Device.clickExpect(app, R.id.tv_headview_right, "请上传勘查附件");
        assertTrue(AppDriver.stub("GET", "/stub/records?orderId=GD4005").contains("\"surveys\":0"));
    }
}
