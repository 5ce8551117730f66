/*
 * Lists the survey records of one order and opens the detail or add screen from it. The order id
 * arrives as the "data" string extra; every onResume and every pull-to-refresh calls getListData,
 * which clears the adapter and asks the presenter for the order's records. The presenter answers
 * through listsurveyreportSuccess, which appends the records or shows an empty view and ends the
 * refresh animation. Tapping a row passes that record's integer id to KanchaDetailActivity.
 */
package com.obrotro.pscp.electrician.ui.record.kancha;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.obrotro.pscp.electrician.bean.KanchaList;
import com.obrotro.pscp.electrician.bean.SurveyDetails;
import com.obrotro.pscp.electrician.bean.requestbody.KanchaDetail;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.record.kancha.presenter.KanchaContract;
import com.obrotro.pscp.electrician.ui.record.kancha.presenter.KanchaPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class KanchaListActivity extends MVPBaseActivity<KanchaPresenterImpl> implements KanchaContract.View{

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Values for loadtype, which tells listsurveyreportSuccess whether to finish a refresh or a
     * load-more.
     */
    private final static int REFRESH = 1;
    private final static int LOADMORE = 2;
    String orderId;
    private int loadtype = REFRESH;
    private List<SurveyDetails> mResult = new ArrayList<>();
    private KanchaListAdapter mKanchaListAdapter;
    /**
     * Offset stored by getListData; the presenter call takes only the order id, so it does not
     * affect the request.
     */
    private int offset = 0;

    @Override
    protected KanchaPresenterImpl getPresenter() {
        return new KanchaPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_headview;
    }

    @Override
    public void initData() {
        orderId= getIntent().getStringExtra("data");
        mHeadview.setTitle("勘查报告");
        mHeadview.closeAct(this);
        mHeadview.setRightTextViewClick("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The order id is passed on as the "data" string extra; the "" + prefix makes a
                // null order id the string "null" rather than null.
                bundle.putString("data",""+orderId);
                ActivityUtils.getInstance().showActivity(KanchaListActivity.this,KanchaAddActivity.class,bundle);
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Only pull-to-refresh is enabled; load-more is switched off here, so the load-more
        // listener below is not reached through the layout's own gesture while this setting
        // stands.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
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
        mKanchaListAdapter = new KanchaListAdapter(this, mResult);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(mKanchaListAdapter);
        mKanchaListAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The checks skip the tap when the adapter has no data; the id goes out as the
                // "data" int extra, the key KanchaDetailActivity reads.
                if (mKanchaListAdapter != null && mKanchaListAdapter.getData() != null && !mKanchaListAdapter.getData().isEmpty() && mKanchaListAdapter.getData().get(position) != null) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("data",mKanchaListAdapter.getData().get(position).getId());
                    ActivityUtils.getInstance().showActivity(KanchaListActivity.this, KanchaDetailActivity.class,bundle);
                }
            }
        });
        if (mKanchaListAdapter == null) {
            mKanchaListAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the list pick up changes made on the add or detail
        // screens, such as a deleted record, when the user comes back.
        getListData(REFRESH, 0);
    }

    public void onListRefresh() {
        getListData(REFRESH, 0);
    }

    public void onListLoadMore() {
        getListData(LOADMORE, offset);
    }


    private void getListData(int loadtype, int offset) {
        this.loadtype = loadtype;
        this.offset = offset;
        // A refresh empties the adapter before the request, so the answer's records replace the
        // old ones instead of duplicating them.
        if (loadtype == REFRESH&&mKanchaListAdapter!=null) {
            mKanchaListAdapter.removeAll();
        }
        mPresenter.listsurveyreport(orderId);
    }


    @Override
    public void listsurveyreportSuccess(KanchaList result) {

        // Records are appended with addData; after a refresh the list was just cleared, so they
        // become the whole list. resetNoMoreData and finishRefresh stop the pull animation.
        if (result != null && result.getSurveyRecordList().size() != 0) {
            mResult= result.getSurveyRecordList();
            mKanchaListAdapter.addData(mResult);
            if (loadtype == REFRESH) {
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadmore();
            }
        } else {
            // An empty answer ends only a refresh; a load-more that returns nothing is not
            // finished here. Either way the common empty layout is shown.
            if (loadtype == REFRESH) {
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            }
            mKanchaListAdapter.setEmptyView(R.layout.layout_common_empty, mRecyclerView);
        }

    }

    @Override
    public void detailsurveyreportSuccess(KanchaDetail result) {

    }

    @Override
    public void savesurveyreportSuccess(BaseBean result) {

    }

    @Override
    public void removesurveyreportSuccess(BaseBean result) {

    }
}
