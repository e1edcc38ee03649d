/*
 * Draws two filled concentric circles centred in the view: an outer one whose radius is half the
 * width and an inner one whose radius is a third of the width. The colours come from the
 * CustomFlowCircle XML attributes, which fall back to two defaults, or later from one of the four
 * setColor overloads. Each overload takes a colour string or a colour resource id for each circle.
 * The paints hold their colour from the moment init builds them, so every colour change goes
 * through notifyView: init rebuilds both paints, then invalidate schedules a new onDraw.
 */
package com.lanreno.photoelectric.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanreno.photoelectric.home.R;

public class FlowCircleView extends View {
    /**
     * Used when the view is built in code or the layout omits an attribute; pale outer ring colour
     * first, strong inner colour second.
     */
    private final int DEFAULT_CIRCLE1_COLOR = Color.parseColor("#F6BAC0");
    private final int DEFAULT_CIRCLE2_COLOR = Color.parseColor("#E31B2F");

    private int circle1Color = DEFAULT_CIRCLE1_COLOR;
    private int circle2Color = DEFAULT_CIRCLE2_COLOR;
    /**
     * paint fills the outer circle and paint2 the inner one; both are replaced, not changed,
     * whenever init runs.
     */
    Paint paint;
    Paint paint2;
    public FlowCircleView(Context context) {
        super(context);
        init();
    }

    public FlowCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours must be read before init runs, because init copies the current field values
        // into the paints; reversed, the defaults would be drawn until the first setColor.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFlowCircle);
        circle1Color = attributes.getColor(R.styleable.CustomFlowCircle_circle1Color, DEFAULT_CIRCLE1_COLOR);
        circle2Color = attributes.getColor(R.styleable.CustomFlowCircle_circle2Color, DEFAULT_CIRCLE2_COLOR);
        // Recycling returns the TypedArray to the framework; it must not be read after this line.
        attributes.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        paint2 = new Paint();
        paint.setColor(circle1Color);
        paint.setStyle(Paint.Style.FILL);
        paint2.setColor(circle2Color);
        paint2.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width sets the radii, and the height only moves the centre. With w=120 and h=80
        // the centre is (60,40), the outer radius 60 reaches 20 past the top and bottom edges, and
        // the inner radius is 40.
        float w = getMeasuredWidth();
        float h = getMeasuredHeight();
        float x = w / 2f;
        float y = h / 2f;
        canvas.drawCircle(x, y, w / 2, paint);
        canvas.drawCircle(x, y, w / 3, paint2);

    }

    /**
     * String arguments go through Color.parseColor, which throws IllegalArgumentException for an
     * unknown colour string. Int arguments are resource ids, not colour values, and an id that
     * does not resolve makes getColor throw Resources.NotFoundException; in either case the fields
     * may already be half updated.
     */
    public void setColor(String circle1Color, int circle2Color) {
        this.circle1Color = Color.parseColor(circle1Color);
        this.circle2Color = getResources().getColor(circle2Color);
        notifyView();
    }

    public void setColor(int circle1Color, String circle2Color) {
        this.circle1Color = getResources().getColor(circle1Color);
        this.circle2Color = Color.parseColor(circle2Color);
        notifyView();
    }

    public void setColor(String circle1Color, String circle2Color) {
        this.circle1Color = Color.parseColor(circle1Color);
        this.circle2Color = Color.parseColor(circle2Color);
        notifyView();
    }

    public void setColor(int circle1Color, int circle2Color) {
        this.circle1Color = getResources().getColor(circle1Color);
        this.circle2Color = getResources().getColor(circle2Color);
        notifyView();
    }

    /**
     * init makes new Paint objects from the fields and invalidate asks for a redraw; without init
     * the old colours would still be drawn.
     */
    private void notifyView() {
        init();
        invalidate();
    }

}
