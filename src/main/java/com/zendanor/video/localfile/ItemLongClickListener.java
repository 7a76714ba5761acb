/*
 * A long press on a media card refreshes the file list only when the explorer is not in edit mode.
 * In edit mode the press does nothing here.
 */
package com.zendanor.video.localfile;

import com.velravik.ui.FlexMediaCard;

class ItemLongClickListener implements FlexMediaCard.OnItemLongClickListener {

    final FileExplore.FileAdapter adapter;

    ItemLongClickListener(FileExplore.FileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLongClick() {
        if (!adapter.fileExplore.editMode) {
            adapter.fileExplore.refreshList();
        }
    }
}
