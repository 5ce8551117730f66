/*
 * Renders WalletDetails as rows showing the type, the amount prefixed with ¥, and the deal time.
 * Rows whose type equals one fixed literal also show a status label and an arrow, and they become
 * clickable. A click passes the row's layout position to the listener given through
 * setmOnItemClickListener. Every other row hides both views and drops any click handler. The
 * listener must be set before rows are bound, because convert attaches handlers only at bind time.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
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
import com.obrotro.pscp.electrician.bean.WalletDetails;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

public class WalletDetailAdapter extends BaseQuickAdapter<WalletDetails, WalletDetailAdapter.DetailViewHolder> {
    private Context context;
    /**
     * When this is null, convert attaches no click handler to any row.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public WalletDetailAdapter(Context context, List<WalletDetails> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected DetailViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_wallet_detail, parent, false);
        return new DetailViewHolder(inflate);
    }

    @Override
    protected void convert(final DetailViewHolder helper, WalletDetails item) {
        if (item != null) {
            if (item.getType().equals("提现")) {

                helper.imgArrow.setVisibility(View.VISIBLE);
                helper.detailStatue.setVisibility(View.VISIBLE);
                // Maps checkStatus to a label: -1 and 0 each give a fixed label, and 1 chooses by
                // payStatus. For example, checkStatus 1 with payStatus 0 takes the else branch's
                // label. Any other checkStatus sets no text.
                if (-1 == item.getCheckStatus()) {
                    helper.detailStatue.setText("审核失败");
                } else if (item.getCheckStatus() == 0) {
                    helper.detailStatue.setText("审核中");
                } else if (1 == item.getCheckStatus()) {
                    if (item.getPayStatus() == 1) {
                        helper.detailStatue.setText("已打款");
                    } else {
                        helper.detailStatue.setText("审核成功");
                    }

                }
                if (mOnItemClickListener != null) {
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so it gives the row's current
                            // place in the list, not its place when it was bound.
                            mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                        }
                    });
                }
            } else {
                // Non-matching rows hide the status and arrow and clear the click listener,
                // because a recycled view may still carry them from a matching row it showed
                // earlier.
                helper.imgArrow.setVisibility(View.GONE);
                helper.detailStatue.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(null);
            }
            helper.detailType.setText(item.getType());
            helper.detailAmount.setText("¥" + item.getAmount());
            helper.detailDate.setText(item.getDealTime());
        }
    }

    public static class DetailViewHolder extends BaseViewHolder {
        @Bind(R.id.detailType)
        TextView detailType;
        @Bind(R.id.detailAmount)
        TextView detailAmount;
        @Bind(R.id.detailDate)
        TextView detailDate;
        @Bind(R.id.detailStatue)
        TextView detailStatue;
        @Bind(R.id.imgArrow)
        ImageView imgArrow;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
