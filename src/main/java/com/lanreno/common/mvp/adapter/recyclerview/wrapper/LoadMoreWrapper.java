package com.lanreno.common.mvp.adapter.recyclerview.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder;
import com.lanreno.common.utils.CompatUtils;

/**
 * Wraps a list adapter and adds a footer row after its items. The footer shows the load-more
 * state; while the state is endless, the footer coming into view asks the listener for the next
 * page, once, until the state is set again. Set the wrapper, not the inner adapter, on the
 * RecyclerView, and notify through the wrapper.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * endless: more pages, loading when the footer shows; nomore: last page reached; disable: no
     * footer at all; fail: the last load failed, the footer offers a retry.
     */
    public enum State {
        endless, nomore, disable, fail
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter<BaseViewHolder> mInnerAdapter;
    private final OnLoadMoreListener mOnLoadMoreListener;
    /**
     * No footer until the first refresh reports a state, so no page is requested before it.
     */
    private State mState = State.disable;
    private boolean mLoading;

    public LoadMoreWrapper(RecyclerView recyclerView, RecyclerView.Adapter<BaseViewHolder> innerAdapter,
                           OnLoadMoreListener listener) {
        mRecyclerView = recyclerView;
        mInnerAdapter = innerAdapter;
        mOnLoadMoreListener = listener;
    }

    public State getState() {
        return mState;
    }

    /**
     * Also ends the running load, so an endless footer may ask again.
     */
    public void setState(State state) {
        mState = state;
        mLoading = false;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return mState != State.disable;
    }

    private boolean isFooter(int position) {
        return hasFooter() && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? ITEM_TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != ITEM_TYPE_LOAD_MORE) return mInnerAdapter.onCreateViewHolder(parent, viewType);
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = CompatUtils.INSTANCE.dp2px(parent.getContext(), 12f);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(13);
        footer.setTextColor(Color.parseColor("#999999"));
        return new BaseViewHolder(parent.getContext(), footer);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (!isFooter(position)) {
            mInnerAdapter.onBindViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        footer.setOnClickListener(null);
        switch (mState) {
            case endless:
                footer.setText("加载中...");
                requestMore();
                break;
            case nomore:
                footer.setText("没有更多了");
                break;
            case fail:
                footer.setText("加载失败，点击重试");
                footer.setOnClickListener(v -> {
                    mState = State.endless;
                    mLoading = false;
                    notifyItemChanged(mInnerAdapter.getItemCount());
                });
                break;
            default:
                break;
        }
    }

    /**
     * Posted, because binding happens during layout and the listener may change the data.
     */
    private void requestMore() {
        if (mLoading || mOnLoadMoreListener == null) return;
        mLoading = true;
        mRecyclerView.post(mOnLoadMoreListener::onLoadMore);
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    /**
     * In a grid the footer spans the whole row.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ? gridLayoutManager.getSpanCount() : spanSizeLookup.getSpanSize(position);
                }
            });
        }
    }
}
