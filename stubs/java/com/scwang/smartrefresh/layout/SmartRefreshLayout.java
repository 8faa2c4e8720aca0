// Stand-in for the SmartRefreshLayout view of the SmartRefreshLayout library
// (com.scwang.smartrefresh.layout), which no registry here serves: wraps one scrolling child; a pull
// down at its top asks for a refresh, a pull up at its end asks for more, and a small spinner shows
// until the matching finish call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final ProgressBar indicator;
    private final int touchSlop;
    private final float pullThreshold;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;

    private float downY;
    private int pullDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = 64 * context.getResources().getDisplayMetrics().density;
        indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        updateIndicator();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        updateIndicator();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pullDirection = pullDirectionFor(ev.getY() - downY);
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0)
                    pullDirection = pullDirectionFor(dy);
                if (pullDirection != 0)
                    getContent().setTranslationY(pullDirection * Math.max(pullDirection * dy, 0) / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (pullDirection != 0 && pullDirection * dy >= pullThreshold) {
                    if (pullDirection == PULL_DOWN)
                        startRefresh();
                    else
                        startLoadmore();
                }
                endPull();
                break;
            case MotionEvent.ACTION_CANCEL:
                endPull();
                break;
        }
        return true;
    }

    private int pullDirectionFor(float dy) {
        if (refreshing || loading || Math.abs(dy) <= touchSlop)
            return 0;
        if (dy > 0 && !getContent().canScrollVertically(-1))
            return PULL_DOWN;
        if (dy < 0 && enableLoadmore && !getContent().canScrollVertically(1))
            return PULL_UP;
        return 0;
    }

    private void endPull() {
        pullDirection = 0;
        // The content snaps straight back, where the library animates it back into place.
        getContent().setTranslationY(0);
    }

    private void startRefresh() {
        refreshing = true;
        updateIndicator();
        // With no listener set the spinner stays until finishRefresh or finishLoadmore is called;
        // the library instead finishes a refresh or load-more by itself after a short delay when
        // no listener is set.
        if (refreshListener != null)
            refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        loading = true;
        updateIndicator();
        if (loadmoreListener != null)
            loadmoreListener.onLoadmore(this);
    }

    private void updateIndicator() {
        if (!refreshing && !loading) {
            indicator.setVisibility(GONE);
            return;
        }
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = (refreshing ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(params);
        indicator.setVisibility(VISIBLE);
        bringChildToFront(indicator);
    }

    /**
     * The wrapped list: the one child besides the indicator.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != indicator)
                return getChildAt(i);
        }
        return null;
    }
}
