/*
 * Watches zoom changes on one gallery PhotoView. When the gallery's viewMode is 2, pinching out
 * that leaves the photo's scale below 0.7 snaps it to 0.5, hides the ViewPager and shows
 * mThumbGallery.
 */
package com.zendanor.video.localfile;

import android.view.View;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoScaleListener implements PhotoViewAttacher.OnScaleChangeListener {

    final GalleryExplore.GalleryAdapter adapter;
    final PhotoView photoView;

    PhotoScaleListener(GalleryExplore.GalleryAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // All three conditions must hold. Zooming in (scaleFactor 1 or more) never triggers the
        // switch, whatever the current scale.
        if (photoView.getScale() < 0.7f && scaleFactor < 1 && adapter.galleryExplore.viewMode == 2) {
            photoView.setScale(0.5f);
            adapter.galleryExplore.mViewPager.setVisibility(View.GONE);
            adapter.galleryExplore.mThumbGallery.setVisibility(View.VISIBLE);
        }
    }
}
