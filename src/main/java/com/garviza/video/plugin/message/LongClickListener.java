/*
 * Long-pressing any message row opens the fragment's delete activity, whatever view or position
 * was pressed.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class LongClickListener implements NotifyMessageRecyclerViewAdapter.ItemLongClickListener {

    final MessageNotifyFragment2 fragment;

    LongClickListener(MessageNotifyFragment2 messageNotifyFragment2) {
        this.fragment = messageNotifyFragment2;
    }

    @Override
    public void onItemLongClick(View view, int i) {
        this.fragment.openDeleteActivity();
    }
}
