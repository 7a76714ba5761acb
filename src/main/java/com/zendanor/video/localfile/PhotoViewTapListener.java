/*
 * A tap anywhere on a gallery photo calls GalleryExplore.toggleControls. The adapter is used only
 * to reach its galleryExplore, and the tap coordinates play no part.
 */
package com.zendanor.video.localfile;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoViewTapListener implements PhotoViewAttacher.OnViewTapListener {

    final GalleryExplore.GalleryAdapter adapter;

    PhotoViewTapListener(GalleryExplore.GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        adapter.galleryExplore.toggleControls();
    }
}
