/*
 * Shows wallet transaction records in a paged list with pull to refresh and load more, and opens a
 * detail screen for a tapped record. onResume and pull to refresh ask for the first page at offset
 * 0, and load more asks from the stored offset. All three go through getListData, which records
 * the mode and offset in fields, clears the list on refresh and enqueues an asynchronous call. The
 * inner callback reads those fields when the answer arrives, appends the page, saves the next
 * offset and finishes the matching refresh or load-more gesture. Because loadtype is a field, a
 * response is handled with the mode of the latest getListData call.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.WalletDetailAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.WalletBooksOutputBean;
import com.obrotro.pscp.electrician.bean.WalletDetails;
import com.obrotro.pscp.electrician.bean.requestbody.WalletListRequestBody;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.WalletService;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithdrawDetailActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WalletListActivity extends BaseActivity  {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Bind(R.id.titleWalletL)
    LinearLayout titleWalletL;

    /**
     * Built once in initContent over walletDetails; every non-empty page is added to it and a
     * refresh empties it.
     */
    private WalletDetailAdapter adapter;

    /**
     * Latest wallet-books call, handed back to the callback through getCall.
     */
    private Call<WalletBooksOutputBean> mBooksOutputBeanCall;
    private WalletService mWalletService;

    /**
     * Inflated without a parent and given to the adapter when a refresh returns no records.
     */
    private View emptyView;

    //1下拉刷新，2加载更多
    private int loadtype = REFRESH;
    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;

    /**
     * Offset for the next load more; set to 0 on refresh and replaced by the server's nextOffset
     * after each non-empty page.
     */
    private int offset;
    private List<WalletDetails> walletDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_list);
        ButterKnife.bind(this);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_common_empty, null);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        mHeadview.setTitle("交易明细");
        mHeadview.closeAct(this);
    }

    @Override
    public void initContent() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load more is not offered when the rows do not fill the screen, so a short first page
        // cannot trigger a second request.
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
        adapter = new WalletDetailAdapter(this,walletDetails);
        mRecyclerView.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A record is opened only when the adapter has data and the entry at the tapped
                // position is not null; its id travels in the bundle under the key id.
                if(adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()){
                    if(adapter.getData().get(position) != null){
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",adapter.getData().get(position).getId());
                        ActivityUtils.getInstance().showActivityAnima(WalletListActivity.this, WithdrawDetailActivity.class,
                                bundle, R.anim.zoomin,R.anim.zoomout);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the activity comes to the foreground, including on
        // first start and on return from the detail screen.
        getListData(REFRESH, 0);
    }

    public void onListRefresh(){
        getListData(REFRESH, 0);
    }

    public void onListLoadMore(){
        getListData(LOADMORE,offset);
    }

    private void getListData(int loadtype,int offset){
        this.loadtype = loadtype;
        this.offset = offset;
        // Clearing before the request makes a refresh replace the list rather than append to it;
        // load more keeps the existing rows.
        if(loadtype == REFRESH){
            if(adapter != null){
                adapter.removeAll();
            }
        }
        WalletListRequestBody wallet = new WalletListRequestBody(this,offset);
        // A service and a call are made for every request from the retrofit instance inherited
        // from BaseActivity.
        mWalletService = retrofit.create(WalletService.class);
        mBooksOutputBeanCall = mWalletService.doObtainWalletBooks(wallet);
        WalletListRetrofitCallback retrofitCallback = new WalletListRetrofitCallback();
        retrofitCallback.build();
        mBooksOutputBeanCall.enqueue(retrofitCallback);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if(emptyView != null){
            emptyView = null;
        }
    }

    private class WalletListRetrofitCallback extends RetrofitCallback<WalletBooksOutputBean>{


        @Override
        public void onSuccessRequest(Response<WalletBooksOutputBean> response) {
            // A page counts as data only when the body and its list exist and the list has at
            // least one record.
            if(response.body() != null && response.body().walletDetails != null
                    && response.body().walletDetails.size() != 0 ){
                titleWalletL.setVisibility(View.VISIBLE);
                walletDetails = response.body().walletDetails;
                adapter.addData(walletDetails);
                // Worked case: a first page answered with nextOffset 20 makes the next load more
                // send offset 20.
                offset = response.body().nextOffset;
                if(loadtype == REFRESH){
                    // Clears any earlier no-more-data state so load more works again after a
                    // refresh.
                    mRefreshLayout.resetNoMoreData();
                    mRefreshLayout.finishRefresh();
                }else{
                    // With no next page the footer switches to no-more-data, and further load more
                    // stops until the next refresh resets it.
                    if(!response.body().getHasNext()){
                        mRefreshLayout.finishLoadmoreWithNoMoreData();
                    }else{
                        mRefreshLayout.finishLoadmore();
                    }
                }
            }else{

                // On a refresh, an empty or missing body shows the empty view and hides the header
                // row. offset keeps the value getListData set.
                if(loadtype == REFRESH){
                    mRefreshLayout.resetNoMoreData();
                    mRefreshLayout.finishRefresh();
                    adapter.setEmptyView(emptyView);
                    titleWalletL.setVisibility(View.GONE);
                }else{
                    // An empty load-more page just ends the gesture without marking the list as
                    // complete.
                    mRefreshLayout.finishLoadmore();
                }

            }
        }

        /**
         * In both modes the pending gesture is ended before the toast, so the spinner does not
         * stay open after a failure.
         */
        @Override
        public void onFailRequest(String message) {
            if(loadtype == REFRESH){
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            }else{
                mRefreshLayout.finishLoadmore();
            }
            // Concatenating with an empty string turns a null message into the text null.
            ToastUtils.showShortToast(WalletListActivity.this, "" + message);

        }

        /**
         * These overrides hand RetrofitCallback the header view, the current call, this activity
         * and the inherited progress dialog.
         */
        @Override
        public View getViewParent() {
            return mHeadview;
        }

        @Override
        public Call<WalletBooksOutputBean> getCall() {
            return mBooksOutputBeanCall;
        }

        @Override
        public Activity getActivity() {
            return WalletListActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }


}
