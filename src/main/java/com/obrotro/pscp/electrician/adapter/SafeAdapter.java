/*
 * Shows a list of strings, one per row, in the content_tv text view of the item_safe layout.
 * BaseQuickAdapter calls createBaseViewHolder to build each row holder. The holder's constructor
 * binds the text view through ButterKnife, and convert then fills it with that row's string.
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

public class SafeAdapter extends BaseQuickAdapter<String,SafeAdapter.MessageViewHolder> {
    private Context context ;
    /**
     * The same list object that is handed to the superclass constructor.
     */
    List<String> mDatas;
    public SafeAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
        this.mDatas = data;
    }
    @Override
    protected MessageViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_safe, parent, false);
        return new MessageViewHolder(inflate);
    }

    @Override
    protected void convert(MessageViewHolder helper, String item) {
        // A null item skips setText, so the view keeps whatever text it last showed; the "" +
        // concatenation makes a String for setText.
        if (item != null) {
            helper.content_tv.setText("" +item);
        }
    }

    public static class MessageViewHolder extends BaseViewHolder {
        @Bind(R.id.content_tv)
        TextView content_tv;
        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
