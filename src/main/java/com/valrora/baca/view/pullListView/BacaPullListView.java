/*
 * A ListView that puts a hidden spinner in a header row above the items and another in a footer
 * row below them, and turns touches into calls on a PullListViewListener. A downward drag taken
 * while the top row is in view starts a refresh when pull refresh is enabled, and a release with
 * the last row in view asks for more. The refreshing flag is shared by the touch code and the
 * show/stop methods. It keeps one drag from firing a second refresh until the owner calls one of
 * the stop methods.
 */
package com.valrora.baca.view.pullListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list with a refresh spinner above the rows and a loading spinner below them. Pulling the top
 * of the list down starts a refresh when pull refresh is enabled; releasing at the last row asks
 * for more.
 */
public class BacaPullListView extends ListView {
    /**
     * Converted to pixels on each move using the screen density: at density 2 the finger must
     * travel more than 128 px below where it went down.
     */
    private static final int PULL_DISTANCE_DP = 64;

    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;
    private PullListViewListener listener;
    private boolean pullRefreshEnable;
    private boolean refreshing;
    /**
     * A value of -1 means no press has been recorded; moves are ignored until ACTION_DOWN stores a
     * real position, and ACTION_UP puts -1 back.
     */
    private float downY = -1;

    public BacaPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerProgress = new ProgressBar(context);
        footerProgress = new ProgressBar(context);
        // Adding the spinner frames as unselectable header and footer rows makes them adapter
        // positions 0 and getCount() - 1, which isAtTop and the load-more check rely on.
        addHeaderView(wrap(headerProgress), null, false);
        addFooterView(wrap(footerProgress), null, false);
    }

    private View wrap(ProgressBar progress) {
        FrameLayout frame = new FrameLayout(getContext());
        // Both spinners start hidden, so the header and footer rows take no visible space until a
        // refresh or a load shows them.
        progress.setVisibility(View.GONE);
        frame.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    public void setBacaOnListViewListener(PullListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /**
     * Shows the refresh spinner and asks the listener, if any, to refresh.
     */
    public void startRefresh() {
        showLoading();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void startRefreshing() {
        startRefresh();
    }

    /**
     * Shows the refresh spinner only.
     */
    public void showLoading() {
        // Setting refreshing here, not only in startRefresh, also blocks pull refreshes while a
        // load the owner started in code is running.
        refreshing = true;
        headerProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Ends any loading: both spinners go away.
     */
    public void stopRefreshing() {
        refreshing = false;
        headerProgress.setVisibility(View.GONE);
        footerProgress.setVisibility(View.GONE);
    }

    public void finishRefresh() {
        stopRefreshing();
    }

    public void showLoadingFooter() {
        footerProgress.setVisibility(View.VISIBLE);
    }

    public void finishLoading() {
        stopRefreshing();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float pullPx = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                // All five conditions must hold: enabled, not already refreshing, a recorded
                // press, a drag past the threshold, and the list at its top. Because refreshing
                // turns true at once, the later moves of the same drag do nothing.
                if (pullRefreshEnable && !refreshing && downY >= 0 && ev.getY() - downY > pullPx && isAtTop()) {
                    startRefresh();
                }
                break;
            case MotionEvent.ACTION_UP:
                downY = -1;
                // getCount() counts the header and footer too, so with 10 items it is 12 and the
                // check passes once position 11, the footer, is on screen. Every such release
                // calls onLoadMore again, so the listener must handle repeats.
                if (listener != null && getCount() > 0 && getLastVisiblePosition() >= getCount() - 1) {
                    listener.onLoadMore();
                }
                break;
        }
        // The event always goes on to ListView, so normal scrolling and clicks keep working
        // alongside the pull checks.
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        // Position 0 is the header frame, and a top of 0 or more means it is not scrolled partly
        // off screen. With no children laid out yet, the list counts as at its top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }
}
