/*
 * Checks that the order detail labels its record buttons by order type. One session visits a
 * maintenance order, a survey order and an inspection order, going back to WorkHomeActivity
 * between them. assertButtons compares the first label, then either the second label or that the
 * second button is hidden.
 */
package com.obrotro.pscp.electrician.records;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;

/**
 * 工单详情按工单类型（Const.ORDER_TYPE）给班组长的记录按钮：检修工单 缺陷报告 + 修试记录，
 * 现场勘查 勘查报告，巡检工单 缺陷报告 + 巡视记录。
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordsTest {

    static void assertButtons(AppDriver app, String first, String second) {
        assertEquals(first, app.text(R.id.record1Btn));
        // A null second label means the order type has a single record button, so record2Btn must
        // be GONE rather than merely blank.
        if (second == null) {
            assertEquals(View.GONE, app.view(R.id.record2Btn).getVisibility());
        } else {
            assertEquals(View.VISIBLE, app.view(R.id.record2Btn).getVisibility());
            assertEquals(second, app.text(R.id.record2Btn));
        }
    }

    @Test
    public void recordButtonsFollowTheOrderType() {
        AppDriver app = Device.openOrder("13800000002", true, "GD4003");
        assertButtons(app, "缺陷报告", "修试记录");
        // The work home list must be current again before the next order can be clicked.
        app.back();
        app.current(WorkHomeActivity.class);
        Device.clickOrder(app, "GD4005");
        assertButtons(app, "勘查报告", null);
        app.back();
        app.current(WorkHomeActivity.class);
        Device.clickOrder(app, "GD4006");
        assertButtons(app, "缺陷报告", "巡视记录");
    }
}
