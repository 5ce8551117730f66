package com.obrotro.pscp.electrician.listener;

import android.view.View;

/**
 *  列表条目点击监听器
 */
public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param v   the v
         * @param pos the pos
         */
        void onItemClick(View v, int pos);
}
