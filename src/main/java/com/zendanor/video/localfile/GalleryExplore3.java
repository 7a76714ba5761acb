package com.zendanor.video.localfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * After debouncing, the click is forwarded unchanged to GalleryExplore.onClick(view).
 */
class GalleryExplore3 extends DebouncingOnClickListener {
    final GalleryExplore_ViewBinding binding;
    final GalleryExplore galleryExplore;

    GalleryExplore3(GalleryExplore_ViewBinding binding, GalleryExplore galleryExplore) {
        this.binding = binding;
        this.galleryExplore = galleryExplore;
    }

    @Override
    public void doClick(View view) {
        galleryExplore.onClick(view);
    }
}
