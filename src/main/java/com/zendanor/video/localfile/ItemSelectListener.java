/*
 * Whenever a media card's selection changes, has the adapter recompute its selection through
 * updateSelection. The changed Media is not passed on.
 */
package com.zendanor.video.localfile;

import com.velravik.ui.FlexMediaCard;
import com.velravik.ui.Media;

class ItemSelectListener implements FlexMediaCard.OnItemSelectChangedListener {

    final FileExplore.FileAdapter adapter;

    ItemSelectListener(FileExplore.FileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelect(Media media) {
        adapter.updateSelection();
    }
}
