/*
 * A plain click handler, with no debouncing, that asks the activity to show its loading state and
 * query the record plan.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

class LocalRecordClickListener implements View.OnClickListener {
    final LocalRecordManageActivityDZ01 activity;
    LocalRecordClickListener(LocalRecordManageActivityDZ01 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLoadingAndQueryPlan();
    }
}
