// 替身：代替 com.scwang.smartrefresh.layout.listener.OnLoadmoreListener（SmartRefreshLayout 的上拉加载监听）。
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
