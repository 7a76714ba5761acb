package com.daimajia.swipe.implments;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.daimajia.swipe.SwipeLayout;

/**
 * 用于 ListView / GridView 的 BaseAdapter
 */

public class SwipeItemAdapterMangerImpl extends SwipeItemMangerImpl {
    protected BaseAdapter mAdapter;

    public SwipeItemAdapterMangerImpl(BaseAdapter adapter) {
        super(adapter);
        this.mAdapter = adapter;
    }

    /**
     * 创建两个监听器关联给 listItemView 中的 SwipeLayout，
     * 并将两个监听器组合成一个标签关联给 SwipeLayout
     *
     * @param listItemView listItem view
     * @param position     position
     */
    @Override
    public void initialize(View listItemView, int position) {
        // Each call attaches a new pair of listeners. Reused views go through
        // updateConvertView(View, int), which only updates positions.
        int resId = getSwipeLayoutId(position);
        OnLayoutListener bindListener = new OnLayoutListener(position);
        SwipeLayout swipeLayout = (SwipeLayout) listItemView.findViewById(resId);
        if (swipeLayout == null)
            throw new IllegalStateException("can not find SwipeLayout in target view");


        SwipeMemory swipeListener = new SwipeMemory(position);
        swipeLayout.addSwipeListener(swipeListener);
        swipeLayout.addOnLayoutListener(bindListener);
        // The tag is keyed by the same resId used to find the layout, so
        // updateConvertView(View, int) can read it back.
        swipeLayout.setTag(resId, new ValueBox(position, swipeListener, bindListener));
        mShownLayouts.add(swipeLayout);
    }

    /**
     * RecyclerView hook, not used for BaseAdapter.
     */
    @Override
    public void bindView(View view, int position) {

    }

    /**
     * 用在 listView 或 GridView 复用 item view 的时候，更新标签中记录的 position
     *
     * @param listItemView item view
     * @param position     position of ListView item
     */
    @Override
    public void updateConvertView(View listItemView, int position) {
        int resId = getSwipeLayoutId(position);
        FrameLayout swipeLayout = (SwipeLayout) listItemView.findViewById(resId);
        if (swipeLayout == null)
            throw new IllegalStateException("can not find SwipeLayout in target view");

        // No null check: initialize(View, int) must already have run on this view, or tag is null
        // and the next line throws.
        ValueBox tag = (ValueBox) swipeLayout.getTag(resId);
        tag.swipeMemory.setPosition(position);
        tag.onLayoutListener.setPosition(position);
        tag.position = position;
    }

}
