/*
 * Runnable that saves a new product name on the application object, then shows the name read back
 * from it as the rename item's status text.
 */
package com.garviza.video.plugin.c314.setting.activity;

import app.VelravikApplication;

class DeviceRenameTask implements Runnable {
    final GeneralSettingActivity activity;
    final String name ;

    DeviceRenameTask(GeneralSettingActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        VelravikApplication.getInstance().setProductName(name);
        activity.mRenameItem.setStatusText(VelravikApplication.getInstance().getProductName());
    }
}
