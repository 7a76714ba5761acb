/*
 * Click handler for one warning-type item; on click it calls the adapter's onItemClickListener
 * with the clicked view and the stored position.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.view.View;

class WarnMsgTypeClickListener implements View.OnClickListener {

    final int position;
    final WarnMsgTypeAdapter adapter;

    WarnMsgTypeClickListener(WarnMsgTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClickListener.onItemClick(view, position);
    }
}
