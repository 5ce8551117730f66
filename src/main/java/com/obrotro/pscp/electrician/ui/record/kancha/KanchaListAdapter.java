/*
 * Adapts survey records to list rows, each showing the date, the work content and a three-column
 * grid of attachments. BaseQuickAdapter calls createBaseViewHolder, which inflates the row layout
 * and binds its views, and then convert, which fills a row from one record. Row taps go to the
 * listener set through setmOnItemClickListener, along with the row's layout position.
 */
package com.obrotro.pscp.electrician.ui.record.kancha;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import com.obrotro.pscp.electrician.adapter.WorkLogFilesAdapter;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.SurveyDetails;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class KanchaListAdapter extends BaseQuickAdapter<SurveyDetails, com.obrotro.pscp.electrician.ui.record.kancha.KanchaListAdapter.OrderManagerAdapterViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public KanchaListAdapter(Context context, List<SurveyDetails> datas) {
        super(datas);
        this.context = context;
    }
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    protected OrderManagerAdapterViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kanchalist, parent, false);
        return new OrderManagerAdapterViewHolder(view, context);
    }

    @Override
    protected void convert(final OrderManagerAdapterViewHolder helper, SurveyDetails item) {
        if (item != null) {
            helper.mContentTv.setText(item.getWorkContent());
            helper.mTimeTv.setText(item.getWorkDate());
            // A new grid manager is made for each bind, since a RecyclerView's layout manager
            // cannot be attached to more than one row's list.
            mLayoutManager = new GridLayoutManager(context, 3, OrientationHelper.VERTICAL, false);
            helper.mIdRecyclerview.setLayoutManager(mLayoutManager);
            if(item.getAttachmentList()!=null&&item.getAttachmentList().size()!=0){
                final List<String> picUrl=new ArrayList<>();
                for (int i=0;i<item.getAttachmentList().size();i++){
                    // The grid receives the raw fid values, not URLs built from them.
                    picUrl.add(item.getAttachmentList().get(i).getFid());
                }
                helper.mIdRecyclerview.setVisibility(View.VISIBLE);
                mWorkLogFilesAdapter = new WorkLogFilesAdapter(context,picUrl );
                helper.mIdRecyclerview.setAdapter(mWorkLogFilesAdapter);


            }else {
                // Hiding the grid when there are no attachments also covers a recycled row that
                // was previously showing another record's images.
                helper.mIdRecyclerview.setVisibility(View.GONE);
            }
            helper.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes taps do nothing; getLayoutPosition is read at tap
                    // time, so the position reflects the row's current place.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                }
            });
         }
    }
    public class OrderManagerAdapterViewHolder extends BaseViewHolder {
        @Bind(R.id.time_tv)
        TextView mTimeTv;
        @Bind(R.id.content_tv)
        TextView mContentTv;
        @Bind(R.id.id_recyclerview)
        RecyclerView mIdRecyclerview;
        @Bind(R.id.root_rl)
        LinearLayout mRoot;

        public OrderManagerAdapterViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * These fields hold only the instances made for the most recently bound row.
     */
    private GridLayoutManager mLayoutManager;
    private WorkLogFilesAdapter mWorkLogFilesAdapter;
}
