/*
 * Click callback for list-style controls that reports both the clicked view and its position.
 */
package com.evrevex.takephoto;

import android.view.View;

/**
 * 控件的ClickListener
 *
 */
public interface OnItemClickListener {
    public void onItemClick(View v, int position);
}
