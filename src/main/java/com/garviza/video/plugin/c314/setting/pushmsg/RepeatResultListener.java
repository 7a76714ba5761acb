/*
 * Receives the custom repeat result. A null bean is ignored; otherwise the plan is marked modified
 * and the bean is forwarded to onRepeatSelected, and repeatStr is not used here.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatCustomDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

class RepeatResultListener implements RepeatCustomDialog.CustomRepeatListener {
    final PushTimePlanActivity activity;

    RepeatResultListener(PushTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRepeatSelected(String repeatStr, RepeatBean repeatBean) {
        if (repeatBean != null) {
            this.activity.modified = true;
            this.activity.onRepeatSelected(repeatBean);
        }
    }
}
