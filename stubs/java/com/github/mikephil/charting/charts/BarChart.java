// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls;
// written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** Draws each entry as a bar of the data's bar width centered on its x, from 0 to its value. */
public class BarChart extends Chart<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return getData();
    }

    /** Draws a grey full-height shadow behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Writes values above the bars rather than inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * Places the i-th entry of every data set side by side in group i, groups starting at fromX
     * and each as wide as {@link BarData#getGroupWidth}.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        BarData data = getBarData();
        int groups = 0;
        for (BarDataSet set : data.getDataSets()) {
            groups = Math.max(groups, set.getEntries().size());
        }
        float barWidth = data.getBarWidth();
        float groupWidth = data.getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2;
            for (BarDataSet set : data.getDataSets()) {
                x += barSpace / 2;
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(x + barWidth / 2);
                }
                x += barWidth + barSpace / 2;
            }
        }
        invalidate();
    }

    @Override
    protected float[] dataXRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (BarDataSet set : getData().getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        float half = getData().getBarWidth() / 2;
        return min > max ? new float[]{0, 1} : new float[]{min - half, max + half};
    }

    @Override
    protected void drawData(Canvas canvas, float phaseY) {
        float half = getData().getBarWidth() / 2;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : getData().getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (BarEntry e : entries) {
                float left = toPxX(e.getX() - half);
                float right = toPxX(e.getX() + half);
                if (right < content.left || left > content.right) continue;
                if (drawBarShadow) {
                    paint.setColor(0xFFE8E8E8);
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float value = e.getY() * phaseY;
                float top = toPxY(Math.max(value, 0));
                float bottom = toPxY(Math.min(value, 0));
                paint.setColor(set.getColor());
                canvas.drawRect(left, top, right, bottom, paint);
                drawValue(canvas, set, e, (left + right) / 2, drawValueAboveBar ? top : top + dp(14));
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }

    /** The bar under the touch if there is one, else the nearest value. */
    @Override
    protected Highlight highlightAt(float px, float py) {
        float half = getData().getBarWidth() / 2;
        int index = 0;
        for (BarDataSet set : getData().getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                if (px >= toPxX(e.getX() - half) && px <= toPxX(e.getX() + half)) {
                    return new Highlight(e.getX(), e.getY(), index);
                }
            }
            index++;
        }
        return super.highlightAt(px, py);
    }
}
