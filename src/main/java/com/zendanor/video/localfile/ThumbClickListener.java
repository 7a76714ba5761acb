/*
 * Handles taps in the thumbnail gallery. A tap on an item other than the current one updates
 * currentIndex and the page display, moves the ViewPager, and syncs the bottom gallery. In
 * viewMode 2, every tap also toggles the controls.
 */
package com.zendanor.video.localfile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

class ThumbClickListener implements AdapterView.OnItemClickListener {

    final Gallery thumbGalleryBottom;
    final GalleryExplore galleryExplore;
    final Gallery thumbGallery;
    final AdapterView.OnItemSelectedListener selectListener;

    ThumbClickListener(GalleryExplore galleryExplore, Gallery thumbGallery, Gallery thumbGalleryBottom, AdapterView.OnItemSelectedListener selectListener) {
        this.galleryExplore = galleryExplore;
        this.thumbGallery = thumbGallery;
        this.thumbGalleryBottom = thumbGalleryBottom;
        this.selectListener = selectListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (galleryExplore.currentIndex != i) {
            galleryExplore.currentIndex = i;
            galleryExplore.updatePage(i);
            // currentIndex is already set, so the pager's onPageSelected finds no change and does
            // not repeat the update.
            galleryExplore.mViewPager.setCurrentItem(i);

            // The top gallery's selection listener is cleared while the bottom gallery moves, then
            // reset to the listener given at construction.
            thumbGallery.setOnItemSelectedListener(null);
            thumbGalleryBottom.setSelection(i);
            thumbGallery.setOnItemSelectedListener(selectListener);
        }
        // This runs even when the tapped item was already current.
        if (galleryExplore.viewMode == 2) {
            galleryExplore.toggleControls();
        }
    }
}
