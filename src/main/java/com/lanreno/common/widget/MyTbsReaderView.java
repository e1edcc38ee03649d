/*
 * A document reader view that reports scroll changes to an optional listener and tracks whether it
 * sits at the top or bottom, notifying a second listener at either edge. scrollTo calls are
 * ignored unless setIsScrolledTo(true) has been called, while customScrollTo always scrolls.
 * onScrollChanged updates the two edge flags first, then calls notifyScrollChangedListeners, which
 * reads them.
 */
package com.lanreno.common.widget;

import android.content.Context;

import com.lanreno.common.utils.Logger;
import com.tencent.smtt.sdk.TbsReaderView;

public class MyTbsReaderView extends TbsReaderView {

    public MyTbsReaderView(Context context, ReaderCallback callback) {
        super(context, callback);
    }

    public interface ScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface ScrollTopOrBottomListener {
        void onScrolledToTop();

        void onScrolledToBottom();
    }

    /**
     * Starts as at-top. After each scroll change, at most one of the two flags is true.
     */
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;
    private boolean isScrolledTo = false;

    private ScrollViewListener scrollViewListener = null;
    private ScrollTopOrBottomListener scrollTopOrBottomListener = null;


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
        Logger.INSTANCE.i("result", "================" + t + "，" + oldt);

        // At scrollY 0 the view is at the top. It is at the bottom when scrollY plus the height
        // inside the padding equals the first child's height. For example, with height 1000, no
        // padding, a 3000 child and scrollY 2000, it is at the bottom; at scrollY 2001 it is at
        // neither edge.
        if (getScrollY() == 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
        } else if (getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == getChildAt(0).getHeight()) {
            isScrolledToTop = false;
            isScrolledToBottom = true;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = false;
        }


        notifyScrollChangedListeners();

    }

    private void notifyScrollChangedListeners() {
        // The edge listener fires on each scroll change that ends at an edge, so it can be called
        // repeatedly while the view stays there.
        if (isScrolledToTop) {
            if (scrollTopOrBottomListener != null) {
                scrollTopOrBottomListener.onScrolledToTop();
            }

        } else if (isScrolledToBottom) {
            if (scrollTopOrBottomListener != null) {
                scrollTopOrBottomListener.onScrolledToBottom();
            }

        }
    }

    public boolean isScrolledToTop() {
        return isScrolledToTop;
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }



    @Override
    public void scrollTo(int x, int y) {
        // While isScrolledTo is false, which is the default, any scrollTo request is dropped.
        if (isScrolledTo)
            super.scrollTo(x, y);
    }

    public void customScrollTo(int x, int y) {
        // Bypasses the isScrolledTo gate by calling the parent's scrollTo directly.
        super.scrollTo(x, y);
    }

    public void setIsScrolledTo(boolean scrolledTo) {
        isScrolledTo = scrolledTo;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setScrollTopOrBottomListener(ScrollTopOrBottomListener scrollTopOrBottomListener) {
        this.scrollTopOrBottomListener = scrollTopOrBottomListener;
    }
}
