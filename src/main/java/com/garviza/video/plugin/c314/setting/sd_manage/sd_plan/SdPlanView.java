/*
 * Callbacks through which SdPlanActivity receives chosen times and weekdays, save failures, close
 * requests and loading show and dismiss calls.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sd_plan;

import com.zendanor.video.settings.repeat.model.RepeatBean;

public interface SdPlanView {

    void onStartTimeSelected(int hour, int minute);

    void onEndTimeSelected(int hour, int minute);

    void onRepeatSelected(RepeatBean repeatBean);

    void onSaveFailed(String errorCode);

    void closePage();


    void showLoading();

    void dismissLoading();
}
