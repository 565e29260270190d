package com.obbetro.fangyikan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.andview.refreshview.XRefreshView;

/**
 * The pull-to-refresh container of activity_have_cancel. It is a SwipeRefreshLayout through
 * XRefreshView, so the one layout serves the screens that bind it as either.
 */
public class CustomSwipeToRefresh extends XRefreshView {
    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
