/*
 * Turns a list of Company items into item_bindcompany rows, writing each company's name into the
 * row. Row taps go to an optional OnItemClickListener with the holder's layout position, read at
 * tap time; only rows bound after the listener is set get a tap handler.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.Company;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

public class MyHistroyCompanyAdapter extends BaseQuickAdapter<Company, MyHistroyCompanyAdapter.OrderManagerAdapterViewHolder> {

    /**
     * Optional; when it is null at bind time, no tap handler is attached to the row.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context  context;


    public MyHistroyCompanyAdapter(Context context,List<Company> datas) {
        super(datas);
        this.context=context;
    }


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected OrderManagerAdapterViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // layoutResId is ignored; every row uses item_bindcompany, inflated unattached so the
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_bindcompany, parent, false);
        return new OrderManagerAdapterViewHolder(view);
    }

    @Override
    protected void convert(final OrderManagerAdapterViewHolder helper, Company item) {

        if(item!=null){

            helper.mCompanyNameTv.setText(item.getName());

            // getLayoutPosition is read when the row is tapped, so a row that has moved reports
            // its current index.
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
     * Holds the name and status text views, filled by ButterKnife.bind in the constructor.
     */
    public static class OrderManagerAdapterViewHolder extends BaseViewHolder{

        @Bind(R.id.company_name_tv)
        TextView mCompanyNameTv;
        @Bind(R.id.company_statu_tv)
        TextView mCompanyStatuTv ;

        public OrderManagerAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
