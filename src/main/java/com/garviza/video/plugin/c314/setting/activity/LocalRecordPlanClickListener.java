/*
 * Forwards a tap on the DZ01 local-record screen's plan entry to
 * LocalRecordManageActivityDZ01.onClickPlan. The debouncing base class ignores repeat taps that
 * arrive before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalRecordPlanClickListener extends DebouncingOnClickListener {
    final LocalRecordManageActivityDZ01_ViewBinding binding;
    final LocalRecordManageActivityDZ01 activity;

    LocalRecordPlanClickListener(LocalRecordManageActivityDZ01_ViewBinding binding, LocalRecordManageActivityDZ01 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickPlan();
    }
}
