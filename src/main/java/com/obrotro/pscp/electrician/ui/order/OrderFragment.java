/*
 * Shows the social-electrician work orders for one status and pages through them. Every load goes
 * through loadData, which records whether it is a refresh or a load-more. It then asks the
 * presenter for a page from the given offset near the stored location. The presenter answers in
 * orderListSuccess, which clears or appends rows according to that record and stores the next
 * offset. Tapping a row opens OrderDetailActivity for that order.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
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
import com.obrotro.pscp.electrician.ui.order.mvp.OrderListPresenterImpl;
import com.obrotro.pscp.electrician.ui.order.mvp.OrderlistContract;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * 社会电工某一状态的工单列表：status 从参数 "status" 读取，下拉刷新、上拉加载更多，点击进入工单详情
 */
public class OrderFragment extends BaseFragment<OrderListPresenterImpl> implements OrderlistContract.View {

    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private WorkOrderInnerAdapter adapter;
    private List<WorkOrderBean> datas = new ArrayList<>();
    private String status;
    /**
     * Start of the next page, taken from the last non-empty response; a load-more sends this
     * value.
     */
    private int offset;// 分页偏移量
    /**
     * Kind of the most recent request. orderListSuccess reads it to decide whether to clear the
     * list first.
     */
    private int loadtype = REFRESH;

    /**
     * Creates the fragment with the status in its arguments, where initData reads it back.
     */
    public static OrderFragment getInStatnce(String status) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderListPresenterImpl getPresenter() {
        return new OrderListPresenterImpl(getActivity(), RetrofitUtil.obtainRetrofit().create(ApiService.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initData() {
        // Without arguments, status stays null and is passed to the presenter as null.
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(getContext(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkOrderInnerAdapter(getActivity(), datas);
        mRecyclerView.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                WorkOrderBean item = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getOrderId());
                // Marks the detail screen as opened from the social-electrician list.
                bundle.putInt(OrderDetailActivity.FROM, OrderDetailActivity.TYPE_SOCIAL);
                ActivityUtils.getInstance().showActivity(getActivity(), OrderDetailActivity.class, bundle);
            }
        });

        // When the content is shorter than the screen, pulling up does not trigger load-more.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(REFRESH, 0);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Uses the stored offset; for example, after a page whose nextOffset was 20, this
                // asks for 20.
                loadData(LOADMORE, offset);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到列表都从第一页重新加载，详情里改过的状态随之更新
        loadData(REFRESH, 0);
    }

    private void loadData(int type, int offset) {
        loadtype = type;
        // The last two arguments are always null here, and the coordinates come from CConfigure.
        mPresenter.orderList(status, offset, CConfigure.obtainLatitude(getActivity()), CConfigure.obtainLongitude(getActivity()), null, null);
    }

    @Override
    public void orderListSuccess(WorkOrderOutputBean result) {
        // A refresh replaces the list: the old rows go, the no-more-data flag is cleared so
        // load-more works again, and the refresh spinner stops.
        if (loadtype == REFRESH) {
            adapter.removeAll();
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
        }
        // Returns before offset changes, so an empty page keeps the old offset. After a refresh
        // the list is already empty, so the empty view shows alone.
        if (result == null || result.getTotalCount() == 0) {
            adapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) mRecyclerView.getParent());
            return;
        }
        adapter.addData(result.workOrders);
        offset = result.getNextOffset();
        // Load-more ends with no-more-data when hasNext is false, which stops further pulls until
        // the next refresh resets the flag.
        if (loadtype == LOADMORE) {
            if (result.getHasNext()) {
                mRefreshLayout.finishLoadmore();
            } else {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }
}
