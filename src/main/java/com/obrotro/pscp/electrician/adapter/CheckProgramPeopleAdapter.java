/*
 * Shows a list of person names as plain text rows. createBaseViewHolder inflates
 * item_checkprogram_people for every row, the holder binds name_tv, and convert writes each name
 * into it. CheckProgramAdapter creates one of these for each row's nested people list.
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

import java.util.List;

/**
 * CheckProgramPeopleAdapter
 */
public class CheckProgramPeopleAdapter extends BaseQuickAdapter<String, CheckProgramPeopleAdapter.MessageViewHolder> {
    private Context context;
    List<String> mDatas;

    public CheckProgramPeopleAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
        mDatas = datas;
    }

    @Override
    protected MessageViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored; every row uses item_checkprogram_people.
        View view = LayoutInflater.from(context).inflate(R.layout.item_checkprogram_people, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    protected void convert(MessageViewHolder helper, String name) {
        // A null name leaves the row's text as it was, which on a recycled holder is the previous
        // name.
        if (name != null) {
            helper.name_tv.setText("" + name);
        }
    }

    public static class MessageViewHolder extends BaseViewHolder {
        @Bind(R.id.name_tv)
        TextView name_tv;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
