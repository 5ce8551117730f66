/*
 * Checks the history-company list of a social electrician and the finished orders done for that
 * company. It reuses CompanyBindTest.settings with SocityHomeActivity as home, opens the list,
 * taps its only row, then switches the order screen's radio group from the first to the second
 * tab, reading row text through rowText.
 */
package com.obrotro.pscp.electrician.company;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.histroycompany.HistroyCompanyActivity;
import com.obrotro.pscp.electrician.ui.society.tab.histroycompany.HistroyFacilitatorOrderActivity;

/**
 * 历史服务商（社会电工 13800000001 从设置进入）与在该服务商做过的已完成工单
 */
@RunWith(RobolectricTestRunner.class)
public class HistroyCompanyTest {

    static final String SOCIETY = "13800000001";

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * must lay the list out first or this fails with a NullPointerException.
     */
    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void historyCompanyShowsFinishedOrders() {
        AppDriver app = CompanyBindTest.settings(SOCIETY, SocityHomeActivity.class);
        app.click(R.id.personalUserServicedRL);
        app.current(HistroyCompanyActivity.class);
        app.settle();
        RecyclerView companies = (RecyclerView) app.view(R.id.recyclerView);
        assertEquals(1, companies.getAdapter().getItemCount());
        assertEquals("申能电力工程有限公司", rowText(companies, 0, R.id.company_name_tv));

        companies.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.current(HistroyFacilitatorOrderActivity.class);
        app.settle();
        RecyclerView orders = (RecyclerView) app.view(R.id.recyclerView);
        // Measures and lays out the order list at 480x800 so row 0 has a view holder for rowText.
        orders.measure(0, 0);
        orders.layout(0, 0, 480, 800);
        assertEquals(2, orders.getAdapter().getItemCount());
        assertEquals("已结算", rowText(orders, 0, R.id.workOrderStatue));

        // 负责人工单：在该服务商当班组长的已完成工单
        ((RadioGroup) app.view(R.id.rb_request_manager)).getChildAt(1).performClick();
        app.settle();
        orders = (RecyclerView) app.view(R.id.recyclerView);
        orders.measure(0, 0);
        orders.layout(0, 0, 480, 800);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertEquals("配电房年度巡检", rowText(orders, 0, R.id.workOrderName));
    }
}
