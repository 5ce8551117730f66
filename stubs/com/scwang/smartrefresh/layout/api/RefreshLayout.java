// 替身：代替 com.scwang.smartrefresh.layout.api.RefreshLayout（SmartRefreshLayout 的接口）。
// 只含本项目调用的成员。
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** 像用户下拉一样开始刷新，随后调用刷新监听 */
    boolean autoRefresh();

    /** 像用户上拉到底一样开始加载更多，随后调用加载监听 */
    boolean autoLoadmore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    /** 结束加载并记下“没有更多数据”，之后不再触发加载更多 */
    RefreshLayout finishLoadmoreWithNoMoreData();

    RefreshLayout resetNoMoreData();
}
