package com.lanreno.common.mvp.adapter.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder;
import com.lanreno.common.mvp.adapter.recyclerview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose row types are ItemViewDelegates; the view type of a row is the index
 * of the first delegate that takes its item. The data setters do not notify; callers do.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * Always an ArrayList owned by the adapter: the setters copy what they are given.
     */
    protected List<T> datas;

    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context) {
        this(context, null);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = datas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) return i;
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(delegates.get(viewType).getItemViewLayoutId(), parent, false);
        return new BaseViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the data with a copy of array; null empties it.
     */
    public void setAllArray(List<T> array) {
        datas = array == null ? new ArrayList<T>() : new ArrayList<>(array);
    }

    /**
     * Appends array (a next page); null adds nothing.
     */
    public void setMoreArray(List<T> array) {
        if (array != null) datas.addAll(array);
    }

    /**
     * Replaces the item at position.
     */
    public void setData(T item, int position) {
        datas.set(position, item);
    }

    public List<T> getArray() {
        return datas;
    }

    public T getItem(int position) {
        return datas.get(position);
    }
}
