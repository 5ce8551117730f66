/*
 * Lists the work-log entries for one order, reading the order id and an edit flag from the launch
 * extras. The edit flag decides whether the header shows an add button, and it is also passed to
 * the adapter. Every onResume, every pull-to-refresh and every confirmed delete empties the
 * adapter and asks the presenter for the logs again. The presenter answers through
 * doObtainWorkLogsSuccess or doDelWorkLogSuccess. Tapping a row opens its detail by id, and a
 * row's delete button removes that entry by position.
 */
package com.obrotro.pscp.electrician.ui.worklog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.WorkLogAdapter;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.WorkLog;
import com.obrotro.pscp.electrician.bean.WorkLogDetail;
import com.obrotro.pscp.electrician.bean.WorkLogs;
import com.obrotro.pscp.electrician.listener.OnDeleteClickListener;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.worker.presenter.WorkLogContract;
import com.obrotro.pscp.electrician.ui.worker.presenter.WorkLogPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.SwipeItemLayout;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.util.List;

public class WorkLogActivity extends MVPBaseActivity<WorkLogPresenterImpl> implements WorkLogContract.View {
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private WorkLogAdapter adapter;
    private List<WorkLog> datas;
    private String orderId;
    /**
     * Records the row last sent for deletion; the success path reloads the whole list instead of
     * removing that row.
     */
    private int position = 0;
    private boolean edit = false;

    @Override
    protected WorkLogPresenterImpl getPresenter() {
        return new WorkLogPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_headview;
    }


    @Override
    public void initData() {
        // getExtras() must be non-null, so the activity has to be started with a Bundle holding
        // orderId and edit; a missing edit key reads as false.
        edit = getIntent().getExtras().getBoolean("edit");
        orderId = getIntent().getExtras().getString("orderId");
        mHeadview.setTitle("工作记录");
        mHeadview.closeAct(this);
        if(edit){
            // The add button exists only in edit mode, and the add screen receives the same
            // orderId.
            mHeadview.setRightTextViewClick("新增", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orderId);
                    ActivityUtils.getInstance().showActivity(WorkLogActivity.this,WorkLogAddActivity.class,bundle);
                }
            });
        }
        initRecy();

    }

    public void initRecy() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getWorkLogs();
            }

        });
        // datas is still null when the adapter is created; rows arrive later through addData.
        adapter = new WorkLogAdapter(WorkLogActivity.this, datas,edit);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setmIDeleteBtnClickListener(new OnDeleteClickListener() {
            @Override
            public void onDeleteBtnCilck(View view, final int position) {
                removePositionWorkLog(position);
            }
        });
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int mPosition) {
                // Ignores stale taps: after getWorkLogs has emptied the adapter, size is 0, so any
                // mPosition is at least the size and the tap returns early.
                if (adapter == null || adapter.getData().isEmpty() || adapter.getData().size() <= mPosition)
                    return;
                Bundle bundle = new Bundle();
                // Only the log's numeric id is passed, under the key "data".
                bundle.putInt("data", adapter.getData().get(mPosition).getId());
                ActivityUtils.getInstance().showActivity(WorkLogActivity.this, WorkLogDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also shows entries added on the add screen once the user returns.
        getWorkLogs();

    }

    private void removePositionWorkLog(int pos) {
        position = pos;
        // pos must still index a row in the adapter's current data; the list is refreshed only
        // after the presenter confirms the deletion.
        int workLogId = adapter.getData().get(pos).getId();
        mPresenter.doDelWorkLog(orderId, workLogId);
    }

    @Override
    public void doAddWorkLogSuccess(BaseBean result) {
    }

    @Override
    public void doDelWorkLogSuccess(BaseBean result) {
        // The list reloads only after the success message's callback fires.
        XMessage.msg(this,"删除成功", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                getWorkLogs();
            }
        });
    }

    @Override
    public void doObtainWorkLogsSuccess(WorkLogs result) {
        // The refresh state is finished before the empty check, so an empty result still ends the
        // pull-to-refresh.
        mRefreshLayout.resetNoMoreData();
        mRefreshLayout.finishRefresh();
        // A null or empty list shows the common empty layout instead of rows, and datas keeps its
        // previous value.
        if(result.getWorklogs() == null || result.getWorklogs().size() == 0){
            adapter.setEmptyView(R.layout.layout_common_empty,mHeadview);
            return;
        }
        datas = result.getWorklogs();
        // addData appends, paired with the removeAll in getWorkLogs that empties the adapter
        // before each request.
        adapter.addData(datas);

    }

    @Override
    public void workLogDetail(WorkLogDetail result) {
    }

    private void getWorkLogs() {
        // The null check skips clearing when initRecy has not yet created the adapter.
        if (adapter != null)
            adapter.removeAll();
        mPresenter.doObtainWorkLogs(orderId);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press closes the activity through ActivityUtils, and the event still goes on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
