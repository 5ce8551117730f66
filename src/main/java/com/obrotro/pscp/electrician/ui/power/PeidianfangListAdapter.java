/*
 * Shows distribution rooms in a list where a click leaves at most one row chosen.
 * createBaseViewHolder inflates each row, and the holder binds its views through Butter Knife.
 * convert draws the checkbox icon from the room's own checked flag and installs a click handler on
 * the row. A click clears every room's flag and every position in mSelectedPositions, flips only
 * the clicked row, then redraws the whole list so the other rows lose their checked icon.
 * getSelectedPositions exposes the position map to callers.
 */
package com.obrotro.pscp.electrician.ui.power;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.power.m.DistributionRooms;

import java.util.List;

/**
 *
 * 配电房列表adapter
 */
public class PeidianfangListAdapter extends BaseQuickAdapter<DistributionRooms,PeidianfangListAdapter.OrderManagerAdapterViewHolder> {

    /**
     * Maps position to chosen state; it is kept alongside each room's checked flag and updated in
     * the same click handler.
     */
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public PeidianfangListAdapter(Context context,List<DistributionRooms> peidianfangBeanList) {
        super(peidianfangBeanList);
        this.context = context;
        //初始化所有开关全部关闭
        for (int i = 0; i < peidianfangBeanList.size(); i++) {
            // Marks every position of the initial list as unchosen, so the map starts with one
            // false entry per room.
            setItemChecked(i, false);
        }
    }

    private void setItemChecked(int position,boolean isChecked){
        mSelectedPositions.put(position,isChecked);
    }

    /**
     * SparseBooleanArray.get returns false for a position that was never put, so an unknown
     * position reads as unchosen.
     */
    private boolean isItemChecked(int position){
        return mSelectedPositions.get(position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected OrderManagerAdapterViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_peidianfang,parent,false);
        return new OrderManagerAdapterViewHolder(itemView,context);
    }

    /**
     * Called for each bound row. The icon comes from item.isChecked(), not from
     * mSelectedPositions, so the room objects decide what is shown after notifyDataSetChanged.
     */
    @Override
    protected void convert(final OrderManagerAdapterViewHolder helper, final DistributionRooms item) {
        if (item.isChecked()) {
            helper.mCkbChoose.setBackgroundResource(R.drawable.ic_ckb_checked);
        } else {
            helper.mCkbChoose.setBackgroundResource(R.drawable.ic_ckb_normal);
        }
        if (item != null) {
            helper.mPeidifangNameTv.setText(item.getName());
            helper.mPeidianfangRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the clicked row's state before everything is cleared, since the clear
                    // below would otherwise always make it false.
                    boolean nowStatue = isItemChecked(helper.getLayoutPosition());

                    // Clears both stores of selection state for all rooms so that only the clicked
                    // row can end up chosen.
                    for (DistributionRooms itemT : getData()) {
                        itemT.setChecked(false);
                    }
                    //设置所有开关状态关闭
                    for (int i = 0; i< getData().size(); i++) {
                        setItemChecked(i, false);
                    }

                    if (nowStatue) {
                        helper.mCkbChoose.setBackgroundResource(R.drawable.ic_ckb_normal);
                    } else {
                        helper.mCkbChoose.setBackgroundResource(R.drawable.ic_ckb_checked);
                    }

                    // Toggles the clicked row: with rooms A, B and C and B chosen, clicking B
                    // leaves none chosen, while clicking C clears B and chooses C.
                    setItemChecked(helper.getLayoutPosition(), !nowStatue);

                    // Keeps the room's own flag in step with the position map; convert reads this
                    // flag when the rows are redrawn.
                    item.setChecked(nowStatue ? false : true);
                    //刷新界面
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Row holder whose three view fields are filled by Butter Knife in the constructor; the
     * context argument is not stored.
     */
    public class OrderManagerAdapterViewHolder extends BaseViewHolder {
        @Bind(R.id.peidianfang_rl)
        RelativeLayout mPeidianfangRL;
        @Bind(R.id.ckb_choose)
        ImageView mCkbChoose;
        @Bind(R.id.peidifang_name_tv)
        TextView mPeidifangNameTv;


        public OrderManagerAdapterViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Returns the adapter's own map rather than a copy, so changes a caller makes show up in the
     * adapter.
     */
    public SparseBooleanArray getSelectedPositions(){
        return mSelectedPositions;
    }

}
