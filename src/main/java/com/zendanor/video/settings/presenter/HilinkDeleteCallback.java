/*
 * Receives the outcome of the smart-home deleteDevice call started by
 * SettingPresenterImpl.deleteHilinkDevice and closes the unbind log that beginDeleteLog opened.
 * Both outcomes append a log line and report it using the presenter's startTime. They then update
 * the view if one is still attached: a failure shows the code in the title, and a success
 * refreshes the view.
 */
package com.zendanor.video.settings.presenter;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.UserCache;
import com.huawei.smarthome.plugin.communicate.ICallback;

import java.util.Locale;

class HilinkDeleteCallback implements ICallback {
    final SettingPresenterImpl presenter;

    HilinkDeleteCallback(SettingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        DeviceLogReportCache instance = DeviceLogReportCache.getInstance();
        instance.addUnbindLog("deleteDevice  删除华为平台关系DELETE onFailure i  " + code + "s  " + message + "s1  " + response);
        // The last argument is the callback's code here, while onSuccess always reports 0.
        // startTime must already have been set by beginDeleteLog.
        instance.reportUnbindLog(presenter.startTime, VelravikApplication.getInstance().getSdkVersion(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(),
                1, " deleteDevice", code);
        Log.e("SettingPresenterImpl", String.format(Locale.getDefault(), "hilink device delete fail, code = %d", code));
        // The result arrives asynchronously, so the view may already be detached; the null check
        // skips the update in that case.
        if (this.presenter.getView() != null) {
            // For code 5 the title becomes " -5".
            this.presenter.getView().showTitle(" -" + code);
        }
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        DeviceLogReportCache instance = DeviceLogReportCache.getInstance();
        instance.addUnbindLog("deleteDevice  删除华为平台关系DELETE onSuccess i  " + code + "s  " + message + "s1  " + response);
        instance.reportUnbindLog(presenter.startTime, VelravikApplication.getInstance().getSdkVersion(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(),
                1, " deleteDevice", 0);
        Log.e("SettingPresenterImpl", String.format(Locale.getDefault(), "hilink device deleted, code = %d", code));
        if (this.presenter.getView() != null) {
            this.presenter.getView().refreshView();
        }
    }
}
