// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout
// (the type the refresh and load-more listeners receive).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);
}
