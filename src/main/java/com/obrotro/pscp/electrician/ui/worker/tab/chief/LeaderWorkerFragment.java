/*
 * Team-leader version of CommonWorkerFragment. The base class still reads the status, loads, pages
 * and refreshes. This class swaps in the leader adapter, opens details with the TYPE_LEADER role
 * and sends "chief" as the order type.
 */
package com.obrotro.pscp.electrician.ui.worker.tab.chief;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrotro.pscp.electrician.adapter.LeaderWorkOrderInnerAdapter;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.worker.tab.common.CommonWorkerFragment;
import com.obrotro.pscp.electrician.ui.workorder.WorkOrderDetailActivity;

import java.util.ArrayList;

/**
 * 班组长任务列表：按状态（未完成、已完成）分页显示本人作为班组长的工单，下拉刷新、上拉加载
 */
public class LeaderWorkerFragment extends CommonWorkerFragment {

    public static LeaderWorkerFragment getInStatnce(String status) {
        return withStatus(new LeaderWorkerFragment(), status);
    }

    @Override
    protected BaseQuickAdapter<WorkOrderBean, ?> createAdapter(OnItemClickListener listener) {
        // The adapter starts empty, and the base class fills it through addData after each
        // response.
        LeaderWorkOrderInnerAdapter leaderAdapter = new LeaderWorkOrderInnerAdapter(getActivity(), new ArrayList<WorkOrderBean>());
        leaderAdapter.setmOnItemClickListener(listener);
        return leaderAdapter;
    }

    @Override
    protected int from() {
        // The base click handler puts this value into the detail bundle under
        // WorkOrderDetailActivity.FROM.
        return WorkOrderDetailActivity.TYPE_LEADER;
    }

    /**
     * 班组长的工单 type 为 chief
     */
    @Override
    protected String orderType() {
        return "chief";
    }
}
