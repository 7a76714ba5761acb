package com.daimajia.swipe.b;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.daimajia.swipe.SwipeLayout;

/**
 * 用于 ListView / GridView 的 BaseAdapter
 */

public class a_2 extends b_2 {
    protected BaseAdapter h;

    public a_2(BaseAdapter h) {
        super(h);
        this.h = h;
    }

    /**
     * 创建两个监听器关联给 listItemView 中的 SwipeLayout，
     * 并将两个监听器组合成一个标签关联给 SwipeLayout
     *
     * @param listItemView listItem view
     * @param position     position
     */
    @Override
    public void b(View listItemView, int position) {
        // Each call attaches a new pair of listeners. Reused views go through c(View, int), which
        // only updates positions.
        int resId = a(position);
        b_2.a_2 bindListener = new b_2.a_2(position);
        SwipeLayout swipeLayout = (SwipeLayout) listItemView.findViewById(resId);
        if (swipeLayout == null)
            throw new IllegalStateException("can not find SwipeLayout in target view");


        b_2.b_3 swipeListener = new b_2.b_3(position);
        swipeLayout.a(swipeListener);
        swipeLayout.a(bindListener);
        // The tag is keyed by the same resId used to find the layout, so c(View, int) can read it
        // back.
        swipeLayout.setTag(resId, new b_2.c_2(position, swipeListener, bindListener));
        e.add(swipeLayout);
    }

    /**
     * RecyclerView hook, not used for BaseAdapter.
     */
    @Override
    public void a(View view, int position) {

    }

    /**
     * 用在 listView 或 GridView 复用 item view 的时候，更新标签中记录的 position
     *
     * @param listItemView item view
     * @param position     position of ListView item
     */
    @Override
    public void c(View listItemView, int position) {
        int resId = a(position);
        FrameLayout swipeLayout = (SwipeLayout) listItemView.findViewById(resId);
        if (swipeLayout == null)
            throw new IllegalStateException("can not find SwipeLayout in target view");

        // No null check: b(View, int) must already have run on this view, or tag is null and the
        // next line throws.
        b_2.c_2 tag = (b_2.c_2) swipeLayout.getTag(resId);
        tag.b.a(position);
        tag.a.a(position);
        tag.c = position;
    }

}
