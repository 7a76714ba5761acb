/*
 * Receives choices from RepeatPickerDialog on the SD time-plan screen. Choosing custom opens the
 * activity's repeat picker with the given bean. Choosing a preset marks the plan changed, shows
 * the option's text in repeatTv and applies its bean.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.setting.cruise.widget.RepeatPickerDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

class SdTimePlanRepeatSelectListener implements RepeatPickerDialog.RepeatPickerListener {
    final SdTimePlanActivity activity;

    SdTimePlanRepeatSelectListener(SdTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCustomSelected(boolean custom, RepeatBean bean) {
        activity.showRepeatPicker(bean);
    }

    @Override
    public void onOptionSelected(String text, RepeatBean bean) {
        activity.changed = true;
        activity.repeatTv.setText(text);
        activity.applyRepeat(bean);
    }
}
