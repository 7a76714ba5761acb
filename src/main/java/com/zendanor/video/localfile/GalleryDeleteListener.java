/*
 * Confirms deletion of the media at GalleryExplore.currentIndex. On OK it deletes the file, plus
 * the thumbnail for non-image media, and removes the entry from mediaList. It then corrects the
 * index and refreshes the pager and both thumbnail adapters. If no media remain, the activity
 * finishes. Otherwise the dialog passed in is dismissed at the end.
 */
package com.zendanor.video.localfile;

import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.StorageUtil;
import com.zendanor.video.util.ToastUtil;

class GalleryDeleteListener implements CommonDialog.Listener {

    final GalleryExplore galleryExplore;

    GalleryDeleteListener(GalleryExplore galleryExplore) {
        this.galleryExplore = galleryExplore;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType button) {
        if (button == CommonDialog.ButtonType.OK) {
            Media media = galleryExplore.mediaList.get(galleryExplore.currentIndex);
            // An image has a single file. Every other media type also has a thumbnail, located
            // through getThumbnailPath.
            if (media.getMediaType() == MediaType.IMAGE) {
                StorageUtil.deleteFile(media.getUri().getPath());
            } else {
                StorageUtil.deleteFile(media.getUri().getPath());
                StorageUtil.deleteFile(galleryExplore.getThumbnailPath(media));
            }
            galleryExplore.mediaList.remove(galleryExplore.currentIndex);
            galleryExplore.pagerAdapter.notifyDataSetChanged();

            galleryExplore.deleteDialog.dismiss();

            ToastUtil.showShortResource(galleryExplore.getApplicationContext(), R.string.delete_success);

            // Removing the last item leaves currentIndex equal to the new size, so it steps back
            // one. With 3 items and index 2, the size becomes 2 and the index becomes 1. Removing
            // the only item makes the index -1, and the activity then finishes.
            if (galleryExplore.mediaList.size() == galleryExplore.currentIndex) {
                galleryExplore.currentIndex = galleryExplore.currentIndex - 1;
            }
            if (galleryExplore.mediaList.size() == 0) {
                galleryExplore.finish();
                // On this path only deleteDialog has been dismissed, because the return skips the
                // final dialog.dismiss.
                return;
            } else {
                galleryExplore.updatePage(galleryExplore.currentIndex);
                galleryExplore.thumbAdapter.notifyDataSetChanged();
                // Setting the adapter again makes the ViewPager rebuild its pages from the shorter
                // list. The current item is then restored.
                galleryExplore.mViewPager.setAdapter(galleryExplore.pagerAdapter);
                galleryExplore.mViewPager.setCurrentItem(galleryExplore.currentIndex);
                galleryExplore.thumbBottomAdapter.notifyDataSetChanged();
            }
        }

        dialog.dismiss();
    }
}
