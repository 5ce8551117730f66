/*
 * Lists the repair-test records of one order with pull-to-refresh, paged loading and tap-to-open
 * detail, plus swipe delete when adding is allowed. initData reads the order id and the CAN_ADD
 * flag from the intent, then initRecyclerView wires the list, the refresh layout and the adapter
 * callbacks. Every load goes through getListData, which stores the load type and offset that the
 * presenter's reply is read against. repairtestlistSuccess appends the page and keeps the next
 * offset. onResume reloads from offset 0, so returning from the add or detail screen refreshes the
 * list.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.RepairTestRecordList;
import com.obrotro.pscp.electrician.bean.XuishiListBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.record.xiushi.model.XiushiDetail;
import com.obrotro.pscp.electrician.ui.record.xiushi.model.XiushiListAdapter;
import com.obrotro.pscp.electrician.ui.record.xiushi.presenter.XiushiContract;
import com.obrotro.pscp.electrician.ui.record.xiushi.presenter.XiushiPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.SwipeItemLayout;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class XiushiListActivity extends MVPBaseActivity<XiushiPresenterImpl> implements XiushiContract.View {

    /** Intent 参数键：是否能添加修试记录 */
    public static final String CAN_ADD = "can_add";
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Order id from the string extra "data". It is passed to every list request, sent as "data" to
     * the add screen and sent as "from" to the detail screen.
     */
    String orderId;
    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;
    /**
     * Type of the request in flight. repairtestlistSuccess reads it to decide whether to finish a
     * refresh or a load more.
     */
    private int loadtype = REFRESH;
    private List<RepairTestRecordList> mResult=new ArrayList<>();
    XiushiListAdapter mXiushiListAdapter;
    /**
     * Offset of the next page. A refresh sets it to 0, and each non-empty reply replaces it with
     * the server's next offset.
     */
    private int offset = 0;
    /**
     * Adapter position of the row whose delete has been confirmed and sent. It is -1 until a
     * delete is confirmed in the dialog.
     */
    int deletePos=-1;
    /**
     * 是否能添加修试记录
     * true 能添加，存在滑动删除
     * false 不能添加，没有滑动删除,无添加按钮
     */
    private boolean canAddRecord = true;

    @Override
    protected XiushiPresenterImpl getPresenter() {
        return new XiushiPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_headview;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("data");
        mHeadview.setTitle("修试报告");
        mHeadview.closeAct(this);
        // Defaults to true, so a caller that sends no flag gets the add button and swipe delete.
        canAddRecord = getIntent().getBooleanExtra(CAN_ADD, true);
        if (canAddRecord) {
            mHeadview.setRightTextViewClick("添加", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Concatenation sends the text null when the intent carried no order id.
                    bundle.putString("data", "" + orderId);
                    ActivityUtils.getInstance().showActivity(XiushiListActivity.this,XiushiAddActivity.class , bundle);
                }
            });
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load more is not offered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onListRefresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                onListLoadMore();
            }
        });
        mXiushiListAdapter = new XiushiListAdapter(this, mResult);
        // Swipe touch handling is attached only when adding is allowed, matching the rule on
        // canAddRecord.
        if (canAddRecord) {
            mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        }

        mRecyclerView.setAdapter(mXiushiListAdapter);
        mXiushiListAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checks that the adapter's data is present and not empty before reading the row.
                // The record's int id is sent as "data", which XiushiDetailActivity reads with
                // getIntExtra.
                if (mXiushiListAdapter!=null&&mXiushiListAdapter.getData()!=null
                        &&!mXiushiListAdapter.getData().isEmpty()&&mXiushiListAdapter.getData().get(position)!=null){
                    Bundle bundle=new Bundle();
                    bundle.putInt("data",mXiushiListAdapter.getData().get(position).getId());
                    bundle.putString("from",orderId);
                    ActivityUtils.getInstance().showActivity(XiushiListActivity.this,XiushiDetailActivity.class,bundle);
                }
            }
        });
        if (mXiushiListAdapter == null) {
            mXiushiListAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);
        }
        mXiushiListAdapter.setmIDeleteBtnClickListener(new XiushiListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteBtnCilck(View view, int position) {
                // The record is read from the adapter at tap time and passed, together with its
                // position, to the confirm dialog.
                removeRepairTestRecord(position,mXiushiListAdapter.getData().get(position));
            }
        });
    }

    private void removeRepairTestRecord(final int position, final RepairTestRecordList repairTestRecord) {
        // Nothing is sent unless the user picks confirm; the cancel button has no callback.
        XMessage.confirm(this, "确定删除？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                // The position is stored before the request, so the success callback knows which
                // row to drop.
                deletePos=position;
                mPresenter.repairtestremove(repairTestRecord.getId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //初始化默认请求数据
        getListData(REFRESH, 0);
    }

    public void onListRefresh() {
        getListData(REFRESH, 0);
    }

    public void onListLoadMore() {
        getListData(LOADMORE, offset);
    }


    /**
     * Stores both arguments in fields first, because the reply is handled in another callback that
     * needs them. A refresh empties the adapter before the request, so the list stays blank until
     * the reply arrives.
     */
    private void getListData(int loadtype,int offset) {
        this.loadtype = loadtype;
        this.offset = offset;
        if (loadtype==REFRESH&&mXiushiListAdapter!=null){
            mXiushiListAdapter.removeAll();
        }
        mPresenter.repairtestlist(orderId, offset, null, null);
    }


    @Override
    public void repairtestlistSuccess(XuishiListBean result) {
        // A total count of zero is treated as empty, even on a load more.
        if (result != null && result.getTotalCount() != 0) {
            // Each reply's records are appended. For example, a refresh that returns 10 rows with
            // a next offset of 10 leaves 10 rows and offset 10, and the next load more asks for
            // offset 10.
            mResult=result.getRepairTestRecordList();
            mXiushiListAdapter.addData(mResult);
            offset=result.getNextOffset();
            if (loadtype == REFRESH) {
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            } else {
                // On a load more, hasNext false tells the layout there is no more data.
                // resetNoMoreData clears that state on the next refresh.
                if (!result.getHasNext()){
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }else {
                    mRefreshLayout.finishLoadmore();
                }
            }

        } else {
            // On an empty refresh, the refresh spinner is stopped before the empty view is shown.
            if (loadtype == REFRESH) {
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            }
            mXiushiListAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);
        }

    }

    @Override
    public void repairtestdetailsSuccess(XiushiDetail result) {

    }

    @Override
    public void repairtestremoveSuccess(BaseBean result) {

        // Does nothing if no delete was confirmed. Otherwise it removes the stored row from the
        // adapter without reloading the list.
        if (deletePos!=-1){
            mXiushiListAdapter.removeItem(deletePos);
        }

    }

    @Override
    public void repairtestsaveSuccess(BaseBean result) {

    }
}
