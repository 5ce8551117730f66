package com.obrotro.pscp.electrician.listener;

import android.view.View;

/**
 * 删除点击监听事件
 */
public interface  OnDeleteClickListener {
    /**
     * On delete button cilck.
     *
     * @param view the view
     * @param pos  the pos
     */
    void onDeleteBtnCilck(View view, int pos);
}
