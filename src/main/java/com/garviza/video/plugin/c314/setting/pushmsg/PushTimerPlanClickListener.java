/*
 * Forwards a debounced click to PushMsgManageActivity.onClickPushTimerPlan, so rapid repeat taps
 * open the timer plan handler only once per burst.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushTimerPlanClickListener extends DebouncingOnClickListener {
    final PushMsgManageActivity_ViewBinding binding;
    final PushMsgManageActivity activity;

    PushTimerPlanClickListener(PushMsgManageActivity_ViewBinding binding, PushMsgManageActivity pushMsgManageActivity) {
        this.binding = binding;
        this.activity = pushMsgManageActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickPushTimerPlan();
    }
}
