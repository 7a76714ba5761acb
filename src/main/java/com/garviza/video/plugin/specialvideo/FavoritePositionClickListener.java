/*
 * Click handler made by the fragment's view binding that forwards taps on the favorite position
 * menu to the fragment; the ButterKnife debouncing base class ignores further clicks until the
 * main thread re-enables them.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoritePositionClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    FavoritePositionClickListener(SpecialVideoFragment_ViewBinding specialvideofragment_viewbinding, SpecialVideoFragment specialvideofragment) {
        binding = specialvideofragment_viewbinding;
        fragment = specialvideofragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickFavoritePositionMenu();
    }
}
