/*
 * Screen contract for saving a record plan: the presenter toggles loading, shows repeat days and
 * start and end times, reports errors and signals a saved plan.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import com.zendanor.video.settings.repeat.model.RepeatBean;

public interface SdPlanView {

  void showLoading();

  void hideLoading();

  void showRepeat(RepeatBean repeat);

  /**
   * Hour and minute arrive as separate ints, not as one combined time value.
   */
  void showStartTime(int startHour, int startMinute);

  void showEndTime(int endHour, int endMinute);

  void showError(String message);

  void onPlanSaved();
}
