/*
 * Thin wrappers over Glide that load a URL or a drawable resource into an ImageView. The URL path
 * fades the image in by default and can skip the fade; the resource path always uses Glide's
 * default.
 */
package com.evrevex.frame.lllibrary.http;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    /**
     * 加载网络图片，带渐显动画
     */
    public static void load(Context context, String url, ImageView imageView) {
        load(true, context, url, imageView);
    }

    /**
     * 加载网络图片；animate 为 false 时不做渐显（圆形头像等自绘控件用）
     */
    public static void load(boolean animate, Context context, String url, ImageView imageView) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        // Without the animation, Glide sets the loaded image without its fade-in.
        if (!animate) {
            request = request.dontAnimate();
        }
        request.into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void loadLocal(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
