/*
 * Shows the demand description of one work order. initData titles the header, takes a
 * WorkOrderDetailBean from the intent extra "data" and writes the order's name and demand content
 * into two text views. It reuses the describe layout and runs without a presenter.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.widget.TextView;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.WorkOrderDetail;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

/**
 * 需求描述
 */
public class OrderDemandActivity extends MVPBaseActivity{

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;

    @Bind(R.id.ordername_tv)
    TextView mOrdernameTv;

    @Bind(R.id.orderdescribe_tv)
    TextView mOrderdescribeTv;

    private WorkOrderDetailBean orderDetailBeanValue;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_order_describe;
    }

    @Override
    public void initData() {
        mHeadview.setTitle("需求描述");
        mHeadview.closeAct(this);
        // The caller must put the order under the key "data" in the intent.
        orderDetailBeanValue = getIntent().getParcelableExtra("data");
        WorkOrderDetail orderDetail = orderDetailBeanValue.orderDetail;
        if(null!=orderDetail){
            // The "" prefix shows a null name or demand content as the text "null". When the order
            // detail itself is missing, both views keep the layout's text.
            mOrdernameTv.setText(""+orderDetail.getName());
            mOrderdescribeTv.setText(""+orderDetail.getDemandContent());
        }
    }
}
