/*
 * Lists banks by name, one item_bankinfo row per BankBean, and reports a tap on a row to an
 * optional listener along with the row's current position. createBaseViewHolder inflates the row
 * and the holder binds its two views. convert then sets the name text and, if a listener has been
 * set, attaches a click handler to itemL.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.BankBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

/**
 * 自定义Adapter
 */
public class BankInfoAdapter extends BaseQuickAdapter<BankBean, BankInfoAdapter.BankCardViewHolder> {
    private Context context;
    /**
     * 定义成员变量
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 设置事件结果回掉
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Read in convert, so only rows bound after this call get the click handler.
        this.onItemClickListener = onItemClickListener;
    }


    public BankInfoAdapter(Context context, List<BankBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    protected BankCardViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored; every row uses item_bankinfo.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bankinfo, parent, false);

        return new BankCardViewHolder(view, context);
    }

    @Override
    protected void convert(final BankCardViewHolder helper, BankBean item) {
        // Joining the name to an empty string makes a null name show as the text "null" instead of
        // failing.
        helper.bankName.setText(""+item.getName());
        if (item != null) {
            if (onItemClickListener != null) {
                helper.itemL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so it matches the row's
                        // current place in the layout.
                        onItemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                });
            }
        }
    }


    public class BankCardViewHolder extends BaseViewHolder {
        @Bind(R.id.bankName)
        TextView bankName;
        @Bind(R.id.itemL)
        LinearLayout itemL;

        public BankCardViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
