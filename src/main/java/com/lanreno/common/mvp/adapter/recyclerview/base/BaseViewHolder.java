/*
 * Binds one RecyclerView row. getView finds a child by id once and caches it, and every setter
 * goes through getView and returns this so calls can be chained. The image setters load URLs
 * through ImageLoader with rounded or circular cropping. On an empty URL they clear any Glide
 * request on the view and show the placeholder instead.
 */
package com.lanreno.common.mvp.adapter.recyclerview.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanreno.common.base.tool.ImageLoader;
import com.lanreno.common.utils.CompatUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Row holder with chainable setters. Views are looked up once and cached by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. An id that is not found stores null, so getView searches again on each
     * later call for that id.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    /**
     * V is whatever type the caller assigns the result to; a view of another class fails with
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // The search covers only this row's itemView.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setHint(int viewId, CharSequence hint) {
        TextView tv = getView(viewId);
        tv.setHint(hint);
        return this;
    }

    /**
     * colorHex is a string such as "#FD0808".
     */
    public BaseViewHolder setTextColor(int viewId, String colorHex) {
        TextView tv = getView(viewId);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        tv.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    /**
     * false makes the view GONE.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * false makes the view INVISIBLE, so it keeps its space.
     */
    public BaseViewHolder setInVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * Click on the whole row.
     */
    public BaseViewHolder setOnItemViewClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    /**
     * radius is in dp; all four corners are rounded.
     */
    public BaseViewHolder setRoundImageUrl(int viewId, String url, int radius) {
        return setRoundImageUrl(viewId, url, radius, RoundedCornersTransformation.CornerType.ALL, 0);
    }

    public BaseViewHolder setRoundImageUrl(int viewId, String url, int radius, int placeholder) {
        return setRoundImageUrl(viewId, url, radius, RoundedCornersTransformation.CornerType.ALL, placeholder);
    }

    /**
     * placeholder 0 means none. A blank url shows the placeholder (or nothing), so a recycled row
     * never keeps the previous row's image.
     */
    public BaseViewHolder setRoundImageUrl(int viewId, String url, int radius,
                                           RoundedCornersTransformation.CornerType cornerType, int placeholder) {
        ImageView view = getView(viewId);
        if (showPlaceholderIfBlank(view, url, placeholder)) return this;
        ImageLoader.Builder builder = ImageLoader.Companion.with(mContext)
                .roundedCorner(CompatUtils.INSTANCE.dp2px(mContext, radius), 0, cornerType);
        // The placeholder is also used as the error image, so a failed load shows the same
        // drawable; with 0, neither is set.
        if (placeholder != 0) builder.placeholder(placeholder).error(placeholder);
        builder.load(url).into(view);
        return this;
    }

    public BaseViewHolder setCircleImageUrl(int viewId, String url, int placeholder) {
        ImageView view = getView(viewId);
        if (showPlaceholderIfBlank(view, url, placeholder)) return this;
        // Same flow as setRoundImageUrl, but with a circular crop instead of rounded corners.
        ImageLoader.Builder builder = ImageLoader.Companion.with(mContext).circleCrop();
        if (placeholder != 0) builder.placeholder(placeholder).error(placeholder);
        builder.load(url).into(view);
        return this;
    }

    private boolean showPlaceholderIfBlank(ImageView view, String url, int placeholder) {
        // TextUtils.isEmpty is true only for null or an empty string, so a URL made of spaces is
        // still passed to the loader.
        if (!TextUtils.isEmpty(url)) return false;
        // Clearing cancels any request still loading into this view, so an image meant for the
        // row's previous item cannot arrive afterwards.
        Glide.with(mContext).clear(view);
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            // Without a placeholder the view is left empty.
            view.setImageDrawable(null);
        }
        return true;
    }
}
