/* Stand-in for the maker's base library (sibase4), which no registry serves: a view whose content is refreshed
 * by dragging past its start (pull down) or past its end (pull up). */
package com.neusoft.sibase4.ui.view.pull2fresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int MIN_PULL = 20;

    private final V refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<V> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    public V getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<V> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && pullDirection(event.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            return true;
        case MotionEvent.ACTION_UP:
            int direction = pullDirection(event.getY() - downY);
            if (direction != 0 && !refreshing && listener != null) {
                refreshing = true;
                if (direction > 0) {
                    listener.onPullDownToRefresh(this);
                } else {
                    listener.onPullUpToRefresh(this);
                }
            }
            return true;
        default:
            return true;
        }
    }

    /** 1 for a pull down at the start, -1 for a pull up at the end, 0 for neither or a mode that forbids it. */
    private int pullDirection(float dy) {
        if (dy > MIN_PULL && !refreshableView.canScrollVertically(-1)
                && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)) {
            return 1;
        }
        if (dy < -MIN_PULL && !refreshableView.canScrollVertically(1)
                && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)) {
            return -1;
        }
        return 0;
    }
}
