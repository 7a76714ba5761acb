/*
 * Keeps the timer plan row in step with the push switch and reports each change to
 * aiPresenter.setPushSwitch.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.widget.CompoundButton;

class PushTimerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final PushMsgManageActivity activity;

    PushTimerSwitchListener(PushMsgManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // On: the row is fully opaque and enabled, and the switch state is sent as true.
            this.activity.pushTimerPlan.setAlpha(1.0f);
            this.activity.pushTimerPlan.setEnabled(true);
            this.activity.aiPresenter.setPushSwitch(true);
            return;
        }
        // Off: the row is dimmed to 20% opacity and disabled so it can't be tapped, and false is
        // sent.
        this.activity.pushTimerPlan.setAlpha(0.2f);
        this.activity.pushTimerPlan.setEnabled(false);
        this.activity.aiPresenter.setPushSwitch(false);
    }
}
