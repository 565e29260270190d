// Replacement of XRefreshView's IHeaderCallBack, written from the app's callers
package com.andview.refreshview.callback;

/**
 * What XRefreshView tells its header view:
 * onStateNormal() when the header rests or is pulled less than its height,
 * onStateReady() when pulled past its height (releasing now refreshes),
 * onStateRefreshing() when a refresh starts (pull released or startRefresh()),
 * onStateFinish(success) when stopRefresh() ends it (the header stays for the pinned time),
 * onHeaderMove(percent, offsetY) on every move of a pull, percent = offsetY / header height.
 */
public interface IHeaderCallBack {
    void onStateNormal();

    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    void onHeaderMove(double headerMovePercent, int offsetY);
}
