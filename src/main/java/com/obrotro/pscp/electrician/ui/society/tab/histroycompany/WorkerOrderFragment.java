/*
 * Lists the work orders the user handled as a worker at one past company, paged from the server
 * through HistroyOrderPresenterImpl. initData reads status and companyId from the arguments, wires
 * the adapter and the pull-to-refresh and load-more listeners, then starts the first load. Each
 * load sends the current offset, and doObtainWorkOrdersListSuccess either replaces or extends the
 * shared datas list and stores the next offset. Subclasses override only createAdapter and
 * orderType, so both roles use the same request and paging flow.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.MVP_base.BaseFragment;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.WorkOrderInnerAdapter;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.retrofit.RetrofitUtil;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;
import com.obrotro.pscp.electrician.ui.order.OrderDetailActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史服务商：在该公司做工人时的工单列表（下拉刷新、上拉加载更多）
 */
public class WorkerOrderFragment extends BaseFragment<HistroyOrderPresenterImpl> implements HistroyOrderContract.View {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String status;
    private Integer companyId;
    /**
     * This offset goes out with the next request. 0 means the first page, and each successful
     * response overwrites it with the server's next offset.
     */
    private int offset;// 分页偏移量
    /**
     * The same list object is handed to the adapter and read by the click listener, so a clicked
     * position indexes the rows on screen.
     */
    private List<WorkOrderBean> datas = new ArrayList<>();
    private BaseQuickAdapter<WorkOrderBean, ?> adapter;

    public static WorkerOrderFragment getInStatnce(String status, Integer companyId) {
        return withArguments(new WorkerOrderFragment(), status, companyId);
    }

    /**
     * It is generic so that subclass factories get their own type back. Both values are stored
     * under the keys that initData reads.
     */
    protected static <F extends WorkerOrderFragment> F withArguments(F fragment, String status, Integer companyId) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putInt("companyId", companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 列表适配器：做工人时用 WorkOrderInnerAdapter
     */
    protected BaseQuickAdapter<WorkOrderBean, ?> createAdapter(List<WorkOrderBean> datas, OnItemClickListener listener) {
        WorkOrderInnerAdapter workerAdapter = new WorkOrderInnerAdapter(getActivity(), datas);
        workerAdapter.setmOnItemClickListener(listener);
        return workerAdapter;
    }

    /**
     * 请求里的工单类型：做工人时不带 type
     */
    protected String orderType() {
        // This value is the last argument of every request. LeaderOrderFragment returns "chief"
        // instead.
        return null;
    }

    @Override
    protected HistroyOrderPresenterImpl getPresenter() {
        return new HistroyOrderPresenterImpl(getActivity(), RetrofitUtil.obtainRetrofit().create(ApiService.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_histroy_order;
    }

    @Override
    public void initData() {
        status = getArguments().getString("status");
        companyId = getArguments().getInt("companyId");
        // The adapter and the click handler share the datas list, which already exists as a field.
        adapter = createAdapter(datas, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId", datas.get(pos).getOrderId());
                intent.putExtra(OrderDetailActivity.FROM, OrderDetailActivity.TYPE_HISTROY);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets the offset to 0. That also makes the success callback clear the
                // old rows before adding the new page.
                offset = 0;
                loadData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the offset the last response stored, so it asks for the
                // following page.
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // This call reads status, offset and companyId from fields, so initData must read the
        // arguments before the first load.
        mPresenter.doObtainWorkOrdersList(status, offset, CConfigure.obtainLatitude(getActivity()), CConfigure.obtainLongitude(getActivity()), companyId, orderType());
    }

    @Override
    public void doObtainWorkOrdersListSuccess(WorkOrderOutputBean result) {
        // Both spinners stop before the null check, so a null result cannot leave the layout stuck
        // loading.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if (result == null) {
            return;
        }
        // 偏移量为0是刷新，清掉旧数据
        if (offset == 0) {
            datas.clear();
        }
        if (result.getWorkOrders() != null) {
            datas.addAll(result.getWorkOrders());
        }
        // Passing the same list again makes the adapter redraw with the new contents.
        adapter.setNewData(datas);
        // Example: if the first page returns next offset 20, a pull-up sends 20, and a pull-down
        // sends 0 again.
        offset = result.getNextOffset();
        // Load-more stays on only when hasNext is exactly TRUE, so a null flag turns it off.
        mRefreshLayout.setEnableLoadmore(Boolean.TRUE.equals(result.getHasNext()));
    }
}
