package com.lanreno.photoelectric.home.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.lanreno.photoelectric.home.R;

/**
 * Marker over the selected chart value. Its text is written by the CallBack, which receives the
 * entry's x (the index into the chart's list) each time the marker is refreshed.
 */
public class MyMarkerView extends MarkerView {

    public TextView tvContent;
    private CallBack callBack;

    public MyMarkerView(Context context, @LayoutRes int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (callBack != null) {
            callBack.onCallBack(e.getX(), String.valueOf(e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    public interface CallBack {
        /**
         * @param x     the entry's x value
         * @param value the entry's y value as text
         */
        void onCallBack(float x, String value);
    }
}
