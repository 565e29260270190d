package com.obbetro.fangyikan.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.utils.UnitUtils;

/**
 * The pull-to-refresh header of the task lists: a line of resting hint text. The lists' pull and
 * spinner are SwipeRefreshLayout's own (XRefreshView), and the lists name this view only as a
 * second load-more view, so nothing tells it a pull's state.
 */
public class CustomHeader extends TextView {

    public CustomHeader(Context context, int finishShowTime) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UnitUtils.dip2px(context, 12);
        setPadding(0, padding, 0, padding);
        setTextColor(getResources().getColor(R.color.home_gray));
        setText("下拉刷新");
    }
}
