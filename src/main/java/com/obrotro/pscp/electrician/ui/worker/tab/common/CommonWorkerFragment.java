/*
 * Lists the current user's work orders for one status, paged through OrderListPresenterImpl. It
 * supports pull-to-refresh, load-more, and a refresh triggered by an EventBus message. Every load
 * goes through loadData, which records the mode and the offset used; orderListSuccess reads that
 * mode to decide whether to clear the list and which spinner to stop. Subclasses supply the
 * adapter, the role for the detail page and the order type, while this class owns the request and
 * paging state.
 */
package com.obrotro.pscp.electrician.ui.worker.tab.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.obrotro.pscp.electrician.MVP_base.BaseFragment;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.WorkOrderInnerAdapter;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.retrofit.RetrofitUtil;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;
import com.obrotro.pscp.electrician.ui.order.mvp.OrderListPresenterImpl;
import com.obrotro.pscp.electrician.ui.order.mvp.OrderlistContract;
import com.obrotro.pscp.electrician.ui.workorder.WorkOrderDetailActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通工人任务列表：按状态（未完成、已完成）分页显示本人作为组员的工单，下拉刷新、上拉加载
 */
public class CommonWorkerFragment extends BaseFragment<OrderListPresenterImpl> implements OrderlistContract.View {

    /**
     * These load modes are stored in loadtype so the response handler knows what kind of request
     * it is answering.
     */
    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;
    /**
     * This argument key is shared by withStatus and initData.
     */
    private static final String STATUS = "status";

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private BaseQuickAdapter<WorkOrderBean, ?> adapter;
    private String status;
    /**
     * Holds the mode of the most recent request. A newer request overwrites it before an older
     * response arrives.
     */
    private int loadtype = REFRESH;
    /**
     * loadData sets this to the offset being requested, and a successful response replaces it with
     * the server's next offset.
     */
    private int offset;// 分页偏移量

    public static CommonWorkerFragment getInStatnce(String status) {
        return withStatus(new CommonWorkerFragment(), status);
    }

    /**
     * It is generic so that subclass factories get their own type back.
     */
    protected static <F extends CommonWorkerFragment> F withStatus(F fragment, String status) {
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 列表适配器：组员用 WorkOrderInnerAdapter
     */
    protected BaseQuickAdapter<WorkOrderBean, ?> createAdapter(OnItemClickListener listener) {
        WorkOrderInnerAdapter workerAdapter = new WorkOrderInnerAdapter(getActivity(), new ArrayList<WorkOrderBean>());
        workerAdapter.setmOnItemClickListener(listener);
        return workerAdapter;
    }

    /**
     * 打开详情时的身份
     */
    protected int from() {
        return WorkOrderDetailActivity.TYPE_WORKER;
    }

    /**
     * 请求里的工单类型：组员的工单不带 type
     */
    protected String orderType() {
        // Sent as the last argument of every request. LeaderWorkerFragment returns "chief".
        return null;
    }

    @Override
    protected OrderListPresenterImpl getPresenter() {
        return new OrderListPresenterImpl(getActivity(), RetrofitUtil.obtainRetrofit().create(ApiService.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_worker_order_list;
    }

    @Override
    public void initData() {
        status = getArguments().getString(STATUS);
        mRecyclerView.addItemDecoration(
                new RecycleViewDividerForList(getContext(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click reads from the adapter's own data and is ignored when that data is
                // empty or the row is null.
                if (adapter.getData() != null && !adapter.getData().isEmpty() && adapter.getData().get(position) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", adapter.getData().get(position).getOrderId());
                    // The detail page gets the viewer's role from from(), so subclasses change the
                    // role without touching this listener.
                    bundle.putInt(WorkOrderDetailActivity.FROM, from());
                    ActivityUtils.getInstance().showActivity(getActivity(), WorkOrderDetailActivity.class, bundle);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger an extra request.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always asks for offset 0.
                loadData(REFRESH, 0);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the offset saved from the last response.
                loadData(LOADMORE, offset);
            }
        });
        // The check avoids registering twice if initData runs again, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData(REFRESH, 0);
    }

    private void loadData(int type, int offset) {
        loadtype = type;
        // The requested offset is saved first, so a refresh puts it back to 0 before the response
        // arrives.
        this.offset = offset;
        // The company id is always null here, unlike in the history-company list.
        mPresenter.orderList(status, offset, CConfigure.obtainLatitude(getActivity()),
                CConfigure.obtainLongitude(getActivity()), null, orderType());
    }

    @Override
    public void orderListSuccess(WorkOrderOutputBean result) {
        // A response can arrive after the binder has nulled the views, so the method returns
        // before using them.
        if (mRefreshLayout == null) {
            return;
        }
        if (loadtype == REFRESH) {
            // A refresh clears the old rows and the no-more-data state before the new page is
            // added.
            adapter.removeAll();
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
        }
        // Example: totalCount 0 or a missing list shows the empty layout and leaves the offset
        // unchanged.
        if (result == null || result.getTotalCount() == 0 || result.getWorkOrders() == null) {
            adapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) mRecyclerView.getParent());
            return;
        }
        adapter.addData(result.getWorkOrders());
        // The next load-more sends exactly this offset.
        offset = result.getNextOffset();
        if (loadtype == LOADMORE) {
            // A null hasNext counts as no more data and marks the footer finished, so further
            // pull-ups stop loading.
            if (result.getHasNext() == null || !result.getHasNext()) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * 详情页改变工单状态后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventBusMsg msg) {
        // Other message types are ignored.
        if (EventBusMsg.EventBusType.REFRESH_ORDER_LIST == msg.getType()) {
            loadData(REFRESH, 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops the bus from calling refreshData after the views are gone.
        // initData registers again when the view is recreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
