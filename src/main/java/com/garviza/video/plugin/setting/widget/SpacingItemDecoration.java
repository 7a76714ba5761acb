package com.garviza.video.plugin.setting.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;


    public SpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the item's adapter position, so only items outside the last column get right
        // spacing. spanCount must not be zero, since it is the
        // divisor.
        if ((parent.getChildAdapterPosition(view) + 1) % spanCount > 0){
            outRect.set(0, 0, spacing, 0);
        }
    }
}
