/*
 * Keeps RecyclerView item views tied to the shared open/closed record in SwipeItemMangerImpl.
 * bindView is the only hook that does work: on a view's first bind it attaches a SwipeMemory and
 * an OnLayoutListener and tags the SwipeLayout with them; on later binds of a reused view it only
 * moves their positions.
 */
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {

    protected RecyclerView.Adapter mAdapter;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        super(adapter);
        this.mAdapter = adapter;
    }

    /**
     * 1. 如果 SwipeLayout 还没有标签，给它绑定监听器并设置标签
     * 2. 否则只需把标签中的 position 更新到当前的 position 即可
     *
     * @param recyclerItemView recycler item view
     * @param position         position
     */
    @Override
    public void bindView(View recyclerItemView, int position) {
        int resId = getSwipeLayoutId(position);
        // Created on every call but used only when the layout has no tag yet.
        OnLayoutListener bindListener = new OnLayoutListener(position);
        SwipeLayout swipeLayout = (SwipeLayout) recyclerItemView.findViewById(resId);
        if (swipeLayout == null)
            throw new IllegalStateException("can not find SwipeLayout in target view");

        // The tag under resId marks a layout already bound; without this check each rebind would
        // stack another listener pair.
        if (swipeLayout.getTag(resId) == null) {
            SwipeMemory swipeListener = new SwipeMemory(position);
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.addOnLayoutListener(bindListener);
            swipeLayout.setTag(resId, new ValueBox(position, swipeListener, bindListener));
            mShownLayouts.add(swipeLayout);
        } else {
            // A view bound at position 3 and rebound at 7 now reports 7 when it opens, closes or
            // restores its state.
            ValueBox tag = (ValueBox) swipeLayout.getTag(resId);
            tag.swipeMemory.setPosition(position);
            tag.onLayoutListener.setPosition(position);
            tag.position = position;
        }
    }

    @Override
    public void initialize(View listItemView, int position) {

    }

    @Override
    public void updateConvertView(View listItemView, int position) {

    }
}
