/*
 * A NestedScrollView that passes every scroll change to an optional listener and works out after
 * each change whether the view is at its top, at its bottom, or in between. It then tells a second
 * listener when it is at either edge. The public scrollTo is gated by a flag that starts false, so
 * calls to it do nothing until setIsScrolledTo(true). customScrollTo always scrolls.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Description:可观察的嵌套滚动视图
 */
public class ObservableNestedScrollView extends NestedScrollView {

    /**
     * Starts true because a freshly laid-out view sits at scroll offset 0 before any scroll event
     * arrives.
     */
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;
    /**
     * Gate for scrollTo. While false, scrollTo calls are dropped.
     */
    private boolean isScrolledTo = false;

    private ScrollViewListener scrollViewListener = null;

    private ScrollTopOrBottomListener scrollTopOrBottomListener = null;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, oldx, oldy);
        }

        // Both flags are recomputed on every scroll change, so they always reflect the latest
        // position.
        if(getScrollY() == 0){
            isScrolledToTop = true;
            isScrolledToBottom = false;
        } else if(getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == getChildAt(0).getHeight()){
            isScrolledToBottom = true;
            isScrolledToTop = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = false;
        }

        notifyScrollChangedListeners();

    }

    /**
     * Fires on every scroll change that ends at an edge, not only when the edge is first reached,
     * so repeated events at the top call onScrolledToTop repeatedly.
     */
    private void notifyScrollChangedListeners() {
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

    /**
     * 设置是否可以滚动到：通过点击标题头等操作，
     * 如果为true，则仍然支持原来的可滚动
     * 反之，则只能通过手动手动滚动
     *
     * @param scrolledTo 是否可以滚动到
     */
    public void setIsScrolledTo(boolean scrolledTo){
        isScrolledTo = scrolledTo;
    }

    /**
     * 是否滚动到最顶部
     *
     * @return 是否到达顶部
     */
    public boolean isScrolledToTop(){
        return isScrolledToTop;
    }

    /**
     * 是否滚动到最底部
     *
     * @return 是否到达底部
     */
    public boolean isScrolledToBottom(){
        return isScrolledToBottom;
    }

    @Override
    public void scrollTo(int x, int y) {
        // When the gate is off, the request is ignored and the offset is left unchanged.
        if(isScrolledTo){
            super.scrollTo(x,y);
        }
    }

    /**
     * 提供内部自己调用的scrollTo（）方法
     * @param x x
     * @param y y
     */
    public void customScrollTo(int x, int y){
        // Calls the parent implementation directly, so it scrolls whatever the gate says.
        super.scrollTo(x,y);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setScrollTopOrBottomListener(ScrollTopOrBottomListener scrollTopOrBottomListener){
        this.scrollTopOrBottomListener = scrollTopOrBottomListener;
    }

    /**
     * 滚动监听接口
     */
    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    /**
     * 滚动到顶部或者底部的监听
     */
    public interface ScrollTopOrBottomListener{
        void onScrolledToTop();
        void onScrolledToBottom();
    }

}
