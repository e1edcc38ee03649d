/*
 * Draws a filled bar whose width follows a progress value held between 0 and 100. The setters
 * store the progress or the colour and invalidate, so onDraw repaints. hide uses GONE, so the
 * hidden bar also takes no layout space.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanreno.common.utils.CompatUtils;

/**
 * A thin bar across the top of a web page showing its load progress (0..100).
 */
public class WebProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#E73823"));
    }

    /**
     * color is a string such as "#E73823".
     */
    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 draws full and -5 draws nothing.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void reset() {
        setProgress(0);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 2dp high unless the layout gives an exact height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : CompatUtils.INSTANCE.dp2px(getContext(), 2f);
        // The width follows the spec as getDefaultSize resolves it against the suggested minimum.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill width scales linearly: progress 40 on a 1000px view fills 400px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
