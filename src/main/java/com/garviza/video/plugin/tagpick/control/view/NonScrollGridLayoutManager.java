/*
 * Grid layout manager with a fixed span count that refuses vertical scrolling, so a RecyclerView
 * using it never scrolls vertically.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class NonScrollGridLayoutManager extends GridLayoutManager {

    final PaneContainerView container;

    NonScrollGridLayoutManager(PaneContainerView container, Context context, int spanCount) {
        super(context, spanCount);
        this.container = container;
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is left to GridLayoutManager's own rule.
        return false;
    }
}
