/*
 * Forwards a click on whatever view this listener is attached to into
 * SleepManageActivity.onSleepReload. ButterKnife's debouncing drops clicks that repeat in quick
 * succession.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepReloadClickListener extends DebouncingOnClickListener {
    final SleepManageActivity_ViewBinding binding;
    final SleepManageActivity activity;

    SleepReloadClickListener(SleepManageActivity_ViewBinding binding, SleepManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSleepReload();
    }
}
