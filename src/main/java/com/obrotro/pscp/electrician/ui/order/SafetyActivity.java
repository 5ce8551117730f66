/*
 * Lists the safety measures of a work order passed in the intent under "data". The order's safety
 * measures text is parsed as a JSON list, and only entries whose checked value is 1 contribute
 * their names. A non-empty free-text extra measure is appended last, and an empty result becomes a
 * single placeholder row so the list is never blank.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.SafeAdapter;
import com.obrotro.pscp.electrician.bean.MutiLineWorkOrderdetailBean;
import com.obrotro.pscp.electrician.bean.WorkOrderDetail;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.net.JSONUtil;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

public class SafetyActivity extends MVPBaseActivity {

    /**
     * No presenter is used by this screen.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    @Bind(R.id.headview) HeadCustomeView mHeadview;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SafeAdapter mSafeAdapter = null;
    private WorkOrderDetailBean orderDetailBeanValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety;
    }

    @Override
    public void initData() {
        mHeadview.closeAct(this);
        mHeadview.setTitle("安全措施");
        orderDetailBeanValue = getIntent().getParcelableExtra("data");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Reads the field directly; orderDetail may be null, which both later uses guard against.
        WorkOrderDetail orderDetail = orderDetailBeanValue.orderDetail;

        List<String> safe =new ArrayList<>();

        if (orderDetail != null) {
            if(!TextUtils.isEmpty(orderDetail.getSafetyMeasures())) {
                JSONUtil<MutiLineWorkOrderdetailBean> jsonUtil = new JSONUtil<>();
                // Parsing happens only for non-empty text; a null or empty parsed list adds
                // nothing.
                List<MutiLineWorkOrderdetailBean> safetyList = jsonUtil.jsonToList(orderDetail.getSafetyMeasures(), MutiLineWorkOrderdetailBean.class);
                if (safetyList!=null&&safetyList.size()>0){
                    for (int i=0;i<safetyList.size();i++)
                    {
                        // Example: entries checked 1, 0, 1 yield the first and third names, in
                        // that order.
                        if(safetyList.get(i).getChecked() ==1){
                            safe.add(safetyList.get(i).getName());
                        }
                    }
                }
            }
        }

        String safetyMeasuresOther = orderDetail != null ? orderDetail.getSafetyMeasuresOther() : null;
        if(!TextUtils.isEmpty(safetyMeasuresOther))
            safe.add(safetyMeasuresOther);
        // Reached with nothing when no entry is checked and no extra text exists, so the adapter
        // always gets at least one row.
        if (safe.size() == 0)
            safe.add("暂无");
        mSafeAdapter = new SafeAdapter(this, safe);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(mSafeAdapter);
    }
}
