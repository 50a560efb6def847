// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (only 2.x is served, in another package): what a listener may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishLoadMore();
}
