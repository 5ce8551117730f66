/*
 * Shows a paged list of companies from the presenter's history request, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. onResume, a pull and a load-more all go through getListData.
 * It records the load type and offset, empties the adapter on a refresh and asks
 * HistroyPresenterImpl for one page. The answer arrives in historyfacilitatorlist, which hands the
 * page to the adapter, stores the next offset and finishes whichever indicator is pending. Tapping
 * a row sends that Company as a Parcelable to HistroyFacilitatorOrderActivity.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.obrotro.pscp.electrician.adapter.MyHistroyCompanyAdapter;
import com.obrotro.pscp.electrician.bean.Company;
import com.obrotro.pscp.electrician.bean.HistroyListBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

public class HistroyCompanyActivity extends MVPBaseActivity<HistroyPresenterImpl> implements HistroyContract.View {

    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;
    /**
     * Tells the callback whether the pending request was a refresh or a load-more, so it finishes
     * the right indicator.
     */
    private int loadtype = REFRESH;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    private MyHistroyCompanyAdapter mMyHistroyCompanyAdapter;
    private List<Company> mResult = new ArrayList<>();
    /**
     * Offset for the next load-more: set from the server's next offset after each non-empty page
     * and reset to 0 by every refresh.
     */
    private int offset = 0;

    @Override
    protected HistroyPresenterImpl getPresenter() {
        return new HistroyPresenterImpl(this, mApiService);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_list_headview;
    }

    @Override
    public void initData() {
        mHeadview.setTitle("服务过的历史服务商");
        mHeadview.closeAct(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Load-more is not offered while the rows do not fill the screen.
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

        mMyHistroyCompanyAdapter = new MyHistroyCompanyAdapter(this, mResult);
        mRecyclerView.setAdapter(mMyHistroyCompanyAdapter);
        mMyHistroyCompanyAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when the tapped row has no data, as after a refresh has emptied
                // the adapter and the new page has not yet arrived.
                if(mMyHistroyCompanyAdapter == null || mMyHistroyCompanyAdapter.getData() == null || mMyHistroyCompanyAdapter.getData().isEmpty() || mMyHistroyCompanyAdapter.getData().get(position) == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // HistroyFacilitatorOrderActivity reads this back with getParcelableExtra under
                // the same "data" key.
                bundle.putParcelable("data", (Parcelable) mMyHistroyCompanyAdapter.getData().get(position));
                ActivityUtils.getInstance().showActivity(HistroyCompanyActivity.this,HistroyFacilitatorOrderActivity.class,bundle);
            }
        });
        if (mMyHistroyCompanyAdapter == null) {
            mMyHistroyCompanyAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from offset 0 each time the activity returns to the front, so coming back from
        // the order screen shows a fresh first page.
        getListData(REFRESH,0);
    }

    public void onListRefresh() {
        getListData(REFRESH,0);
    }

    public void onListLoadMore() {
        getListData(LOADMORE, offset);
    }


    /**
     * The arguments are stored in the fields first, because the callback reads loadtype to decide
     * how to finish.
     */
    private void getListData(int loadtype,int offset) {
        this.loadtype = loadtype;
        this.offset = offset;
        if(loadtype == REFRESH) {
            if (mMyHistroyCompanyAdapter != null) {
                // A refresh empties the adapter before the request, so the first page is not added
                // after old rows.
                mMyHistroyCompanyAdapter.removeAll();
            }
        }
        mPresenter.historyfacilitatorlist(offset);
    }

    @Override
    public void historyfacilitatorlist(HistroyListBean result) {
        // A null body or a total count of zero shows the empty view. The pending refresh or
        // load-more is finished on this path.
        if (result == null || result.getTotalCount() == 0) {
            if (loadtype == REFRESH) {
                // resetNoMoreData clears a no-more-data state left by an earlier load-more, so
                // loading can start again.
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadmore();
            }
            mMyHistroyCompanyAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);
            return;
        }

        mResult = result.getCompanyList();
        mMyHistroyCompanyAdapter.addData(mResult);
        // Example: a page answered with next offset 20 makes the next load-more request offset 20.
        offset = result.getNextOffset();
        if (loadtype == REFRESH) {
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
        } else { //加载更多
            // Only load-more checks hasNext; when it is false the footer enters the no-more-data
            // state until the next refresh resets it.
            if (!result.getHasNext()) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadmore();
            }
        }
    }
}
