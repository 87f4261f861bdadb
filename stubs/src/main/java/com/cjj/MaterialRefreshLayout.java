package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Replacement for the cjj MaterialRefreshLayout library (not served): a FrameLayout around one
 * scrolling child. Pulling the child down from its top past the trigger distance starts a refresh
 * (onRefresh); pulling it up from its bottom, when load-more is on, starts loading more
 * (onRefreshLoadMore). The child stays offset until finishRefresh / finishRefreshLoadMore.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float trigger;
    private MaterialRefreshListener listener;
    private boolean loadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean dragging;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 70 * getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        refreshing = false;
        settle(0);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        settle(0);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** True when the drag goes a direction the child can't scroll any further. */
    private boolean canPull(float dy) {
        View child = content();
        if (child == null || refreshing || loadingMore) {
            return false;
        }
        if (dy > 0) {
            return !child.canScrollVertically(-1);
        }
        return loadMore && !child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = Math.abs(dy) > touchSlop && canPull(dy);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (canPull(dy)) {
                    settle(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dy / 2 >= trigger && canPull(dy)) {
                    refreshing = true;
                    settle(trigger);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (-dy / 2 >= trigger && canPull(dy)) {
                    loadingMore = true;
                    settle(-trigger);
                    if (listener != null) {
                        listener.onRefreshLoadMore(this);
                    }
                } else {
                    settle(0);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(refreshing ? trigger : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * This only moves the child with translationY, so the gap stays empty, while the library draws
     * its wave header or footer and a progress circle there.
     */
    private void settle(float offset) {
        View child = content();
        if (child != null) {
            child.setTranslationY(offset);
        }
    }
}
