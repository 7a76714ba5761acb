/*
 * Keeps GalleryExplore in step with its ViewPager. When a new page is selected, its position
 * becomes currentIndex, the page display is updated, and both thumbnail galleries move to it.
 * Scroll callbacks are ignored.
 */
package com.zendanor.video.localfile;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final GalleryExplore galleryExplore;

    PageChangeListener(GalleryExplore galleryExplore) {
        this.galleryExplore = galleryExplore;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This check stops a loop: the thumbnail listeners set currentIndex before moving the
        // pager, so the callback they trigger does nothing here.
        if (galleryExplore.currentIndex != position) {
            galleryExplore.currentIndex = position;
            galleryExplore.updatePage(position);
            galleryExplore.mThumbGallery.setSelection(position);
            galleryExplore.mThumbGalleryBottom.setSelection(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
