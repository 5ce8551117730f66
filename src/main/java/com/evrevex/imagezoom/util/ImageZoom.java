/*
 * Opens a full-screen black Dialog holding a ViewPager of ZoomImageViews over a copy of the URL
 * list, starting at the page for the given url. A bottom-centred label such as 2/5 is shown only
 * when there is more than one image. Each page is built when the pager asks for it and loads its
 * URL through ImageLoader. A single tap on any page closes the dialog.
 */
package com.evrevex.imagezoom.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrevex.frame.lllibrary.http.ImageLoader;
import com.evrevex.imagezoom.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看大图：可左右翻页、双指缩放、双击放大/还原，单击关闭
 */
public class ImageZoom {

    /**
     * 查看一张图片
     */
    public static void show(Context context, String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        // Goes through the list form with a one-item list, so the position label stays hidden.
        show(context, url, urls);
    }

    /**
     * 查看一组图片，从 url 所在的那张开始
     */
    public static void show(Context context, String url, List<String> urls) {
        // A private copy, so later changes to the caller's list cannot change the pager's count.
        final List<String> list = new ArrayList<>();
        if (urls != null) {
            list.addAll(urls);
        }
        if (list.isEmpty()) {
            list.add(url);
        }
        // Picks the first matching page: urls [a, b, c] with url b gives index 1 and label 2/3; an
        // unknown url starts at 0, and a null or empty list becomes [url].
        int index = list.indexOf(url);
        if (index < 0) {
            index = 0;
        }

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indexText = new TextView(context);
        indexText.setTextColor(Color.WHITE);
        indexText.setPadding(0, 0, 0, 40);
        root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view for every page; destroyItem removes it when the pager drops the page,
                // and isViewFromObject relies on that view being the returned key.
                ZoomImageView imageView = new ZoomImageView(container.getContext());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoader.load(container.getContext(), list.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexText.setText((position + 1) + "/" + list.size());
            }
        });
        pager.setCurrentItem(index);
        // Sets the label for the starting page directly: with index 0 the pager is already on that
        // page, so onPageSelected is not called.
        indexText.setText((index + 1) + "/" + list.size());
        indexText.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);

        dialog.setContentView(root);
        dialog.show();
    }
}
