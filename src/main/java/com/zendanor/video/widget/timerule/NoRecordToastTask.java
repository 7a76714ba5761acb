/*
 * When run, shows a short toast with the no_record_already string, using the time rule view's
 * context.
 */
package com.zendanor.video.widget.timerule;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class NoRecordToastTask implements Runnable {

  final TimeRuleView view;

  NoRecordToastTask(TimeRuleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    ToastUtil.showShortResource(view.getContext(), R.string.no_record_already);
  }
}
