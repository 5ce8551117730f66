/*
 * Shows the distribution rooms fetched for the order id passed in the intent's "data" extra and
 * lets the user pick some. Confirming posts the picks over EventBus and closes the screen.
 * onResume and pull-to-refresh both go through onListRefresh, which clears the selection and rows
 * before asking the presenter again. listSuccess then either appends the returned rooms or shows
 * the empty layout. getSelect turns the adapter's selected positions into one string when the
 * button is pressed.
 */
package com.obrotro.pscp.electrician.ui.power;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.MVP_base.MVPEventBusMsg;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.power.m.DistributionRooms;
import com.obrotro.pscp.electrician.ui.power.m.PeidianfangListBean;
import com.obrotro.pscp.electrician.ui.power.presenter.PeidianfangContract;
import com.obrotro.pscp.electrician.ui.power.presenter.PeidianfangPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.SwipeItemLayout;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPowerRoomActivity extends MVPBaseActivity<PeidianfangPresenterImpl> implements PeidianfangContract.View {
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_power_room)
    RecyclerView mRecyclerView;
    @Bind(R.id.submit_rl)
    RelativeLayout submitRl;
    @Bind(R.id.commonBtn)
    TextView mBtnOP;
    /**
     * listSuccess replaces this reference with each non-empty result. The adapter itself receives
     * the rows through addData.
     */
    List<DistributionRooms> mDistributionRoomsList = new ArrayList<>();
    private PeidianfangListAdapter mPeidianfangListAdapter;
    /**
     * When this is null or empty, onListRefresh never calls the presenter, so the list stays
     * empty.
     */
    private String orderId;

    @Override
    protected PeidianfangPresenterImpl getPresenter() {
        return new PeidianfangPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_power_room;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("data");
        mHeadview.setTitle("我的配电房");
        mHeadview.closeAct(this);
        initRecyclerView();
        // The shared bottom button bar is hidden by default in the layout and is made visible here
        // as the confirm button.
        submitRl.setVisibility(View.VISIBLE);
        mBtnOP.setText("确定");
        mBtnOP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSubmit();
            }
        });
    }

    /**
     * With nothing selected, a toast is shown and the screen stays open. Otherwise an
     * MVPEventBusMsg with code ROOM_LIST_SELECT carries the joined string under "data".
     */
    private void doSubmit() {
        String peidianfangId = getSelect(mPeidianfangListAdapter.getSelectedPositions());
        if (TextUtils.isEmpty(peidianfangId)) {
            ToastUtils.showLongToast(this, "请选择配电房");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("data", peidianfangId);
            EventBus.getDefault().post(new MVPEventBusMsg(Const.EVENTBUS_CODE.ROOM_LIST_SELECT, bundle));
            ActivityUtils.getInstance().closeSelf(this);
        }
    }

    /**
     * 拼接已选配电房的名称和id，格式为"名称,...-id,..."，未选择时返回空串
     */
    private String getSelect(SparseBooleanArray selectedPositions) {
        String result = "";
        StringBuffer sb_pid = new StringBuffer();
        StringBuffer sb_name = new StringBuffer();
        if (selectedPositions != null) {
            for (int i = 0; i < selectedPositions.size(); i++) {
                KLog.d("index ----> " + selectedPositions.keyAt(i));
                // The array can hold keys whose value is false; those positions are skipped. Keys
                // are adapter positions, so the data must be the same list the user selected from.
                // onListRefresh keeps this true by clearing the selection together with the rows.
                if (selectedPositions.get(selectedPositions.keyAt(i))) {
                    sb_pid.append(mPeidianfangListAdapter.getData().get(selectedPositions.keyAt(i)).getId()).append(",");
                    sb_name.append(mPeidianfangListAdapter.getData().get(selectedPositions.keyAt(i)).getName()).append(",");
                }
            }
            // This is true only if at least one position was selected. For example, if positions 0
            // and 2 hold rooms named A and C with ids 7 and 9, sb_name is "A,C," and sb_pid is
            // "7,9,", so the result is "A,C,-7,9,", trailing commas included.
            if (sb_pid.length() > 0) {
                sb_name.append("-").append(sb_pid);
                result = sb_name.toString();
            }

        }
        return result;
    }


    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load-more is off, so one request fills the whole list, and pull-to-refresh is the only
        // way to reload it.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onListRefresh();
            }
        });
        mPeidianfangListAdapter = new PeidianfangListAdapter(MyPowerRoomActivity.this, mDistributionRoomsList);

        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(mPeidianfangListAdapter);

        mPeidianfangListAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mPeidianfangListAdapter != null && mPeidianfangListAdapter.getData() != null && !mPeidianfangListAdapter.getData().isEmpty()
                        && mPeidianfangListAdapter.getData().get(position) != null) {
                }
            }
        });
        if (mPeidianfangListAdapter == null)
            mPeidianfangListAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);

    }


    @Override
    public void listSuccess(PeidianfangListBean result) {
        // The refresh indicator is stopped whatever the result contains.
        mRefreshLayout.resetNoMoreData();
        mRefreshLayout.finishRefresh();
        // A null or empty room list leaves the already-cleared adapter empty and shows the common
        // empty layout instead.
        if (result.getRoomList() != null && !result.getRoomList().isEmpty()) {
            mDistributionRoomsList = result.getRoomList();
            // addData appends rows. Old rows must be removed first, as onListRefresh does, or they
            // would appear twice.
            mPeidianfangListAdapter.addData(mDistributionRoomsList);
        } else {
            mPeidianfangListAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads the list from the server and drops any earlier
        // selection.
        onListRefresh();
    }

    public void onListRefresh() {
        // This guards the case where the adapter has not been created yet.
        if (mPeidianfangListAdapter != null) {
            // The selection is cleared along with the rows, so stale positions cannot point into
            // the next list.
            mPeidianfangListAdapter.getSelectedPositions().clear();
            mPeidianfangListAdapter.removeAll();
        }
        if (!TextUtils.isEmpty(orderId))
            mPresenter.list(orderId);
    }
}
