/*
 * Shows the defect records of one work order in a pull-to-refresh list with paging, and lets the
 * user add, open or delete records. The order id, a permission flag and a type value arrive
 * through the launching intent; initData reads them before setting up the list. Every load goes
 * through getListData, which stores the load mode and offset in fields before asking the
 * presenter. The presenter answers through defectrecordlistSuccess, which reads those fields to
 * fill the adapter and end the matching refresh or load-more animation. A delete is confirmed in a
 * dialog, and a successful delete reloads from the first page.
 */
package com.obrotro.pscp.electrician.ui.record.quexian;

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
import com.obrotro.pscp.electrician.bean.DefectRecordList;
import com.obrotro.pscp.electrician.bean.QuexianDetail;
import com.obrotro.pscp.electrician.bean.QuexianListBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.record.quexian.model.QuexianListAdapter;
import com.obrotro.pscp.electrician.ui.record.quexian.presenter.QuexianContract;
import com.obrotro.pscp.electrician.ui.record.quexian.presenter.QuexianPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.SwipeItemLayout;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 缺陷列表
 */
public class QuexianListActivity extends MVPBaseActivity<QuexianPresenterImpl> implements QuexianContract.View {
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private QuexianListAdapter mQuexianListAdapter;
    /**
     * Mode of the request in flight, REFRESH or LOADMORE; the success callback reads it to decide
     * whether to end the refresh or the load-more indicator.
     */
    private int loadtype = REFRESH;
    private List<DefectRecordList> mResult = new ArrayList<>();
    /**
     * Offset sent by the next load more; each refresh sets it to 0, and each non-empty page
     * replaces it with the server's next offset.
     */
    private int offset = 0;//偏移量
    /**
     * When false, the add button is not shown and swipe-to-delete is not attached.
     */
    private boolean canAddRecord = true;
    String orderId;//工单id
    /**
     * Passed on unchanged to the detail screen under the key other.
     */
    private int type = 0;
    public static final String CAN_ADD = "can_add";
    private static final int LOADMORE = 2;
    private static final int REFRESH = 1;

    @Override
    protected QuexianPresenterImpl getPresenter() {
        // The presenter gets this activity as its view and the API service held by the base
        // activity.
        return new QuexianPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_headview;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("data");
        mHeadview.setTitle("缺陷报告");
        mHeadview.closeAct(this);
        // Defaults to true when the intent carries no flag, so adding and deleting stay on unless
        // the caller turns them off.
        canAddRecord = getIntent().getBooleanExtra(CAN_ADD, true);
        type = getIntent().getIntExtra("other", 0);
        if (canAddRecord) {
            mHeadview.setRightTextViewClick("添加", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", orderId + "");
                    ActivityUtils.getInstance().showActivity(QuexianListActivity.this, QuexianAddActivity.class, bundle);
                }
            });
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//列表项垂直放置
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load more is not triggered while the rows do not fill the screen.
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
        //缺陷列表
        mQuexianListAdapter = new QuexianListAdapter(this, mResult);
        //可添加记录时才允许侧滑删除
        if (canAddRecord) {
            // The swipe touch listener is what exposes each row's delete button, so deletion is
            // offered only when records may be added.
            mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        }
        mRecyclerView.setAdapter(mQuexianListAdapter);
        mQuexianListAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when the adapter holds no data or the record at the clicked
                // position is null, so no detail screen opens.
                if (mQuexianListAdapter == null
                        || mQuexianListAdapter.getData() == null
                        || mQuexianListAdapter.getData().isEmpty()
                        || mQuexianListAdapter.getData().get(position) == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen gets the record id under data, the work order id under from,
                // the type under other and the permission flag under bundle.
                bundle.putInt("data", mQuexianListAdapter.getData().get(position).getId());
                bundle.putString("from", orderId);
                bundle.putInt("other", type);
                bundle.putBoolean("bundle", canAddRecord);
                ActivityUtils.getInstance().showActivity(QuexianListActivity.this, QuexianRepairDetailActivity.class, bundle);
            }
        });
        if (mQuexianListAdapter == null) {
            mQuexianListAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);
        }
        mQuexianListAdapter.setmIDeleteBtnClickListener(new QuexianListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteBtnCilck(View view, int position) {
                // The adapter reports the row's current layout position, which indexes the record
                // to delete in the adapter's data.
                removeDefectRecord(position, mQuexianListAdapter.getData().get(position));
            }
        });
    }

    private void removeDefectRecord(int position, DefectRecordList defectRecordList) {
        // The delete request is sent only from the confirm button's callback; the cancel button
        // gets no callback, so it sends nothing.
        XMessage.confirm(this, "确定删除？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                mPresenter.defectrecordremove(defectRecordList.getId(), orderId);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the foreground, so a record
        // added from here shows up on return.
        getListData(REFRESH, 0);
    }

    public void onListRefresh() {
        getListData(REFRESH, 0);
    }

    public void onListLoadMore() {
        getListData(LOADMORE, offset);
    }

    /**
     * Stores the mode and offset in the fields before the request so that the success callback can
     * tell a refresh from a load more.
     */
    private void getListData(int loadtype, int offset) {
        this.loadtype = loadtype;
        this.offset = offset;
        // Clearing before a refresh means the arriving page fills an empty list instead of
        // following the old rows, while load more keeps the rows and appends. Example: if the
        // first page's next offset is 20, load more requests offset 20, and a pull to refresh
        // requests 0 again.
        if (loadtype == REFRESH && mQuexianListAdapter != null) {
            mQuexianListAdapter.removeAll();
        }
        mPresenter.defectrecordlist(orderId, offset, "", null, null);
    }

    //-------------------------------------------------------------------------获取数据
    @Override
    public void defectrecordlistSuccess(QuexianListBean result) {
        // A null result or a total count of zero is treated as an empty list: a refresh is ended,
        // the no-more-data state is reset and the shared empty layout is shown.
        if (result == null || result.getTotalCount() == 0) {
            if (loadtype == REFRESH) {
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            }
            mQuexianListAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);
            return;
        }
        // The page is appended to what the adapter holds, which is nothing after a refresh because
        // getListData cleared it.
        mResult = result.getDefectRecordList();
        mQuexianListAdapter.addData(mResult);
        // The server's next offset is kept for the following load more.
        offset = result.getNextOffset();
        if (loadtype == REFRESH) {
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
        } else {
            // When the server reports no further page, load more ends in the no-more-data state,
            // which stays until a refresh calls resetNoMoreData.
            if (!result.getHasNext()) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void defectrecorddetailsSuccess(QuexianDetail result) {

    }

    @Override
    public void defectrecordsaveSuccess(BaseBean result) {

    }

    @Override
    public void defectrecordremoveSuccess(BaseBean result) {
        // A successful delete reloads from offset 0, so the removed record disappears and paging
        // starts over.
        getListData(REFRESH, 0);
    }

    @Override
    public void defectrecordcorrectionSuccess(BaseBean result) {

    }
}
