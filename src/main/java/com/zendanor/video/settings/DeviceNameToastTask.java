package com.zendanor.video.settings;

import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class DeviceNameToastTask implements Runnable {
  final DeviceNameActivity activity;

  final String name;

  DeviceNameToastTask(DeviceNameActivity activity,String name) {
    this.activity = activity;
    this.name = name;
  }

  /**
   * Shows the string resource 2131624697 followed by the name. It uses the application context, so the
   * activity's state does not matter.
   */
  @Override public void run() {
    ToastUtil.showShortMessage(BaseApplication.appContext,BaseApplication.appContext.getString(2131624697) + " " + name);
  }
}
