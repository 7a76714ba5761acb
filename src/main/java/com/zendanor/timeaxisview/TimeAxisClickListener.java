/*
 * Routes clicks on item views to the axis view's itemClickListener. The TimelineItem and its
 * TimeAxisViewHolder are read from tags on the clicked view.
 */
package com.zendanor.timeaxisview;

import android.view.View;

import com.garviza.foundation.logger.Log;

class TimeAxisClickListener implements View.OnClickListener {
    final VideoTimeAxisView axisView;

    TimeAxisClickListener(VideoTimeAxisView axisView) {
        this.axisView = axisView;
    }

    @Override
    public void onClick(View v) {
        Log.d("VTAV", "onTouchEvent v clicked");
        Object data = v.getTag(R.id.vtav_item_view_data_id);
        TimeAxisViewHolder holder = (TimeAxisViewHolder) v.getTag(R.id.vtav_item_view_holder_id);
        // Views without a data tag are ignored; the holder is only dereferenced after this check.
        if (data == null) {
            return;
        }
        TimelineItem item = (TimelineItem) data;

        if (axisView.itemClickListener != null) {
            // The callback depends on which holder view the item's view field points to: image,
            // icon or message-type text. Any other view gets no callback.
            if (item.view == holder.image) {
                axisView.itemClickListener.onClickItemImage(item);
            } else if (item.view == holder.icon) {
                axisView.itemClickListener.onClickItem(item);
            } else if (item.view == holder.msgTypeText) {
                axisView.itemClickListener.onClickItemInfoLabel(item);
            }
        }
    }
}
