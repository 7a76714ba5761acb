/*
 * Ends a failed device delete on the UI side. It hides the loading dialog, shows the delete-failed
 * toast, then calls ActivityStack.finishAllActivities.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

class DeleteFailRunnable implements Runnable {
   final  SettingActivity activity;
    
    DeleteFailRunnable(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
    	activity.dismissLoading();
        ToastUtil.showShortMessage(activity.getApplicationContext(), activity.getString(R.string.delete_dev_fail));
        // This goes beyond closing the current screen: it asks the stack to finish all activities.
        ActivityStack.finishAllActivities();
    }
}
