/*
 * A spacer view that takes the width its parent allows and a height equal to the system status
 * bar, so a layout can reserve that space. On API 19 and above onMeasure reads the height through
 * getStatusBarHeight; below API 19 the view collapses to zero height.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class AdaptStatusBarView extends View {

    public AdaptStatusBarView(Context context) {
        super(context);
    }

    public AdaptStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdaptStatusBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set the view the size of the status bar                                   设置View的大小为status_bar大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's measure spec through getDefaultSize. Height ignores
        // heightMeasureSpec entirely, so a layout_height set in XML has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getStatusBarHeight(getContext()));
        } else {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    0);
        }
    }

    /**
     * Get the height of the status bar status_bar_height                     获取status_bar的高度
     *
     * @param context
     * @return
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimen status_bar_height in the android package. getIdentifier
        // returns 0 when the dimen is absent, and then the height stays 0 instead of throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
