package com.obbetro.fangyikan.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.obbetro.fangyikan.R;

/**
 * The pull-to-refresh header of the task lists: a line of text telling the pull's state, a
 * spinner while refreshing. After a refresh ends, the result shows for finishShowTime ms before
 * the header returns to its resting text.
 */
public class CustomHeader extends LinearLayout implements IHeaderCallBack {

    private final int finishShowTime;
    private final ProgressBar progressBar;
    private final TextView hintView;
    private final Runnable backToNormal = new Runnable() {
        @Override
        public void run() {
            onStateNormal();
        }
    };

    public CustomHeader(Context context, int finishShowTime) {
        super(context);
        this.finishShowTime = finishShowTime;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        hintView = new TextView(context);
        hintView.setTextColor(getResources().getColor(R.color.home_gray));
        hintView.setPadding(padding, 0, 0, 0);
        addView(hintView);
        onStateNormal();
    }

    @Override
    public void onStateNormal() {
        removeCallbacks(backToNormal);
        progressBar.setVisibility(GONE);
        hintView.setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(GONE);
        hintView.setText("松开刷新");
    }

    @Override
    public void onStateRefreshing() {
        removeCallbacks(backToNormal);
        progressBar.setVisibility(VISIBLE);
        hintView.setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        progressBar.setVisibility(GONE);
        hintView.setText(success ? "刷新完成" : "刷新失败");
        postDelayed(backToNormal, finishShowTime);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
        hintView.setAlpha((float) Math.min(1, headerMovePercent));
    }
}
