/*
 * Sends each debounced click to GalleryExplore twice, in order: first onClick with the clicked
 * view, then the no-argument onClick. DebouncingOnClickListener drops rapid repeats.
 */
package com.zendanor.video.localfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryExploreBackClickListener extends DebouncingOnClickListener {
    final GalleryExplore_ViewBinding binding;
    final GalleryExplore galleryExplore;

    GalleryExploreBackClickListener(GalleryExplore_ViewBinding binding, GalleryExplore galleryExplore) {
        this.binding = binding;
        this.galleryExplore = galleryExplore;
    }

    @Override
    public void doClick(View view) {
        galleryExplore.onClick(view);
        galleryExplore.onClick();
    }
}
