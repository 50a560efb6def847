// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (only 2.x is served): told when the list is pulled past its end.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
