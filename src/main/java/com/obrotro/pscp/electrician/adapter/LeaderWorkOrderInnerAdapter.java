/*
 * Turns a list of WorkOrderBean items into RecyclerView rows through BaseQuickAdapter, inflating
 * item_workorder_inner_leader for every holder. convert maps the numeric order status to a Chinese
 * label, copies title, publish time, distance and address into text views, and reads the optional
 * extendInfo JSON to decide whether two badge icons show. Row taps go to an OnItemClickListener
 * with the holder's current layout position, but only for rows bound after a listener was set.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaderWorkOrderInnerAdapter extends BaseQuickAdapter<WorkOrderBean, LeaderWorkOrderInnerAdapter.WorkOrderInnerViewHolder> {

    /**
     * Optional; when it is null at bind time, convert attaches no click listener to the row.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Used only to get a LayoutInflater in createBaseViewHolder.
     */
    private Context  context;


    /**
     * The list is handed to BaseQuickAdapter, which keeps it as the adapter's data.
     */
    public LeaderWorkOrderInnerAdapter(Context context,List<WorkOrderBean> datas) {
          super(datas);
        this.context=context;
    }


    /**
     * Set this before rows are bound; rows bound earlier get the listener only when they are bound
     * again.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Ignores layoutResId and always inflates item_workorder_inner_leader without attaching it to
     * parent, leaving the RecyclerView to add it.
     */
    @Override
    protected WorkOrderInnerViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_workorder_inner_leader, parent, false);
        return new WorkOrderInnerViewHolder(view);
    }

    @Override
    protected void convert(final WorkOrderInnerViewHolder helper, WorkOrderBean item) {

        // A null item skips all binding for that row.
        if(item!=null){

            String statue ="";
            // Any status not equal to one of the eight case constants falls to default and shows
            // the same label as ORDER_WAIT_CONFIRM.
            switch(item.getStatus()) {
                case Const.ORDER_STATUE.ORDER_WAIT_CONFIRM:
                    statue = "待确认";
                    break;
                case Const.ORDER_STATUE.ORDER_CONFIRMED:
                    statue = "已确认";
                    break;
                case Const.ORDER_STATUE.ORDER_NOT:
                    statue = "不符合";
                    break;
                case Const.ORDER_STATUE.ORDER_DOING:
                    statue = "已开始";
                    break;
                case Const.ORDER_STATUE.ORDER_FEE_WAIT_CONFIRM:
                    statue = "费用确认";
                    break;
                case Const.ORDER_STATUE.ORDER_FINISHED:
                    statue = "已结束";
                    break;
                case Const.ORDER_STATUE.ORDER_CANCEL:
                    statue = "已取消";
                    break;
                case Const.ORDER_STATUE.ORDER_FEE_FINISHED:
                    statue = "已结算";
                    break;
                default:
                    statue = "待确认";
                    break;
            }

            helper. workOrderStatue.setText(statue+"");
            helper. workOrderName .setText(item.getTitle());
            helper.workOrderPublisTime .setText(item.getPubTime());
            helper.workOrderDistance.setText(item.getDistance());
            helper.workOrderAddress.setText(item.getAddress());

            String extend=item.getExtendInfo();
            // extendInfo is an optional JSON object. Both badges start hidden for every bind, so a
            // null or empty string leaves them hidden. Malformed JSON is only printed, and the text
            // fields above stay bound.
            helper.ic_worker.setVisibility(View.INVISIBLE);
            helper.ic_society.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(extend)){

                try {
                    JSONObject jsonObject=new JSONObject(extend);

                    // Each badge is shown only when its key is present. A positive value shows it.
                    // Zero or below hides it with INVISIBLE, so its space is kept.
                    if (jsonObject.has("company") ){

                        // getInt throws JSONException when the value is neither a number nor a
                        // numeric string, which jumps to the catch and skips the social check; for
                        // example {"company":2,"social":0} shows ic_worker and keeps ic_society
                        // hidden.
                        if (jsonObject.getInt("company")>0){
                            helper.ic_worker.setVisibility(View.VISIBLE);
                        }else {
                            helper.ic_worker.setVisibility(View.INVISIBLE);
                        }

                    }

                    if (jsonObject.has("social")){
                        if (jsonObject.getInt("social")>0){
                            helper.ic_society.setVisibility(View.VISIBLE);
                        }else {
                            helper.ic_society.setVisibility(View.INVISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            // The handler reads getLayoutPosition at tap time instead of capturing a position now,
            // so a row that has moved reports its current index.
            if(mOnItemClickListener!=null){
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v,helper.getLayoutPosition());
                    }
                });
            }

        }

    }

    /**
     * Holds the seven row views, filled by ButterKnife.bind in the constructor; the fields are
     * package-private so the binder class in the same package can assign them.
     */
    public static class  WorkOrderInnerViewHolder extends BaseViewHolder{

        @Bind(R.id.workOrderName)
        TextView workOrderName ;
        @Bind(R.id.workOrderPublisTime)
        TextView workOrderPublisTime ;
        @Bind(R.id.workOrderAddress)
        TextView workOrderAddress ;
        @Bind(R.id.workOrderDistance)
        TextView workOrderDistance ;
        @Bind(R.id.workOrderStatue)
        TextView workOrderStatue ;

        /**
         * Badge icons driven by the company and social keys of extendInfo.
         */
        @Bind(R.id.ic_worker)
        ImageView ic_worker ;
        @Bind(R.id.ic_society)
        ImageView ic_society ;

        public WorkOrderInnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
