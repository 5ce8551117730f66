/*
 * Shows each CheckProgramBean as a row with its name, an arrow button and a nested vertical list
 * of the people in it. createBaseViewHolder inflates item_checkprogram and adds a divider to the
 * nested list, once per holder. On every bind, convert sets the name and gives the nested list a
 * new vertical layout manager and a new CheckProgramPeopleAdapter over getPerson(). It also wires
 * the arrow to expand or collapse that list.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.CheckProgramBean;

import java.util.List;

/**
 * CheckProgramAdapter
 */
public class CheckProgramAdapter extends BaseQuickAdapter<CheckProgramBean, CheckProgramAdapter.MessageViewHolder> {
    /**
     * Holds only the people adapter created by the latest convert call; each row's nested list
     * keeps its own adapter.
     */
    CheckProgramPeopleAdapter mCheckProgramPeopleAdapter = null;
    private Context context;
    /**
     * The same list that was passed to the base adapter.
     */
    List<CheckProgramBean> mDatas;

    public CheckProgramAdapter(Context context, List<CheckProgramBean> datas) {
        super(datas);
        this.context = context;
        mDatas = datas;
    }

    @Override
    protected MessageViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_checkprogram, parent, false);
        MessageViewHolder holder = new MessageViewHolder(view);
        // Adding the divider here rather than in convert means each holder gets it once. convert
        // runs on every rebind and would add one more divider each time.
        holder.mRecyclerView.addItemDecoration(new RecycleViewDividerForList(context, LinearLayoutManager.HORIZONTAL, false));
        return holder;
    }

    @Override
    protected void convert(final MessageViewHolder helper, final CheckProgramBean checkProgram) {
        if (checkProgram != null) {
            helper.mNameTv.setText("" + checkProgram.getName());

            // A new layout manager and adapter are made on every bind, so a recycled row shows the
            // people of its current item.
            helper.mRecyclerView.setVerticalScrollBarEnabled(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            helper.mRecyclerView.setLayoutManager(linearLayoutManager);
            mCheckProgramPeopleAdapter = new CheckProgramPeopleAdapter(context, checkProgram.getPerson());
            helper.mRecyclerView.setAdapter(mCheckProgramPeopleAdapter);
            // The tag holds the arrow's state: 0 means collapsed and 1 means expanded. Every bind
            // resets it to 0.
            helper.mArrowImg.setTag(0);
            helper.mArrowImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is stored as an Integer, so String.valueOf turns 0 into "0". A tap
                    // at 0 shows the list with the up arrow and sets the tag to 1. A tap at 1
                    // hides the list (GONE) with the down arrow and sets it to 0.
                    if ("0".equals(String.valueOf(helper.mArrowImg.getTag()))) {
                        helper.mArrowImg.setTag(1);
                        helper.mArrowImg.setBackgroundResource(R.drawable.arrow_up);
                        helper.mRecyclerView.setVisibility(View.VISIBLE);
                    } else if ("1".equals(String.valueOf(helper.mArrowImg.getTag()))) {
                        helper.mArrowImg.setTag(0);
                        helper.mArrowImg.setBackgroundResource(R.drawable.arrow_down);
                        helper.mRecyclerView.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    public static class MessageViewHolder extends BaseViewHolder {
        @Bind(R.id.name_tv)
        TextView mNameTv;
        @Bind(R.id.arrow_img)
        ImageView mArrowImg;

        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
