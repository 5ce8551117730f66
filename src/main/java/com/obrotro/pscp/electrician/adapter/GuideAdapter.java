/*
 * Builds guide pages for a list-backed view, one page per drawable in list order. Each page is a
 * FrameLayout with its drawable as background. Only the last page gets a button. Tapping that
 * button posts a GUIDE_SKIP message on the EventBus passed in, so whichever screen subscribes to
 * that bus decides what skipping does.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;

import com.obrotro.pscp.electrician.eventbus.EventBusMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 引导页适配器：每页一张背景图，最后一页有“立即体验”按钮，点击发出 GUIDE_SKIP。
 */
public class GuideAdapter extends BaseAdapter {
    private Context context;
    private EventBus eventBus;
    private List<Drawable> datas;

    public GuideAdapter(Context context, EventBus eventBus, List<Drawable> datas) {
        this.context = context;
        this.eventBus = eventBus;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout page = new FrameLayout(context);
        page.setBackground(datas.get(position));
        // With one drawable, position 0 is also the last, so a single-page guide still shows the
        // button; an empty list gives a count of 0 and no pages.
        if (position == datas.size() - 1) {
            Button skip = new Button(context);
            skip.setText("立即体验");
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.GUIDE_SKIP));
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The gap is one eighth of screen height, e.g. a 1920 px tall screen puts the button
            // 240 px above the bottom edge.
            params.bottomMargin = context.getResources().getDisplayMetrics().heightPixels / 8;
            page.addView(skip, params);
        }
        return page;
    }
}
