/*
 * Forwards debounced clicks to GalleryExplore.onClick(view), which picks by view id: delete asks
 * for confirmation, select_all toggles the current file's selection, and other ids do nothing.
 */
package com.zendanor.video.localfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * After debouncing, the click is forwarded unchanged to GalleryExplore.onClick(view).
 */
class GalleryExploreSelectAllClickListener extends DebouncingOnClickListener {
    final GalleryExplore_ViewBinding binding;
    final GalleryExplore galleryExplore;

    GalleryExploreSelectAllClickListener(GalleryExplore_ViewBinding binding, GalleryExplore galleryExplore) {
        this.binding = binding;
        this.galleryExplore = galleryExplore;
    }

    @Override
    public void doClick(View view) {
        galleryExplore.onClick(view);
    }
}
