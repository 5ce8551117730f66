/*
 * The wallet home screen shows the balance and a list of wallet detail entries, and links to the
 * bank card, full wallet list and withdraw screens. Every onResume and every pull-to-refresh calls
 * loadData, which empties the adapter and enqueues a wallet home request.
 * WalletDetailRetrofitCallback then ends the refresh, sets the amount text, and either attaches
 * the empty view or adds the returned entries. Tapping an entry opens that entry's withdraw detail
 * by its id.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.WalletDetailAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.WalletDetails;
import com.obrotro.pscp.electrician.bean.WalletOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.WalletService;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithdrawActivity;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithdrawDetailActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WalletActivity extends BaseActivity {
    private WalletDetailAdapter adapter;
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.amount)
    TextView amount;
    @Bind(R.id.titleWalletL)
    LinearLayout titleWalletL;
    private View emptyView;
    /**
     * This list is handed to the adapter when it is built. The callback later replaces the field
     * with the response list and passes those entries to the adapter through addData.
     */
    private List<WalletDetails> walletDetails = new ArrayList<WalletDetails>();
    private WalletService mWalletService;
    private Call<WalletOutputBean> mWalletDetailOutputBeanCall;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wallet);
        ButterKnife.bind(this);
        // The empty view is inflated once with no parent and reused for every empty response.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_common_empty, null);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        mHeadview.setTitle(CommonUtils.obtainString(resources, R.string.title_wallet));
        mHeadview.closeAct(this);
        mHeadview.setRightTextViewClick(CommonUtils.obtainString(resources, R.string.title_card), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().showActivityAnima(WalletActivity.this, BankCardActivity.class, R.anim.zoomin, R.anim.zoomout);
            }
        });
    }

    @Override
    public void initContent() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load-more is turned off and only pull-down refresh is enabled, so each refresh reloads
        // the whole list.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });

        adapter = new WalletDetailAdapter(this, walletDetails);
        mRecyclerView.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id is read only when the adapter holds a non-empty list and the tapped entry
                // is not null.
                if(adapter != null &&
                        adapter.getData() != null &&
                        !adapter.getData().isEmpty() &&
                        adapter.getData().get(position) != null){

                    //根据提现详情实体类id来查看提现流水
                    Bundle bundle = new Bundle();
                    // The entry's id goes to WithdrawDetailActivity under the key id.
                    bundle.putInt("id", adapter.getData().get(position).getId());
                    ActivityUtils.getInstance().showActivityAnima(WalletActivity.this, WithdrawDetailActivity.class,bundle,R.anim.zoomin, R.anim.zoomout);

                }
            }
        });
    }

    private void setData(String s){
        amount.setText(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData(){
        // The adapter is emptied before each request so that a reload replaces the entries instead
        // of adding to them. It is null only if initContent has not run yet.
        if(adapter != null){
            adapter.removeAll();
        }
        BaseParamRequestBody baseParamRequestBody = new BaseParamRequestBody(this);
        // A new WalletService is created from the inherited retrofit instance on every load.
        mWalletService = retrofit.create(WalletService.class);
        mWalletDetailOutputBeanCall = mWalletService.doObtainWalletHome(baseParamRequestBody);
        WalletDetailRetrofitCallback walletDetailRetrofitCallback = new WalletDetailRetrofitCallback();
        walletDetailRetrofitCallback.build();
        mWalletDetailOutputBeanCall.enqueue(walletDetailRetrofitCallback);
    }

    @OnClick(R.id.allWallet)
    void allWallet(){
        ActivityUtils.getInstance().showActivityAnima(this, WalletListActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    //提现
    @OnClick(R.id.withdrawMoney)
    void withdrawMoney(){
        // If the center info or its member info is null, tapping does nothing. An auth status of
        // exactly 2 opens the withdraw screen; any other value, such as 1, shows the toast
        // instead.
        if(CConfigure.getCenterInfo() != null && CConfigure.getCenterInfo().getSimpleMemberInfo() != null){
            if(CConfigure.getCenterInfo().getSimpleMemberInfo().getElectricianAuthStatus() != 2){
                ToastUtils.showLongToast(this, "请先认证");
            }else{
                ActivityUtils.getInstance().showActivityAnima(this, WithdrawActivity.class, R.anim.zoomin, R.anim.zoomout);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press closes the screen through ActivityUtils, and the event is still passed
        // on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            ActivityUtils.getInstance().closeSelf(WalletActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference to the inflated empty view is dropped here; the view bindings are
        // released on the next line.
        if(emptyView != null){
            emptyView = null;
        }
        ButterKnife.unbind(this);
    }

    private class WalletDetailRetrofitCallback extends RetrofitCallback<WalletOutputBean>{
        @Override
        public void onSuccessRequest(Response<WalletOutputBean> response) {
            // The refresh indicator is finished on both success and failure, so the spinner always
            // stops once the request returns.
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
            // The amount string from the response is shown exactly as received.
            setData(response.body().amount);
            // A null or zero-size detail list attaches the empty view. titleWalletL is hidden in
            // both branches.
            if(response.body().walletDetails == null || response.body().walletDetails.size() == 0){
                adapter.setEmptyView(emptyView);
                titleWalletL.setVisibility(View.GONE);
            }else{
                titleWalletL.setVisibility(View.GONE);
                walletDetails = response.body().walletDetails;
                adapter.addData(walletDetails);
            }

        }

        @Override
        public void onFailRequest(String message) {
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
            ToastUtils.showShortToast(WalletActivity.this, "" + message);
        }

        @Override
        public View getViewParent() {
            // The header view is the parent view that RetrofitCallback is given for this request.
            return mHeadview;
        }

        @Override
        public Call<WalletOutputBean> getCall() {
            // This returns the call most recently created by loadData, which is the one this
            // callback was enqueued on.
            return mWalletDetailOutputBeanCall;
        }

        @Override
        public Activity getActivity() {
            return WalletActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }
}
