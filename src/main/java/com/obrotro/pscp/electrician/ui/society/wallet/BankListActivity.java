/*
 * Shows the banks returned by WalletService.doObtainBanks in a RecyclerView with pull-to-refresh,
 * and hands back a choice by posting BUNDLE_CHOOSE_BANKCARD with the tapped BankBean before
 * closing itself. Loads start from onResume, from a runnable delayed 500 ms in initContent, and
 * from pull-to-refresh, so the first start sends two requests. Each load clears the adapter, and
 * each successful reply clears it again before adding its banks, so the list always shows the
 * latest reply.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.BankInfoAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.BankBean;
import com.obrotro.pscp.electrician.bean.BankOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.WalletService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 银行卡选择页面
 */

public class BankListActivity extends BaseActivity {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on the initial empty datas list; after a successful reply datas points
     * to that reply's banks.
     */
    private BankInfoAdapter adapter;
    private List<BankBean> datas;
    private View emptyView;
    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;
    private int loadtype = REFRESH;

    private String choiceType;
    private Call<BankOutputBean> mBankCardOutputBeanCall;
    private WalletService mWalletService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_headview);
        ButterKnife.bind(this);
        // Inflated without a parent and given to the adapter only when a reply has no banks.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_common_empty, null);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        mHeadview.closeAct(this);
        this.mHeadview.setTitle(CommonUtils.obtainString(resources, R.string.title_bank_choose));
    }


    @Override
    public void initContent() {
        datas = new ArrayList<>();
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        //设置滚动条
        mRecyclerView.setVerticalScrollBarEnabled(true);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        //是否在列表不满一页时候开启上拉加载功能
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        //是否启用下拉刷新功能
        mRefreshLayout.setEnableRefresh(true);
        //是否启用上拉加载功能
        mRefreshLayout.setEnableLoadmore(false);
        //下拉刷新回调接口
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onListRefresh();
            }
        });

        adapter = new BankInfoAdapter(this, datas);

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the current datas field, which the callback replaces with each non-empty
                // reply.
                bundle.putSerializable("bankCard", (Serializable) datas.get(position));
                // BankCardAddActivity.onEventBundle receives this message and shows the chosen
                // bank's name and id.
                eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_CHOOSE_BANKCARD, bundle));
                ActivityUtils.getInstance().closeSelf(BankListActivity.this);
            }
        });

        // The delayed load is cancelled in onDestroy, so it does not run after the screen is gone.
        mHandler.postDelayed(runnableLoadData, 500);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, in addition to the delayed
        // load.
        loadData();
    }

    public void onListRefresh() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != emptyView) {
            emptyView = null;
        }
        if (null != mHandler) {
            // Removes a pending delayed load if the screen closes within the 500 ms.
            mHandler.removeCallbacks(runnableLoadData);
        }
        ButterKnife.unbind(this);
    }

    Runnable runnableLoadData = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    private void loadData() {
        if (null != adapter) {
            // Clears the list before the request so old rows do not stay visible while waiting for
            // the reply.
            adapter.removeAll();
        }

        //获取银行列表
        BaseParamRequestBody bankcardListRequestBody = new BaseParamRequestBody(this);
        mWalletService = retrofit.create(WalletService.class);
        mBankCardOutputBeanCall = mWalletService.doObtainBanks(bankcardListRequestBody);
        BankcardListRetrofitCallback bankcardListRetrofitCallback = new BankcardListRetrofitCallback();
        bankcardListRetrofitCallback.build();
        mBankCardOutputBeanCall.enqueue(bankcardListRetrofitCallback);

    }

    private class BankcardListRetrofitCallback extends RetrofitCallback<BankOutputBean> {

        @Override
        public View getViewParent() {
            return mHeadview;
        }

        @Override
        public void onSuccessRequest(Response<BankOutputBean> response) {
            // Both outcomes stop the refresh indicator, so a pull-to-refresh never stays spinning.
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();

            if (null != adapter) {
                adapter.removeAll();
            }
            // A null or empty bank list leaves the adapter cleared and shows the empty view;
            // otherwise datas is replaced and its rows are added.
            if (null != response.body().banks && response.body().banks.size() > 0) {
                datas = response.body().banks;
                if (null != adapter)
                    adapter.addData(datas);
            } else {
                adapter.setEmptyView(emptyView);
            }

        }

        @Override
        public void onFailRequest(String message) {
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
            // The "" + concatenation lets a null message show as the text "null" instead of
            // failing.
            ToastUtils.showShortToast(BankListActivity.this, "" + message);
        }

        @Override
        public Call<BankOutputBean> getCall() {
            // Returns the field as it is now, so a newer load replaces the call returned here.
            return mBankCardOutputBeanCall;
        }

        @Override
        public Activity getActivity() {
            return BankListActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }


}
