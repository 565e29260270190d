/*
 * Builds a centred row of a small spinner and a grey hint, then switches both as the load-more
 * callbacks arrive. Ready hides the spinner and asks the user to release, refreshing shows the
 * spinner, and finish hides it and shows either the idle pull-up hint or the failure text.
 */
package com.obbetro.fangyikan.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.utils.UnitUtils;

/**
 * The "load more" row at the end of the task lists: a spinner while a page loads, and a line of
 * text telling the state.
 */
public class CustomFooterView extends LinearLayout implements IFooterCallBack {

    private final ProgressBar progressBar;
    private final TextView hintView;

    public CustomFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = UnitUtils.dip2px(context, 12);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = UnitUtils.dip2px(context, 20);
        addView(progressBar, new LayoutParams(size, size));
        hintView = new TextView(context);
        hintView.setTextColor(getResources().getColor(R.color.home_gray));
        // The text's left padding reuses the vertical padding value as the gap after the spinner.
        hintView.setPadding(padding, 0, 0, 0);
        addView(hintView);
        // Ends in the successful finished state, so a new footer shows the idle pull-up hint with
        // the spinner hidden before any callback arrives.
        onStateFinish(true);
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(GONE);
        hintView.setText("松开加载更多");
    }

    @Override
    public void onStateRefreshing() {
        progressBar.setVisibility(VISIBLE);
        hintView.setText("正在加载...");
    }

    @Override
    public void onStateFinish(boolean success) {
        progressBar.setVisibility(GONE);
        hintView.setText(success ? "上拉加载更多" : "加载失败");
    }
}
