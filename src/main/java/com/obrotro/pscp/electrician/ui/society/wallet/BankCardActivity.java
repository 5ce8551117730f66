/*
 * Lists the user's bank cards and supports pull-to-refresh, adding a card, unbinding a card, and,
 * when opened for choosing, picking a card for withdrawal. Every load clears the adapter and
 * enqueues a card-list request; its callback either fills the adapter or shows an empty view.
 * Unbinding takes two steps: the delete button only remembers the row and opens a
 * verification-code screen, and the code returns later as a DELETE_BANK event that sends the
 * unbind request. Loads start from onResume, a delayed runnable, pull-to-refresh, a REFRESH_BANK
 * event and unbind success, so several loads can overlap.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.BankCardAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.BankCardBean;
import com.obrotro.pscp.electrician.bean.BankCardOutputBean;
import com.obrotro.pscp.electrician.bean.MessageCodeType;
import com.obrotro.pscp.electrician.bean.requestbody.BankCardDelRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.listener.OnDeleteClickListener;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.WalletService;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithDrawBankCardFragment;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class BankCardActivity extends BaseActivity {
    @Bind(R.id.headview)    HeadCustomeView mHeadview;
    @Bind(R.id.recyclerView)    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)   SmartRefreshLayout mRefreshLayout;
    private BankCardAdapter adapter;
    private List<BankCardBean> datas;
    private View emptyView;
    private ImageView mEmptyCardView;
    private int poistionDelBank; //删除银行卡的索引
    private Call<BaseBean> mBaseBeanCall;
    private WalletService mWalletService;
    private Call<BankCardOutputBean> mBankCardOutputBeanCall;
    /**
     * Set only from the launching extras. When it is non-empty, tapping a card hands that card
     * back to the withdraw screen; otherwise taps do nothing.
     */
    private String choiceType;
    /**
     * Posted 500 ms after initContent and removed in onDestroy, so it cannot start a load after
     * the activity is gone.
     */
    Runnable runnableLoadData = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_headview);
        ButterKnife.bind(this);
        // Inflated without a parent so the adapter can use it as its empty view when the list
        // comes back empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_common_empty, null);
        mEmptyCardView = (ImageView) emptyView.findViewById(R.id.emptyIcon);
        mEmptyCardView.setBackgroundResource(R.drawable.ic_bankcard_empy);
        // The extras may be absent; choiceType then stays null, which TextUtils.isEmpty treats the
        // same as an empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            choiceType = bundle.getString("choiceType");
        }
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        mHeadview.setTitle("我的银行卡");
        mHeadview.closeAct(this);
        mHeadview.setRightImageClick(R.drawable.ic_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().showActivityAnima(BankCardActivity.this, BankCardAddActivity.class, R.anim.zoomin, R.anim.zoomout);
            }
        });
    }

    @Override
    public void initContent() {
        datas = new ArrayList<BankCardBean>();
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);    //滚动条是否显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView 垂直方向
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is on, because loadData fetches the whole list in one request with
        // no paging.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onListRefresh();
            }
        });
        adapter = new BankCardAdapter(this, datas);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new ScaleInAnimator());
        mRecyclerView.addItemDecoration(new com.obrotro.pscp.electrician.utils.RecycleViewDividerForList(
                this, LinearLayoutManager.HORIZONTAL));
        // Deleting only records the row and asks for a verification code; the real unbind waits
        // for the DELETE_BANK event. For example, tapping delete on the third card stores 2, and
        // delBankCard later reads adapter.getData().get(2).
        adapter.setmIDeleteBtnClickListener(new OnDeleteClickListener() {
            @Override
            public void onDeleteBtnCilck(View view, int position) {
                poistionDelBank = position;
                Bundle bundle = new Bundle();
                bundle.putInt(MessageCodeType.MESSAGE_CODE_TYPE, MessageCodeType.UNBIND_BANK_CODE); //代表删除银行卡
                ActivityUtils.getInstance().showActivityAnima(BankCardActivity.this, MessageCodeActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (!TextUtils.isEmpty(choiceType)) {   //来由分享提现过来的
                    Bundle bundle = new Bundle();
                    // The cast needs the card bean to be Serializable. The card goes out on the
                    // withdraw fragment's own static event bus, and then this screen closes.
                    bundle.putSerializable("bankCard", (Serializable) adapter.getData().get(postion));
                    WithDrawBankCardFragment.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_CHOICE_CARD, bundle));
                    ActivityUtils.getInstance().closeSelf(BankCardActivity.this);
                }
            }
        });

        // onResume also loads, so the first opening sends two requests: one on resume and one
        // after 500 ms. Only the answer to the later one is shown.
        mHandler.postDelayed(runnableLoadData, 500);
    }

    /**
     * Both handlers run on the main thread, so loadData and delBankCard can touch the adapter
     * directly.
     */
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg) {
        switch (eventBusMsg.getType()) {
            case REFRESH_BANK:
                loadData();
                break;
            default:
                break;
        }
    }

    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEventBundle(EventBusBundleMsg eventBusBundleMsg) {
        switch (eventBusBundleMsg.getType()) {
            case DELETE_BANK:
                // The event bundle carries only the verification code under "msgcode"; which card
                // to unbind comes from poistionDelBank.
                delBankCard(eventBusBundleMsg.getBundle().getString("msgcode"));
                break;
            default:
                break;
        }
    }

    /**
     * 解绑
     *
     * @param code
     */
    private void delBankCard(String code) {
        // poistionDelBank must still index the adapter's data at this point; if the list is empty
        // or shorter, get throws.
        String msgId = CConfigure.obtainMsgId(this);
        BankCardDelRequestBody requestBody = new BankCardDelRequestBody(
                this, adapter.getData().get(poistionDelBank).getId(), msgId, code);
        // A fresh service is created from the inherited retrofit instance on every unbind, and
        // again on every load.
        mWalletService = retrofit.create(WalletService.class);
        mBaseBeanCall = mWalletService.doDelBankCards(requestBody);
        DelBankRetrofitCallback retrofitCallback = new DelBankRetrofitCallback();
        // build() is called on each callback before it is enqueued, here and in loadData.
        retrofitCallback.build();
        mBaseBeanCall.enqueue(retrofitCallback);
    }

    private void loadData() {
        // Clearing first leaves the list empty until a response arrives; if this load is
        // superseded, it stays empty until the later load's answer comes back.
        if (adapter != null) adapter.removeAll();
        BaseParamRequestBody requestBody = new BaseParamRequestBody(this);
        mWalletService = retrofit.create(WalletService.class);
        mBankCardOutputBeanCall = mWalletService.doObtainCards(requestBody);
        // Order matters here: the callback copies mBankCardOutputBeanCall when it is constructed.
        // If it were built before the assignment above, it would hold the previous call and drop
        // its own answer.
        BankcardListRetrofitCallback retrofitCallback = new BankcardListRetrofitCallback();
        retrofitCallback.build();
        mBankCardOutputBeanCall.enqueue(retrofitCallback);
    }

    @Override
    public void onResume() {
        // Reloads each time the screen comes back to the front, for example after adding a card or
        // returning from the code screen.
        super.onResume();
        loadData();
    }

    public void onListRefresh() {
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen through ActivityUtils, and the key event is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(BankCardActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (emptyView != null) emptyView = null;
        if (mHandler != null) {
            // Removing the pending runnable stops a load from being sent after destroy if the
            // screen closes within the first 500 ms.
            mHandler.removeCallbacks(runnableLoadData);
        }
        ButterKnife.unbind(this);
    }

    /**
     * 银行卡列表返回
     */
    private class BankcardListRetrofitCallback extends RetrofitCallback<BankCardOutputBean> {
        // 本次载入自己的调用：结束时只取消它，不取消后发的载入
        private final Call<BankCardOutputBean> call = mBankCardOutputBeanCall;

        @Override
        public void onSuccessRequest(Response<BankCardOutputBean> response) {
            // 之后又发了载入（回到列表与解绑成功各一次），只取最后发出的那次答复
            if (call != mBankCardOutputBeanCall) return;
            // Both success and failure end the pull-to-refresh animation, and both reset its
            // no-more-data state.
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
            // The body is used without a null check. A null or empty card list shows the empty
            // view; otherwise the new list is added to the adapter that loadData cleared.
            if (response.body().bankCards != null && response.body().bankCards.size() > 0) {
                datas = response.body().bankCards;
                if (adapter != null) adapter.addData(datas);
            } else {    //空页面
                adapter.setEmptyView(emptyView);
            }
        }

        @Override
        public void onFailRequest(String errorMsg) {
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null to the toast.
            ToastUtils.showShortToast(BankCardActivity.this, "" + errorMsg);
        }

        @Override
        public View getViewParent() {
            return mHeadview;
        }

        @Override
        public Call<BankCardOutputBean> getCall() {
            return call;
        }

        @Override
        public Activity getActivity() {
            return BankCardActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            // The list load shares the activity's progress dialog, whereas the unbind callback
            // returns null here.
            return progressDialog;
        }
    }

    /**
     * 删除银行卡
     */
    private class DelBankRetrofitCallback extends RetrofitCallback<BaseBean> {
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(BankCardActivity.this, "解绑成功");
            // Reloading removes the unbound card from view, and this load supersedes any list
            // request still pending.
            loadData();
        }

        @Override
        public void onFailRequest(String errorMsg) {
            ToastUtils.showShortToast(BankCardActivity.this, "" + errorMsg);
        }

        @Override
        public View getViewParent() {
            return mHeadview;
        }

        @Override
        public Call<BaseBean> getCall() {
            // Reads the field at the moment it is asked, so it returns the most recently sent
            // unbind call.
            return mBaseBeanCall;
        }

        @Override
        public Activity getActivity() {
            return BankCardActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            // No progress dialog is shown for unbinding, unlike the list load.
            return null;
        }
    }
}
