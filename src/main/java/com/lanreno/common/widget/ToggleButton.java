/*
 * The checked flag drives all drawing: setToggle stores it and invalidates, and onDraw picks the
 * track colour and the knob side from it. A click calls setToggle with the opposite value before
 * telling the listener, so the listener sees the new state.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanreno.common.utils.CompatUtils;

/**
 * An on/off switch drawn in code: a rounded track with a white knob. A tap flips it and reports
 * the new state; setToggle changes it without reporting.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(ToggleButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts false, so the switch draws as off until setToggle runs.
     */
    private boolean isChecked;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> {
            setToggle(!isChecked);
            // The listener is optional; without one, a tap only flips the switch and redraws it.
            if (listener != null) listener.onToggle(this, isChecked);
        });
    }

    public void setToggle(boolean isChecked) {
        this.isChecked = isChecked;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /**
     * 50 x 30 dp unless the layout gives exact sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under AT_MOST the default shrinks to the space offered, so 50dp of width in a 40dp slot
        // gives 40dp.
        setMeasuredDimension(
                resolveSize(CompatUtils.INSTANCE.dp2px(getContext(), 50f), widthMeasureSpec),
                resolveSize(CompatUtils.INSTANCE.dp2px(getContext(), 30f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives round track ends, and the knob centre sits one
        // radius in from either end.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(Color.parseColor(isChecked ? "#4CD964" : "#DDDDDD"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob is inset by a fifteenth of the height. At 30px high, the radius is 15 and the
        // knob radius is 13.
        float inset = h / 15f;
        canvas.drawCircle(isChecked ? w - r : r, r, r - inset, paint);
    }
}
