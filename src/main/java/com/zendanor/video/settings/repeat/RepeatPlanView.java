/*
 * Receives the labels of the repeat plans to display.
 */
package com.zendanor.video.settings.repeat;

import java.util.List;

public interface RepeatPlanView {

  void showPlans(final List<String> list);
}
