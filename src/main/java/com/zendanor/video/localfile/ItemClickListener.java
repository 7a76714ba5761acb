/*
 * When a media card is tapped, builds the gallery list from the adapter's selectedList and starts
 * GalleryExplore at the tapped item's position in that list.
 */
package com.zendanor.video.localfile;

import android.content.Intent;

import app.VelravikApplication;

import com.velravik.ui.FlexMediaCard;
import com.velravik.ui.Media;

class ItemClickListener implements FlexMediaCard.OnItemClickListener {

    final FileExplore.FileAdapter adapter;

    ItemClickListener(FileExplore.FileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(Media media) {
        Intent intent = new Intent(adapter.fileExplore, GalleryExplore.class);
        // The list travels to GalleryExplore through this static field, and only the index goes in
        // the intent. The field is set before startActivity.
        VelravikApplication.mediaList = adapter.buildMediaList(adapter.selectedList);

        // indexOf compares with equals. If the tapped media is not in the built list, the extra is
        // -1.
        intent.putExtra("currentPlayingIndex", VelravikApplication.mediaList.indexOf(media));
        adapter.fileExplore.startActivity(intent);

    }
}
