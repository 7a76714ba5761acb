/*
 * Debounced handler for the remove-cloud row. It calls HistoryActivity.onClickRemoveCloud, which
 * only opens a confirmation dialog, so this click clears no records.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemoveCloudClickListener extends DebouncingOnClickListener {
    final HistoryActivity_ViewBinding binding;
    final HistoryActivity activity;

    RemoveCloudClickListener(HistoryActivity_ViewBinding binding, HistoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickRemoveCloud();
    }
}
