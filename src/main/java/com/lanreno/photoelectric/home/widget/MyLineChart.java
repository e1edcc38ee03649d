/*
 * A LineChart that, on each ACTION_MOVE, tells its parents not to intercept the touch, so drags
 * stay with the chart inside scrolling containers; all other handling is the chart's own.
 */
package com.lanreno.photoelectric.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The flag reaches every ancestor and stays on for the gesture; ViewGroup clears it
            // again on the next ACTION_DOWN.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
