/*
 * Puts a thin horizontal progress bar across the top of a WebView and drives it from the load
 * progress reported to its WebChromeClient. Any value below 100 shows and updates the bar, and 100
 * hides it.
 */
package com.obrotro.pscp.electrician.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView，加载完成后进度条隐藏
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's LayoutParams take a width, a height and an x, y position, so the bar is pinned
        // at the top-left and is 3 dp tall.
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressbar);
        // Setting a different WebChromeClient later replaces this one, and the bar stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    // A new load after a finished one brings the hidden bar back.
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
