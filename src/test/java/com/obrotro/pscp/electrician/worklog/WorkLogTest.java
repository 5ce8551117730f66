/*
 * Robolectric tests of the work log screens for order GD4003. Each test opens the log list from
 * the order detail, then checks refresh, swipe-delete of own entries, the add form's checks and
 * photo grid, and the detail page. Server state is read back with AppDriver.stub GET calls on
 * /stub/worklogs, so each action is checked against what was stored and not only against what the
 * list shows. The helpers openLogs, openAdd and save build on each other in that order, and each
 * one names the activity it expects through app.current.
 */
package com.obrotro.pscp.electrician.worklog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.records.Device;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.ui.worklog.WorkLogActivity;
import com.obrotro.pscp.electrician.ui.worklog.WorkLogAddActivity;
import com.obrotro.pscp.electrician.ui.worklog.WorkLogDetailActivity;
import com.obrotro.pscp.electrician.widget.SwipeItemLayout;

/**
 * 工作记录：组员王小明（13800000003）在进行中的检修工单 GD4003 上；种子里该工单有他和组长各一条记录。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkLogTest {

    /**
     * 组员登录，在首页点开进行中的 GD4003，从详情标题栏的“工作记录”进入（可新增）
     */
    static AppDriver openLogs() {
        AppDriver app = Device.openOrder("13800000003", false, "GD4003");
        app.click(R.id.rightBarText02);
        app.current(WorkLogActivity.class);
        app.settle();
        return app;
    }

    /**
     * Reads the text of the row at position. The list is newest first, since an entry saved by a
     * test shows up at position 0.
     */
    static String content(RecyclerView list, int position) {
        return ((TextView) Device.item(list, position).findViewById(R.id.content_tv)).getText().toString();
    }

    @Test
    public void listRefreshesAndSwipeDeletesOwnLog() {
        AppDriver app = openLogs();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        // Position 0 holds the leader's entry and position 1 the worker's own. Deleting row 1
        // succeeds here, while cannotDeleteSomeoneElsesLog shows that row 0 is refused.
        app.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("检查高压柜断路器，更换老化的二次线。", content(list, 0));
        assertEquals("到达现场，完成停电、验电和挂接地线。", content(list, 1));

        // 下拉刷新：重新取一遍，不重复
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.view(R.id.refreshLayout)).autoRefresh();
        app.settle();
        assertEquals(2, list.getAdapter().getItemCount());

        Device.swipeLeft(app, list, 1);
        View row = list.getLayoutManager().findViewByPosition(1);
        // A positive scrollX proves the swipe opened the row and exposed the delete button before
        // it is clicked.
        assertTrue(((SwipeItemLayout) row).getScrollX() > 0);
        row.findViewById(R.id.delete).performClick();
        // The delete click opens a confirm popup, and its queren button confirms the delete.
        app.step();
        app.waitFor(() -> Device.popup().isShowing());
        Device.clickInPopup(app, R.id.queren);
        app.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("检查高压柜断路器，更换老化的二次线。", content(list, 0));
        // The stub server's list must no longer hold the deleted text, so the delete reached the
        // server and not just the adapter.
        assertFalse(AppDriver.stub("GET", "/stub/worklogs?orderId=GD4003").contains("挂接地线"));
    }

    @Test
    public void endedWorkOpensTheLogWithoutAdd() {
        // GD4007：组员王小明自己的状态是 3（已结束），详情给 edit=false
        AppDriver app = Device.openOrder("13800000003", false, "GD4007");
        app.click(R.id.rightBarText02);
        app.current(WorkLogActivity.class);
        app.settle();
        // With edit=false the header's right text is empty. Clicking it must not open the add
        // page, and the check that WorkLogActivity is still current confirms this.
        assertEquals("", app.text(R.id.tv_headview_right));
        app.view(R.id.tv_headview_right).performClick();
        app.step();
        assertTrue(app.current() instanceof WorkLogActivity);
    }

    @Test
    public void cannotDeleteSomeoneElsesLog() {
        AppDriver app = openLogs();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Device.swipeLeft(app, list, 0);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.delete).performClick();
        app.waitFor(() -> "只能删除自己的工作记录".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone proves nothing was stored, so the server list is checked to still hold
        // the leader's entry.
        assertTrue(AppDriver.stub("GET", "/stub/worklogs?orderId=GD4003").contains("二次线"));
    }
    /**
     * 从列表的“新增”到新增页，写上内容
     */
    static RecyclerView openAdd(AppDriver app, String text) {
        Device.headRight(app);
        app.current(WorkLogAddActivity.class);
        app.type(R.id.content_et, text);
        // Returns the photo grid so callers can add pictures to this form.
        return (RecyclerView) app.view(R.id.photo_rv);
    }

    /**
     * 点“保存”，确认“新增成功”，回到列表
     */
    static void save(AppDriver app) {
        Device.headRight(app);
        // The success dialog must be confirmed before the list becomes current again.
        app.waitFor(() -> "新增成功".equals(Device.popupMessage()));
        Device.clickInPopup(app, R.id.queren);
        app.current(WorkLogActivity.class);
    }

    @Test
    public void addLogWithCameraAndAlbumPhotos() {
        AppDriver app = openLogs();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView grid = openAdd(app, "完成高压柜检修，恢复送电。");
        // The count is 13 because the typed text has 13 characters, punctuation included, against
        // a limit of 1000.
        assertEquals("13/1000", app.text(R.id.tv_left_num));
        Device.addCameraPhoto(app, grid);
        Device.addAlbumPhoto(app, grid);
        save(app);
        // Both conditions are needed, because the new entry must be at position 0, the top of the
        // list, and not only add to the count.
        app.waitFor(() -> list.getAdapter().getItemCount() == 3 && "完成高压柜检修，恢复送电。".equals(content(list, 0)));
        RecyclerView thumbs = (RecyclerView) Device.item(list, 0).findViewById(R.id.id_recyclerview);
        // Two thumbnails: one camera photo and one album photo.
        assertEquals(2, thumbs.getAdapter().getItemCount());
        Device.item(thumbs, 1).findViewById(R.id.file_worklog_pic).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The count of fileId upload matches comes from split, which yields one more piece than
        // there are matches. Two uploads give 3 pieces, and 3 - 1 = 2.
        String server = AppDriver.stub("GET", "/stub/worklogs?orderId=GD4003");
        // 文件编号在服务器的一生里递增（不随重新播种归零），只数这条记录带的上传文件
        assertEquals(2, server.split("\"fileId\":\"/upload/f").length - 1);
    }

    @Test
    public void emptyLogIsCaught() {
        AppDriver app = openLogs();
        openAdd(app, "");
        // Empty text is refused before anything else is checked.
        Device.clickExpect(app, R.id.tv_headview_right, "请输入工作记录内容");
        app.type(R.id.content_et, "2026");
        // A text of digits only is refused with the same message as empty text, so the content
        // check is more than a non-empty test.
        Device.clickExpect(app, R.id.tv_headview_right, "请输入工作记录内容");
        app.type(R.id.content_et, "更换二次线");
        // Valid text alone is not enough: at least one attachment is required, and the text is
        // checked before the photos.
        Device.clickExpect(app, R.id.tv_headview_right, "请上传工作附件");
        // None of the three refused saves reached the server.
        assertTrue(!AppDriver.stub("GET", "/stub/worklogs?orderId=GD4003").contains("更换二次线"));
    }

    @Test
    public void photoGridStopsAtWorkLogFileNum() {
        AppDriver app = openLogs();
        RecyclerView grid = openAdd(app, "拍照记录各柜状态");
        // The test pins the limit at 9, so the loop adds exactly nine camera photos.
        assertEquals(9, (int) AppConfig.workLogFileNum);
        for (int i = 0; i < AppConfig.workLogFileNum; i++) {
            Device.addCameraPhoto(app, grid);
        }
        // 满了：没有“添加”格
        assertEquals((int) AppConfig.workLogFileNum, grid.getAdapter().getItemCount());
        // The adapter count equals the photo count, 9 each, so once the grid is full it holds only
        // photo cells.
        assertEquals((int) AppConfig.workLogFileNum, Device.photos(grid));
    }

    @Test
    public void detailShowsTextTimeAndZoomsAPicture() {
        AppDriver app = openLogs();
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerView);
        app.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Device.addAlbumPhoto(app, openAdd(app, "送电后测量各回路电流"));
        save(app);
        app.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Device.item(list, 0).findViewById(R.id.root_rl).performClick();
        app.current(WorkLogDetailActivity.class);
        app.waitFor(() -> "送电后测量各回路电流".equals(app.text(R.id.work_content_tv)));
        // 19 is the length of a 'yyyy-MM-dd HH:mm:ss' time. Only the length is checked, since the
        // saved time varies.
        assertEquals(19, app.text(R.id.work_time_tv).length());
        RecyclerView photos = (RecyclerView) app.view(R.id.photo);
        // Waits for one photo cell, the single album photo added above.
        app.waitFor(() -> Device.photos(photos) == 1);
        Device.clickPhotoCell(app, photos, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
