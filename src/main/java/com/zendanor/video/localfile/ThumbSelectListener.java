/*
 * Follows selection changes in the thumbnail gallery. When the selected position differs from
 * currentIndex, it becomes current, the page display updates, the bottom gallery is moved to
 * match, and the ViewPager follows. Nothing happens when the selection clears.
 */
package com.zendanor.video.localfile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

class ThumbSelectListener implements AdapterView.OnItemSelectedListener {

    final Gallery thumbGalleryBottom;
    final GalleryExplore galleryExplore;
    final Gallery thumbGallery;

    ThumbSelectListener(GalleryExplore galleryExplore, Gallery thumbGallery, Gallery thumbGalleryBottom) {
        this.galleryExplore = galleryExplore;
        this.thumbGallery = thumbGallery;
        this.thumbGalleryBottom = thumbGalleryBottom;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (galleryExplore.currentIndex != i) {
            galleryExplore.currentIndex = i;
            galleryExplore.updatePage(i);
            thumbGallery.setOnItemSelectedListener(null);
            thumbGalleryBottom.setSelection(i);
            // Puts this same instance back as the top gallery's listener after the bottom gallery
            // has moved.
            thumbGallery.setOnItemSelectedListener(ThumbSelectListener.this);
            // currentIndex is set first, so the pager's onPageSelected sees the same index and
            // does nothing more.
            galleryExplore.mViewPager.setCurrentItem(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
