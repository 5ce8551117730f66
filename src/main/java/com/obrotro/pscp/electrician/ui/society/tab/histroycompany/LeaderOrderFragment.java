/*
 * Lists the work orders the user handled as leader at one past company. It reuses
 * WorkerOrderFragment's arguments, loading, paging and refresh logic, and changes only the list
 * adapter and the order type sent with each request.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrotro.pscp.electrician.adapter.LeaderWorkOrderInnerAdapter;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

/**
 * 历史服务商：在该公司做负责人时的工单列表（下拉刷新、上拉加载更多）
 */
public class LeaderOrderFragment extends WorkerOrderFragment {

    public static LeaderOrderFragment getInStatnce(String status, Integer companyId) {
        // withArguments puts status and companyId into the arguments that initData reads back.
        return withArguments(new LeaderOrderFragment(), status, companyId);
    }

    @Override
    protected BaseQuickAdapter<WorkOrderBean, ?> createAdapter(List<WorkOrderBean> datas, OnItemClickListener listener) {
        LeaderWorkOrderInnerAdapter leaderAdapter = new LeaderWorkOrderInnerAdapter(getActivity(), datas);
        leaderAdapter.setmOnItemClickListener(listener);
        return leaderAdapter;
    }

    /**
     * 做负责人时的工单 type 为 chief
     */
    @Override
    protected String orderType() {
        return "chief";
    }
}
