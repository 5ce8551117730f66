/*
 * Shows a list of image names as pictures and opens a zoom viewer over all of them when one is
 * tapped. The constructor builds mList once, turning every name in datas into the URL that
 * AppConfig.getImgUrl gives with flag false. convert loads each picture with Glide from the URL
 * built with flag true. On a tap it passes the tapped image's flag-false URL, together with mList,
 * to ImageZoom.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrevex.imagezoom.util.ImageZoom;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Adapter
 */
public class CommentIocnAdapter extends BaseQuickAdapter<String, CommentIocnAdapter.CommentIconViewHolder> {
    private Context context;
    /**
     * A copy of the URLs taken at construction; items added to the adapter later are not in it.
     */
    List<String> mList = new ArrayList<>();

    public CommentIocnAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
        // A null or empty datas leaves mList empty.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                mList.add(AppConfig.getImgUrl(datas.get(i), false));
            }
        }

    }

    @Override
    protected CommentIconViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored; every row uses item_comment_icon.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_icon, parent, false);
        return new CommentIconViewHolder(view);
    }

    @Override
    protected void convert(CommentIconViewHolder helper, final String item) {
        // A null or empty name skips both the image load and the click handler.
        if (!TextUtils.isEmpty(item)) {
            Glide.with(context).load(AppConfig.getImgUrl(item, true)).into(helper.commentIcon);

            helper.commentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL built here with flag false has the same form as the mList entries,
                    // so the viewer can find the tapped image among them.
                    ImageZoom.show(context, AppConfig.getImgUrl(item, false), mList);
                }
            });
        }

    }

    /**
     * 自定义ViewHolder
     * */
    public static class CommentIconViewHolder extends BaseViewHolder{
        @Bind(R.id.commentIcon)
        ImageView commentIcon;

        @Bind(R.id.pic_rl)
        RelativeLayout pic_rl;

        public CommentIconViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
