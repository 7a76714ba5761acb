/*
 * Handles a tap on a tag row: reads the AlertMsgTag stored on the view, makes it the adapter's
 * selection, redraws the previous and new rows, and reports the new index and tag to the adapter's
 * listener.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.view.View;

import com.garviza.video.plugin.c314.cloudsd.model.AlertMsgTag;

class TagClickListener implements View.OnClickListener {
    final TagFilterAdapter adapter;

    TagClickListener(TagFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AlertMsgTag tag = (AlertMsgTag) v.getTag();
        AlertMsgTag oldItem = adapter.selectedItem;

        adapter.selectedItem = tag;

        adapter.notifyItemChanged(adapter.tags.indexOf(oldItem));
        int index = adapter.tags.indexOf(adapter.selectedItem);
        adapter.notifyItemChanged(index);

        adapter.listener.onTagSelected(index, tag);
    }
}
