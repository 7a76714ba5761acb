/*
 * Forwards each click to GalleryExplore.onClick with the clicked view. Butter Knife's
 * DebouncingOnClickListener first drops repeat clicks that arrive too quickly.
 */
package com.zendanor.video.localfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryExploreDeleteClickListener extends DebouncingOnClickListener {
    final GalleryExplore_ViewBinding binding;
    final GalleryExplore galleryExplore;

    GalleryExploreDeleteClickListener(GalleryExplore_ViewBinding binding, GalleryExplore galleryExplore) {
        this.binding = binding;
        this.galleryExplore = galleryExplore;
    }

    @Override
    public void doClick(View view) {
        galleryExplore.onClick(view);
    }
}
