/*
 * Handles the repeat picker for PushTimePlanActivity. Choosing the custom entry opens the custom
 * repeat dialog without marking changes, while a preset option marks the plan modified, shows its
 * text and forwards the bean.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import com.garviza.video.plugin.setting.cruise.widget.RepeatPickerDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

class RepeatChangeListener implements RepeatPickerDialog.RepeatPickerListener {
    final PushTimePlanActivity activity;

    RepeatChangeListener(PushTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCustomSelected(boolean checked, RepeatBean repeatBean) {
        this.activity.showSdRepeatDialog(repeatBean);
    }

    @Override
    public void onOptionSelected(String newRepeatStr, RepeatBean repeatBean) {
        this.activity.modified = true;
        this.activity.repeatTv.setText(newRepeatStr);
        this.activity.onRepeatSelected(repeatBean);
    }
}
