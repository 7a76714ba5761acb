/*
 * Receives choices from RepeatPickerDialog. The custom choice only opens the activity's week
 * picker with the given bean, while a preset choice marks the page changed, shows its text on the
 * repeat row and applies the bean.
 */
package com.garviza.video.plugin.setting.cruise;

import com.garviza.video.plugin.setting.cruise.widget.RepeatPickerDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

class RepeatPickListener implements RepeatPickerDialog.RepeatPickerListener {
    final CruisePlanActivity activity;

    RepeatPickListener(CruisePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCustomSelected(boolean edit, RepeatBean bean) {
        activity.showWeekPicker(bean);
    }

    @Override
    public void onOptionSelected(String repeatText, RepeatBean bean) {
        activity.enableSave();
        activity.repeatItem.setStatusText(repeatText);
        activity.applyRepeat(bean);
    }
}
