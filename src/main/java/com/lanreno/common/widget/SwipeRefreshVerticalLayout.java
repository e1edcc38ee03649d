/*
 * A SwipeRefreshLayout that stops intercepting a gesture once the finger moves sideways past the
 * touch slop plus 30 px. Such horizontal swipes then reach the children instead of starting a
 * refresh.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 过滤快滑导致的横向滑动事件
 */
public class SwipeRefreshVerticalLayout extends SwipeRefreshLayout {

    private int scaleTouchSlop;
    private float preX;

    public SwipeRefreshVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with a slop of 8 the threshold is 38. Moving from x 100 to 140
                // gives 40, so the event is not intercepted.
                if (Math.abs(ev.getX() - preX) > scaleTouchSlop + 30) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
