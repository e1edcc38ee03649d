/*
 * The constructor registers one ItemViewDelegate that accepts every item. Because it is the first
 * delegate, getItemViewType resolves to index 0 for each row, and binding goes to the subclass's
 * convert. Subclasses only supply the row layout id and convert.
 */
package com.lanreno.common.mvp.adapter.recyclerview.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder;
import com.lanreno.common.mvp.adapter.recyclerview.base.ItemViewDelegate;

import java.util.List;

/**
 * A single-layout adapter: every row uses layoutId and is bound by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, @LayoutRes int layoutId) {
        // With no list, MultiItemTypeAdapter starts from an empty ArrayList, and data comes later
        // through setAllArray or setMoreArray.
        this(context, layoutId, null);
    }

    public CommonAdapter(Context context, @LayoutRes final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(BaseViewHolder holder, T t, int position);
}
