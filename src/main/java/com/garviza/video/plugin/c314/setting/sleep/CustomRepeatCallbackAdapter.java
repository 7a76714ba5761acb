/*
 * Receives the plan edited in the custom-days dialog, stores it as the activity's editingPlan,
 * then refreshes the ensure button and repeat text from that plan.
 */
package com.garviza.video.plugin.c314.setting.sleep;

class CustomRepeatCallbackAdapter implements RepeatCustomDialog.CustomRepeatListener {
    final TimePlanActivity activity;

    CustomRepeatCallbackAdapter(TimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScheduleChanged(SleepPlan newSchedule) {
        activity.editingPlan = newSchedule;
        activity.refreshEnsureButton();
        activity.updateRepeatText(activity.editingPlan);
    }
}
