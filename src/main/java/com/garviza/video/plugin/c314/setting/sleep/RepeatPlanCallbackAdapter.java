/*
 * Connects the repeat-choice dialog to the activity. A preset choice sets the repeat label,
 * replaces editingPlan, then refreshes the button and repeat text. The custom choice calls
 * showDeleteNotice.
 */
package com.garviza.video.plugin.c314.setting.sleep;

class RepeatPlanCallbackAdapter implements RepeatPlanDialog.RepeatPlanListener {
    final TimePlanActivity activity;

    RepeatPlanCallbackAdapter(TimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCustomRepeatSelected() {
        activity.showDeleteNotice();
    }

    @Override
    public void onRepeatSelected(String repeat, SleepPlan schedule) {
        activity.repeatTv.setText(repeat);
        activity.editingPlan = schedule;
        activity.refreshEnsureButton();
        activity.updateRepeatText(activity.editingPlan);
    }
}
