package com.daimajia.swipe.b;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public class c_2 extends b_2 {

    protected RecyclerView.Adapter h;

    public c_2(RecyclerView.Adapter adapter) {
        super(adapter);
        this.h = adapter;
    }

    /**
     * 1. 如果 SwipeLayout 还没有标签，给它绑定监听器并设置标签
     * 2. 否则只需把标签中的 position 更新到当前的 position 即可
     *
     * @param recyclerItemView recycler item view
     * @param position         position
     */
    @Override
    public void a(View recyclerItemView, int position) {
        // bindListener is used only when the view has no tag yet.
        int resId = a(position);
        b_2.a_2 bindListener = new b_2.a_2(position);
        SwipeLayout swipeLayout = (SwipeLayout) recyclerItemView.findViewById(resId);
        if (swipeLayout == null)
            throw new IllegalStateException("can not find SwipeLayout in target view");

        // A tag means this view was bound before. Its positions are updated so listeners are not
        // added again on recycling.
        if (swipeLayout.getTag(resId) == null) {
            b_2.b_3 swipeListener = new b_2.b_3(position);
            swipeLayout.a(swipeListener);
            swipeLayout.a(bindListener);
            swipeLayout.setTag(resId, new b_2.c_2(position, swipeListener, bindListener));
            e.add(swipeLayout);
        } else {
            b_2.c_2 tag = (b_2.c_2) swipeLayout.getTag(resId);
            tag.b.a(position);
            tag.a.a(position);
            tag.c = position;
        }
    }

    /**
     * ListView/GridView hooks, not used for RecyclerView.
     */
    @Override
    public void b(View listItemView, int position) {

    }

    @Override
    public void c(View listItemView, int position) {

    }
}
