/*
 * Shows the evaluation of one work order. initData takes a WorkOrderDetailBean from the intent
 * extra "data". It first picks between the finished panel and the no-comment text by order status.
 * When both evaluate and settlement info exist, it builds a CommentBean from them and copies its
 * star counts, labels, text and photo list into the views. getComment maps a star count to its
 * label.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.widget.M2RatingBar;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.CommentIocnAdapter;
import com.obrotro.pscp.electrician.bean.CommentBean;
import com.obrotro.pscp.electrician.bean.EvaluateInfoBean;
import com.obrotro.pscp.electrician.bean.SettlementInfo;
import com.obrotro.pscp.electrician.bean.WorkOrderDetail;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 工单评价
 */
public class OrderCommentActivity extends MVPBaseActivity {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;

    @Bind(R.id.starttime_tv)
    TextView mStarttimeTv;

    @Bind(R.id.arrow_img_show)
    ImageView mArrowImgShow;

    @Bind(R.id.endtime_tv)
    TextView mEndtimeTv;

    @Bind(R.id.serviceAttitudeDesc)
    TextView mServiceAttitudeDesc;

    @Bind(R.id.serviceSpeedDesc)
    TextView mServiceSpeedDesc;

    @Bind(R.id.serviceCommentDescTag)
    TextView mServiceCommentDescTag;

    @Bind(R.id.serviceCommentDesc)
    TextView mServiceCommentDesc;

    @Bind(R.id.commentRecyclerView)
    RecyclerView mCommentRecyclerView;

    @Bind(R.id.no_comment_tv)
    TextView mNoCommentTv;

    @Bind(R.id.finished_order_ll)
    LinearLayout mFinishedOrderLl;

    @Bind(R.id.attituderating)
    M2RatingBar mAttituderating;

    @Bind(R.id.speedrating)
    M2RatingBar mSpeedrating;

    /**
     * The adapter and its data are set only when the evaluation has at least one attachment.
     */
    private CommentIocnAdapter adapter;
    private List<String> datas;
    private WorkOrderDetailBean orderDetailBeanValue;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void initData() {
        mHeadview.closeAct(this);
        mHeadview.setTitle("工单评价");

        // The caller must supply the order under the key "data".
        orderDetailBeanValue = getIntent().getParcelableExtra("data");


        WorkOrderDetail orderDetail = orderDetailBeanValue.orderDetail;
        if(null!=orderDetail){
            // Only the status Const.ORDER_STATUE.ORDER_FEE_FINISHED shows the finished panel and
            // times. Every other status shows the no-comment text instead.
            if(orderDetail.getStatus()==Const.ORDER_STATUE.ORDER_FEE_FINISHED){
                //已完成
                mFinishedOrderLl.setVisibility(View.VISIBLE);
                mNoCommentTv.setVisibility(View.GONE);
                // Concatenating with "" turns a null time into the text "null" instead of failing.
                mStarttimeTv.setText(orderDetail.getActualStartTime() + "");
                mEndtimeTv.setText(orderDetail.getActualEndTime() + "");
            }else{
                mFinishedOrderLl.setVisibility(View.GONE);
                mNoCommentTv.setVisibility(View.VISIBLE);
            }
        }




        // The evaluation is filled independently of the status branch above, so its views are set
        // even when the finished panel is hidden.
        if (null != orderDetailBeanValue && null != orderDetailBeanValue.evaluateInfo) {

            List<String> attachment = new ArrayList<>();
            if (!TextUtils.isEmpty(orderDetailBeanValue.evaluateInfo.getAttachment())) {
                String[] picList = orderDetailBeanValue.evaluateInfo.getAttachment().split(",");
                if(null!=picList&&picList.length>0){
                    // split drops trailing empty parts, so "a.jpg,b.jpg," gives two entries.
                    // Arrays.asList returns a fixed-size list backed by that array.
                    attachment = Arrays.asList(picList);
                }
            }

            EvaluateInfoBean evaluateInfo = orderDetailBeanValue.evaluateInfo;
            // Without settlement info nothing below runs, because the fee is read from it, even
            // though the fee is never shown here.
            if (null!=evaluateInfo&&null!=orderDetailBeanValue.settlementInfo) {
                SettlementInfo settlementInfo = orderDetailBeanValue.settlementInfo;
                CommentBean comment = new CommentBean();

                // A blank score falls back to one star. A non-numeric score makes parseInt throw
                // NumberFormatException.
                int AttitudeNum=1;
                if(evaluateInfo.getServiceQuality().length()>0){
                    AttitudeNum=Integer.parseInt(evaluateInfo.getServiceQuality());
                }
                comment.setServiceAttitudeNum(AttitudeNum);
                // For example, a quality of "4" gives 4 stars and the label 非常满意.
                comment.setServiceAttitudeDesc("" +getComment(AttitudeNum));

                int SpeedNum=1;
                if(evaluateInfo.getServiceSpeed().length()>0){
                    SpeedNum=Integer.parseInt(evaluateInfo.getServiceSpeed());
                }
                comment.setServiceSpeedNum(SpeedNum);
                comment.setServiceSpeedDesc(""+getComment(SpeedNum));
                // The fee text is stored on the bean, but no view in this activity displays it.
                comment.setFee("费用合计：" + settlementInfo.getAmount());
                comment.setServiceDesc(evaluateInfo.getContent() + "");
                comment.setServiceIcons(attachment);

                mAttituderating.setStar(comment.getServiceAttitudeNum());
                mServiceAttitudeDesc.setText(comment.getServiceAttitudeDesc());

                mSpeedrating.setStar(comment.getServiceSpeedNum());
                mServiceSpeedDesc.setText(comment.getServiceSpeedDesc());

                mServiceCommentDesc.setText(comment.getServiceDesc());
                // The photo list goes through the bean unchanged; an order with no attachments
                // ends up with an empty list and hides the list view.
                datas = comment.serviceIcons;

                if (null != datas && datas.size() != 0) {
                    // Two staggered columns lay out the photos vertically.
                    mCommentRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new CommentIocnAdapter(this, datas);
                    mCommentRecyclerView.setAdapter(adapter);
                    mCommentRecyclerView.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mCommentRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps a star count to a rating label: 1 to 很差 through 5 to 无可挑剔. Any count outside 1 to 5,
     * such as 0 or 7, also gets 无可挑剔.
     */
    private String getComment(int ratingCount){
        String result;
        switch (ratingCount){
            case 1:
                result="很差";
                break;
            case 2:
                result="一般";
                break;
            case 3:
                result="满意";
                break;
            case 4:
                result="非常满意";
                break;
            case 5:
                result="无可挑剔";
                break;
            default:
                result="无可挑剔";
        }
        return result;
    }
}
