// Stand-in for SmartRefreshLayout's RefreshLayout: the layout handed to refresh listeners, which they tell when the refresh is over.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();
}
