package com.zendanor.video.localfile;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final GalleryExplore galleryExplore;

    PageChangeListener(GalleryExplore galleryExplore) {
        this.galleryExplore = galleryExplore;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Setting currentIndex first means the galleries' select listeners see an equal index and
        // stop there.
        if (galleryExplore.currentIndex != i) {
            galleryExplore.currentIndex = i;
            galleryExplore.updatePage(i);
            galleryExplore.mThumbGallery.setSelection(i);
            galleryExplore.mThumbGalleryBottom.setSelection(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
