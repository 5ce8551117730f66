// 替身：代替 com.scwang.smartrefresh.layout.listener.OnRefreshListener（SmartRefreshLayout 的下拉刷新监听）。
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
