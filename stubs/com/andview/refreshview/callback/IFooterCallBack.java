// Replacement of XRefreshView's IFooterCallBack, written from the app's callers
package com.andview.refreshview.callback;

/**
 * What XRefreshView tells the load-more view that BaseRecyclerAdapter.setCustomLoadMoreView got:
 * onStateReady() when the list is pulled up past the load threshold (releasing now loads),
 * onStateRefreshing() when a load-more starts (end of the list reached or pull released),
 * onStateFinish(success) when stopLoadMore() ends it.
 */
public interface IFooterCallBack {
    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);
}
