/*
 * Lists the patrol records of one order in a pull-to-refresh, load-more list and lets the user
 * open, add or delete them. The order id arrives as the intent's "data" string. Every fetch goes
 * through getListData, which records whether it is a refresh or a load-more and which offset it
 * starts from, then asks the presenter for that page. patrollistSuccess appends the returned page
 * and ends the matching refresh or load-more animation. A refresh runs on every onResume and after
 * each successful delete, so returning from the add or detail screen reloads the list from the
 * start. The add button and swipe handling are offered only when the CAN_ADD extra is true or
 * absent.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi;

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
import com.obrotro.pscp.electrician.bean.PatrolRecordDetails;
import com.obrotro.pscp.electrician.bean.XunshiListBean;
import com.obrotro.pscp.electrician.ui.record.xunshi.model.XunshiDetail;
import com.obrotro.pscp.electrician.ui.record.xunshi.model.XunshiListAdapter;
import com.obrotro.pscp.electrician.ui.record.xunshi.presenter.XunshiContract;
import com.obrotro.pscp.electrician.ui.record.xunshi.presenter.XunshiPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.SwipeItemLayout;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class XunshiListActivity extends MVPBaseActivity<XunshiPresenterImpl> implements XunshiContract.View {
    /* 以下两常量定义标志位，用以判断列表数据的加载与刷新，加载为后续数据补充，刷新为重新加载 */
    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;
    /**
     * Intent extra key. A false value hides the add button and leaves out the swipe touch
     * listener.
     */
    public static final String CAN_ADD = "can_add";
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /* 列表数据的加载类型 */
    private int loadtype = REFRESH;
    /**
     * After a response arrives, holds the page of records just received.
     */
    private List<PatrolRecordDetails> mResult = new ArrayList<>();
    // 翻页操作的偏移量
    private int offset = 0;
    XunshiListAdapter mXunshiListAdapter;
    /**
     * Order whose records are listed. It is passed to the presenter, to the add screen under
     * "data" and to the detail screen under "from".
     */
    String orderId;
    private boolean canAddRecord = true;


    @Override
    protected XunshiPresenterImpl getPresenter() {
        return new XunshiPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_headview;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("data");
        mHeadview.setTitle("巡视报告");
        mHeadview.closeAct(this);
        // Defaults to true, so callers that omit the extra still get the add button.
        canAddRecord = getIntent().getBooleanExtra(CAN_ADD,true);
        if(canAddRecord) {
            mHeadview.setRightTextViewClick("添加", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", "" + orderId);
                    ActivityUtils.getInstance().
                            showActivity(XunshiListActivity.this, XunshiAddActivity.class, bundle);
                }
            });
        }

        initRecyclerView();
    }


    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(
                new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Load-more is not offered while the rows do not fill the screen, so a short list can only
        // be refreshed.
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

        mXunshiListAdapter = new XunshiListAdapter(this, mResult);
        if(canAddRecord) {
            // The swipe item touch listener is added only when adding records is allowed.
            mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        }
        mRecyclerView.setAdapter(mXunshiListAdapter);

        mXunshiListAdapter.setmOnItemClickListener(new com.obrotro.pscp.electrician.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a missing or empty list and a null item before reading the record
                // id.
                if(mXunshiListAdapter!=null&&mXunshiListAdapter.getData()!=null
                        &&!mXunshiListAdapter.getData().isEmpty()&&mXunshiListAdapter.getData().get(position)!=null){
                    Bundle bundle=new Bundle();
                    // The detail screen reads this int under "data"; the order id also travels
                    // along under "from".
                    bundle.putInt("data",mXunshiListAdapter.getData().get(position).getId());
                    bundle.putString("from", orderId);
                    ActivityUtils.getInstance().
                            showActivity(XunshiListActivity.this, XunshiDetailActivity.class,bundle);
                }
            }
        });

        if (mXunshiListAdapter == null) {
            mXunshiListAdapter.setEmptyView(com.obrotro.pscp.electrician.R.layout.layout_common_empty, mRecyclerView);
        }

        mXunshiListAdapter.setmIDeleteBtnClickListener(new XunshiListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteBtnCilck(View view, int position) {
                // Looks up the record at the clicked position in the adapter's current data and
                // passes it on for confirmation.
                removePatrolRecord(position, mXunshiListAdapter.getData().get(position));
            }
        });


    }

    /**
     * 试图删除某项目
     *
     * @param position
     */
    private void removePatrolRecord(int position, final PatrolRecordDetails patrolRecordDetails) {
        {
            // The delete request is sent only after the user confirms; the cancel choice has no
            // callback. On success, patrolremoveSuccess reloads the list.
            XMessage.confirm(this, "确定删除？", "取消", null, "确定", new XCallbackListener() {
                @Override
                protected void callback(Object... obj) {
                    mPresenter.patrolremove(patrolRecordDetails.getId());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from offset 0 each time the screen comes to the front, including the first time
        // after initData.
        getListData(REFRESH, 0);
    }


    /**
     * 下拉刷新数据
     */
    public void onListRefresh() {
        getListData(REFRESH, 0);
    }

    /**
     * 加载更多数据
     */
    public void onListLoadMore() {
        // Continues from the offset reported by the last response.
        getListData(LOADMORE, offset);
    }

    /**
     * 根据加载类型，获取添加列表数据
     *
     * @param type
     * @param seqNo
     */
    private void getListData(int type, int seqNo) {
        this.loadtype = type;
        this.offset = seqNo;
        // A refresh empties the adapter first, so the returned first page replaces the old rows
        // instead of being appended to them.
        if (type == REFRESH && mXunshiListAdapter != null) {
            mXunshiListAdapter.removeAll();
        }
        // The response to this request arrives in patrollistSuccess, which reads loadtype to
        // decide how to finish.
        mPresenter.patrollist(orderId, seqNo, null,null);

    }

    /**
     * 巡视记录列表数据返回
     */
    @Override
    public void patrollistSuccess(XunshiListBean result) {
        // A total count of zero is handled like a missing response: no data is added and the empty
        // view is shown.
        if (null != result && result.getTotalCount()!= 0) {
            mResult = result.getPatrolRecordList();
                mXunshiListAdapter.addData(mResult);
            // Stores the server's next offset for the following load-more. For example, a refresh
            // sent with 0 that returns nextOffset 10 makes the next load-more request start at 10.
            offset=result.getNextOffset();


            // A refresh clears any earlier no-more-data state so load-more works again. A
            // load-more ends normally, or with no-more-data when hasNext is false, which stops
            // further load-more.
            if (loadtype == REFRESH) {
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            } else {
                if (!result.getHasNext()) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }
        } else {

            if (loadtype == REFRESH) {
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            }

            // Shown whenever the response is null or reports zero records.
            mXunshiListAdapter.setEmptyView(com.obrotro.pscp.electrician.R.layout.layout_common_empty, mRecyclerView);
        }

    }

    @Override
    public void patroldetailsSuccess(XunshiDetail result) {

    }

    @Override
    public void patrolremoveSuccess(BaseBean result) {
        // After a delete, the list is reloaded from the start so it matches the server's records.
        getListData(REFRESH, 0);

    }

    @Override
    public void patrolsaveSuccess(BaseBean result) {

    }


}
