/*
 * Receives the result of RepeatCustomDialog. A non-null RepeatBean marks the time plan as changed
 * and is applied through activity.applyRepeat.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatCustomDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

class SdTimePlanRepeatCallbackListener implements RepeatCustomDialog.CustomRepeatListener {
    final SdTimePlanActivity activity;

    SdTimePlanRepeatCallbackListener(SdTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRepeatSelected(String name, RepeatBean oldBean) {
        // With a null bean nothing is applied, and changed keeps its earlier value.
        if (oldBean != null && oldBean instanceof RepeatBean) {
            activity.changed = true;
            activity.applyRepeat(oldBean);
        }
    }
}
