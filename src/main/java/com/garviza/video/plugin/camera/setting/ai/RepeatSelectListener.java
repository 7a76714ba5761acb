/*
 * Handles the repeat picker: choosing a preset sets the label text, applies its repeat bean and
 * marks the plan changed, while the custom entry passes the bean to showCustomRepeat.
 */
package com.garviza.video.plugin.camera.setting.ai;

import com.garviza.video.plugin.setting.cruise.widget.RepeatPickerDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

class RepeatSelectListener implements RepeatPickerDialog.RepeatPickerListener {

  final LockHomeTimePlanActivity activity;

  RepeatSelectListener(LockHomeTimePlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCustomSelected(boolean hasCustom, RepeatBean repeatBean) {
    // Does not set changed and does not apply the bean here.
    activity.showCustomRepeat(repeatBean);
  }

  @Override
  public void onOptionSelected(String text, RepeatBean repeatBean) {
    activity.changed = true;
    activity.repeatTv.setText(text);
    activity.applyRepeatBean(repeatBean);
  }
}
