/*
 * Shows the defect repairs of one work order as a vertical list and opens a detail screen for a
 * tapped entry. initData sets up the header and reads three things from the launching intent: the
 * order, a type value and an add-permission flag. It then builds the list from the order's defect
 * repair records, and the click handler passes the order id, the record id and both read values
 * on. A null or empty record list shows a shared empty layout instead.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.DefectRecordList;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.record.quexian.QuexianRepairDetailActivity;
import com.obrotro.pscp.electrician.ui.record.quexian.model.QuexianListAdapter;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

public class OrderQuexianListActivity extends MVPBaseActivity{

    @Bind(R.id.headview) HeadCustomeView mHeadview;

    /**
     * Returns null because this screen uses no presenter and reads everything it shows from its
     * intent.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    QuexianListAdapter mQuexianListAdapter = null;
    /**
     * Starts as an empty list but is replaced in initRecyclerView by the order's list, which may
     * be null.
     */
    List<DefectRecordList> mResult = new ArrayList<>();

    private WorkOrderDetailBean orderDetailBeanValue;
    private int type;
    private boolean canAddRecord = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_quexianlist;
    }

    @Override
    public void initData() {
        mHeadview.closeAct(this);
        mHeadview.setTitle("修复缺陷列表");
        orderDetailBeanValue = getIntent().getParcelableExtra("data");
        type = getIntent().getIntExtra("other", 0);
        // Missing extras default to type 0 and to allowing new records.
        canAddRecord = getIntent().getBooleanExtra("can_add", true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, true));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mResult = orderDetailBeanValue.getDefectRepairList();
        mQuexianListAdapter = new QuexianListAdapter(this, mResult);
        mRecyclerView.setAdapter(mQuexianListAdapter);

        mQuexianListAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("from", orderDetailBeanValue.getOrderDetail().getOrderId());
                // The record id is taken from the adapter's data at the clicked position.
                bundle.putInt("data", mQuexianListAdapter.getData().get(position).getId());
                bundle.putInt("other", type);
                // The flag read from the "can_add" extra is passed on under the key "bundle".
                bundle.putBoolean("bundle", canAddRecord);
                ActivityUtils.getInstance().showActivity(
                        OrderQuexianListActivity.this,
                        QuexianRepairDetailActivity.class,
                        bundle);

            }
        });


        // Checked after the adapter exists, since the empty view is set on the adapter; the null
        // test covers an order without a defect list.
        if(mResult == null||mResult.isEmpty()){
            mQuexianListAdapter.setEmptyView(R.layout.layout_common_empty,mRecyclerView);
        }

    }
}
