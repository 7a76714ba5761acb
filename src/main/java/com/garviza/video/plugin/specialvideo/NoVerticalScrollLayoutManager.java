/*
 * GridLayoutManager with the given span count whose canScrollVertically always returns false, so a
 * RecyclerView using it does not scroll vertically.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class NoVerticalScrollLayoutManager extends GridLayoutManager {
    final SpecialVideoFragment fragment;

    NoVerticalScrollLayoutManager(SpecialVideoFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
