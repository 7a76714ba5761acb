/*
 * Debounced handler for the reload text. It calls HistoryActivity.reload, which resets the cloud
 * control's state and requests the cloud status again.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadClickListener extends DebouncingOnClickListener {
    final HistoryActivity_ViewBinding binding;
    final HistoryActivity activity;

    ReloadClickListener(HistoryActivity_ViewBinding binding, HistoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.reload();
    }
}
