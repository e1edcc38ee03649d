// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls;
// written from the app's callers.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Locale;

/**
 * A chart on a Canvas: the left axis and the bottom x axis with their labels, the data drawn by
 * the subclass, and the marker over a tapped value. A tap selects the nearest value (reported to
 * the listener); a horizontal drag pans when more x range exists than is shown. Zoom settings are
 * kept but this stand-in does not zoom.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Only stored; nothing here draws a right axis, whereas MPAndroidChart draws one by default
     * unless it is disabled.
     */
    private final YAxis axisRight = new YAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    private T data;
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private Highlight highlighted;
    private Entry highlightedEntry;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    /**
     * Only stored and read back. A drag here moves the view only while the finger moves, with no
     * fling after release. MPAndroidChart keeps scrolling after release and slows by this factor.
     */
    private float dragDecelerationFrictionCoef = 0.9f;
    private float visibleXRangeMaximum;
    private float viewMinX = -Float.MAX_VALUE;
    private float phaseY = 1f;
    private float downX;
    private float downY;
    private boolean dragging;
    // The x and y ranges of the last drawing.
    protected float xMin, xMax, visibleRange, yMin, yMax;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Draws the data sets inside {@link #content}, y values scaled by the animation phase. */
    protected abstract void drawData(Canvas canvas, float phaseY);

    /** The x range the data needs (before any fixed axis range). */
    protected abstract float[] dataXRange();

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Shows at most this much of the x range at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Scrolls so that x is at the left edge (as far as the data goes). */
    public void moveViewToX(float x) {
        viewMinX = x;
        invalidate();
    }

    /** Grows the values from the bottom over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float toPxX(float x) {
        return content.left + (x - viewMinX) / visibleRange * content.width();
    }

    protected float toPxY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected static String format(ValueFormatter formatter, float value) {
        if (formatter != null) return formatter.getFormattedValue(value);
        return value == (long) value ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        computeRanges();
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = axisLeft.isEnabled()
                ? Math.max(paint.measureText(format(axisLeft.getValueFormatter(), yMin)),
                paint.measureText(format(axisLeft.getValueFormatter(), yMax))) + dp(6) : 0;
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + dp(4) : 0;
        content.set(getPaddingLeft() + dp(4) + yLabelWidth, getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - xLabelHeight);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas, phaseY);
        canvas.restore();
        drawMarker(canvas);
    }

    private void computeRanges() {
        float[] range = dataXRange();
        xMin = xAxis.hasAxisMinimum() ? xAxis.getAxisMinimum() : range[0];
        xMax = xAxis.hasAxisMaximum() ? xAxis.getAxisMaximum() : range[1];
        if (xMax <= xMin) xMax = xMin + 1;
        visibleRange = visibleXRangeMaximum > 0 ? Math.min(visibleXRangeMaximum, xMax - xMin) : xMax - xMin;
        viewMinX = Math.max(xMin, Math.min(viewMinX, xMax - visibleRange));
        // Both bounds start at 0, so zero is always inside the y range and the top sits exactly on
        // the largest value. MPAndroidChart instead pads the data's own minimum and maximum by a
        // share of the range and does not force zero in.
        float lo = 0, hi = 0;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                lo = Math.min(lo, e.getY());
                hi = Math.max(hi, e.getY());
            }
        }
        yMin = axisLeft.hasAxisMinimum() ? axisLeft.getAxisMinimum() : lo;
        yMax = axisLeft.hasAxisMaximum() ? axisLeft.getAxisMaximum() : hi;
        if (yMax <= yMin) yMax = yMin + 1;
    }

    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) return;
        paint.setStrokeWidth(dp(1));
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        // Six labels at exact fifths of the y range, with no rounding. MPAndroidChart also
        // defaults to six labels, but it rounds the interval to a readable value.
        int steps = 5;
        for (int i = 0; i <= steps; i++) {
            float value = yMin + (yMax - yMin) * i / steps;
            float y = toPxY(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(format(axisLeft.getValueFormatter(), value), content.left - dp(4), y + paint.getTextSize() / 3, paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(0xFF999999);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
    }

    /**
     * The position set on the x axis is never read, so labels always go under the content.
     * MPAndroidChart places them by that position, which defaults to the top.
     */
    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        paint.setStrokeWidth(dp(1));
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float step = granularity * (float) Math.ceil(visibleRange / granularity / 8f);
        float shift = xAxis.isCenterAxisLabels() ? step / 2 : 0;
        float first = (float) Math.floor(viewMinX / step) * step;
        for (float value = first; value <= viewMinX + visibleRange; value += step) {
            float x = toPxX(value + shift);
            if (x < content.left - 1 || x > content.right + 1) continue;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(format(xAxis.getValueFormatter(), value), x, content.bottom + paint.getFontSpacing(), paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(0xFF999999);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    /** Writes each value above its point when the data asks for values. */
    protected void drawValue(Canvas canvas, DataSet<?> set, Entry e, float x, float y) {
        if (!data.isDrawValuesEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setColor(data.getValueTextColor());
        canvas.drawText(format(set.getValueFormatter(), e.getY()), x, y - dp(4), paint);
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) return;
        marker.refreshContent(highlightedEntry, highlighted);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        marker.measure(unspecified, unspecified);
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        float x = toPxX(highlighted.getX()) - marker.getWidth() / 2f;
        float y = toPxY(highlighted.getY()) - marker.getHeight() - dp(6);
        x = Math.max(0, Math.min(x, getWidth() - marker.getWidth()));
        y = Math.max(0, Math.min(y, getHeight() - marker.getHeight()));
        canvas.save();
        canvas.translate(x, y);
        marker.draw(canvas);
        canvas.restore();
    }

    /** The entry at or nearest to a touch, with its data set index, or null. */
    protected Highlight highlightAt(float px, float py) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        int index = 0;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float dx = toPxX(e.getX()) - px;
                float dy = toPxY(e.getY()) - py;
                float distance = dx * dx + dy * dy / 16;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), index);
                }
            }
            index++;
        }
        return best;
    }

    private Entry entryOf(Highlight h) {
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || content.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging && dragEnabled) {
                    viewMinX -= dx / content.width() * visibleRange;
                    downX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // Tapping the value that is already selected keeps it selected here, while
                    // MPAndroidChart clears the selection in that case.
                    select(content.contains(downX, downY) ? highlightAt(downX, downY) : null);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void select(Highlight h) {
        Entry e = h == null ? null : entryOf(h);
        highlighted = e == null ? null : h;
        highlightedEntry = e;
        invalidate();
        if (listener == null) return;
        if (e == null) listener.onNothingSelected();
        else listener.onValueSelected(e, h);
    }
}
