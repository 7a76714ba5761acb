/*
 * Takes a custom repeat choice from RepeatCustomDialog and applies it to LockHomeTimePlanActivity,
 * marking the plan as changed.
 */
package com.garviza.video.plugin.camera.setting.ai;

import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatCustomDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

class RepeatResultListener implements RepeatCustomDialog.CustomRepeatListener {

  final LockHomeTimePlanActivity activity;

  RepeatResultListener(LockHomeTimePlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRepeatSelected(String text, RepeatBean repeatBean) {
    // A null bean returns early and leaves changed and the current repeat setting untouched.
    if (repeatBean == null || !(repeatBean instanceof RepeatBean)) {
      return;
    }
    activity.changed = true;
    activity.applyRepeatBean(repeatBean);
  }
}
