/*
 * Bound to one Media item of the gallery adapter. A click hands that item to
 * GalleryExplore.openMedia through the adapter's galleryExplore field.
 */
package com.zendanor.video.localfile;

import android.view.View;

import com.velravik.ui.Media;

class GalleryItemClickListener implements View.OnClickListener {

    final GalleryExplore.GalleryAdapter adapter;
    final Media media;

    GalleryItemClickListener(GalleryExplore.GalleryAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        adapter.galleryExplore.openMedia(media);
    }
}
