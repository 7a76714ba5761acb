/*
 * Receives a custom weekday set from RepeatCustomDialog. Only when the bean is non-null does it
 * mark the page changed and apply the bean through applyRepeat; a null bean leaves the page as it
 * was.
 */
package com.garviza.video.plugin.setting.cruise;

import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatCustomDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

class RepeatSelectListener implements RepeatCustomDialog.CustomRepeatListener {
    final CruisePlanActivity activity;

    RepeatSelectListener(CruisePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRepeatSelected(String repeatText, RepeatBean bean) {
        if (bean != null) {
            activity.enableSave();
            activity.applyRepeat(bean);
        }
    }
}
