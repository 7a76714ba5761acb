/*
 * A RecyclerView layout manager that refuses vertical scrolling, so the list never scrolls on its
 * own and vertical scrolling stays with the enclosing scroll view.
 */
package com.garviza.video.plugin.c314.nps;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NpsLinearLayoutManager extends LinearLayoutManager {
    final NpsQAActivity activity;

    NpsLinearLayoutManager(NpsQAActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
