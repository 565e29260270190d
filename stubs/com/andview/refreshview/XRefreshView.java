// Replacement of XRefreshView's XRefreshView, written from the app's callers
package com.andview.refreshview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * A pull-to-refresh and load-more container around one child list (a RecyclerView, or a view
 * holding one). The pull and its spinner are SwipeRefreshLayout's: a pull past its distance, or
 * {@link #startRefresh()}, calls the listener's onRefresh() and onRefresh(isPullDown) (and a
 * SwipeRefreshLayout.OnRefreshListener set on it). Load-more calls onLoadMore(false) when, with
 * auto load-more, the list is scrolled down to its last row, or when the list, already at its
 * end, is pulled up by more than the touch slop and let go (the footer is told it is ready
 * while pulled). The listener is called on the main thread, after the current message when
 * started by startRefresh(). The empty view, once set, replaces the list while its adapter has
 * no items.
 */
public class XRefreshView extends SwipeRefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View circle;
    private final int touchSlop;
    private XRefreshViewListener listener;
    private OnRefreshListener refreshListener;
    private View emptyView;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private int pinnedTime;
    private boolean refreshPending;
    private boolean hidePending;
    private boolean loadingMore;
    private boolean touching;
    private boolean footerReady;
    private float downY;
    private RecyclerView watchedList;
    private RecyclerView.Adapter<?> watchedAdapter;

    private final Runnable hideSpinner = new Runnable() {
        @Override
        public void run() {
            hidePending = false;
            setRefreshing(false);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView list, int dx, int dy) {
            if (dy > 0 && autoLoadMore && canLoadMore() && list.getChildCount() > 0
                    && list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1))
                    >= list.getAdapter().getItemCount() - 1) {
                beginLoadMore();
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle = getChildAt(0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        /** Not called: the pull and its spinner are SwipeRefreshLayout's, and no caller follows them. */
        void onRelease(float direction);

        /** Not called, as onRelease. */
        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /**
     * Kept beside the XRefreshViewListener: both hear a refresh, called by this view when a pull
     * is released into refreshing (not by SwipeRefreshLayout at the end of its spinner animation).
     */
    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** How long, in ms, the spinner stays after stopRefresh(). */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /** Changes nothing: the pull, being vertical, always leaves horizontal moves to the list. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
    }

    /** Changes nothing: the spinner is drawn over the list, which never moves. */
    public void setPinnedContent(boolean pinnedContent) {
    }

    public void setEmptyView(int layoutId) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        emptyView.setVisibility(GONE);
        addView(emptyView);
    }

    public View getEmptyView() {
        return emptyView;
    }

    /** Starts a refresh as if the user had pulled; the listeners are called after the current message. */
    public void startRefresh() {
        if (refreshing() || refreshPending || loadingMore) {
            return;
        }
        refreshPending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshPending = false;
                if (!refreshing() && !loadingMore) {
                    handler.removeCallbacks(hideSpinner);
                    hidePending = false;
                    setRefreshing(true);
                    notifyRefresh(false);
                }
            }
        });
    }

    public void stopRefresh() {
        if (!refreshing()) {
            return;
        }
        hidePending = true;
        handler.postDelayed(hideSpinner, pinnedTime);
        updateEmptyView();
    }

    public void stopLoadMore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.onStateFinish(true);
        }
        updateEmptyView();
    }

    /** Refreshing, not counting the pinned time after stopRefresh(). */
    private boolean refreshing() {
        return isRefreshing() && !hidePending;
    }

    private void notifyRefresh(boolean pullDown) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(pullDown);
        }
    }

    private void beginLoadMore() {
        loadingMore = true;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.onStateRefreshing();
        }
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    private boolean canLoadMore() {
        return pullLoadEnable && !refreshing() && !loadingMore && itemCount() > 0;
    }

    /**
     * Tells the listeners when a pull (SwipeRefreshLayout's) is let go into refreshing, and
     * watches for a pull up at the list's end.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                downY = ev.getY();
                footerReady = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching && !footerReady && pullingUp(ev)) {
                    footerReady = true;
                    IFooterCallBack footer = footer();
                    if (footer != null) {
                        footer.onStateReady();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (!wasRefreshing && isRefreshing()) {
                    notifyRefresh(true);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullingUp(ev)) {
                    beginLoadMore();
                }
                break;
            default:
                break;
        }
        return handled;
    }

    /** An upward move past the touch slop while the list is at its end and may load more. */
    private boolean pullingUp(MotionEvent ev) {
        return downY - ev.getY() > touchSlop && canLoadMore() && !target().canScrollVertically(1);
    }

    @Override
    public boolean canChildScrollUp() {
        return target().canScrollVertically(-1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (emptyView != null) {
            emptyView.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (emptyView != null) {
            emptyView.layout(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(),
                    getMeasuredHeight() - getPaddingBottom());
        }
        watchList();
    }

    /** The child list as laid out: the first child that is neither the spinner nor the empty view. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != circle && child != emptyView) {
                return child;
            }
        }
        return null;
    }

    /** What the finger moves: the empty view while shown, else the list (or the child holding it). */
    private View target() {
        if (emptyView != null && emptyView.getVisibility() == VISIBLE) {
            return emptyView;
        }
        RecyclerView list = watchList();
        View content = content();
        return list != null ? list : content != null ? content : this;
    }

    private RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Follows the list's scrolling and its adapter's changes, whichever list and adapter are current. */
    private RecyclerView watchList() {
        RecyclerView list = findList(content());
        if (list != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(scrollListener);
            }
            if (list != null) {
                list.addOnScrollListener(scrollListener);
            }
            watchedList = list;
        }
        RecyclerView.Adapter<?> adapter = list == null ? null : list.getAdapter();
        if (adapter != watchedAdapter) {
            if (watchedAdapter != null) {
                watchedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
            watchedAdapter = adapter;
        }
        return list;
    }

    /** The list's item count without the footer row, or -1 when there is no list adapter. */
    private int itemCount() {
        RecyclerView list = watchList();
        if (list == null || list.getAdapter() == null) {
            return -1;
        }
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseRecyclerAdapter
                ? ((BaseRecyclerAdapter<?>) adapter).getAdapterItemCount() : adapter.getItemCount();
    }

    private IFooterCallBack footer() {
        RecyclerView list = watchList();
        if (list != null && list.getAdapter() instanceof BaseRecyclerAdapter) {
            View view = ((BaseRecyclerAdapter<?>) list.getAdapter()).getCustomLoadMoreView();
            if (view instanceof IFooterCallBack) {
                return (IFooterCallBack) view;
            }
        }
        return null;
    }

    private void updateEmptyView() {
        View content = content();
        if (emptyView == null || content == null) {
            return;
        }
        boolean empty = itemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        content.setVisibility(empty ? GONE : VISIBLE);
    }
}
