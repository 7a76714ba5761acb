/*
 * Callbacks InitDeviceActivity implements so its presenter can show loading, progress, success
 * toasts and errors.
 */
package com.zendanor.video.settings.configure.init;

public interface InitDeviceView {

    void showToast(String msg);

    void showFormatSuccess();

    void onSettingsDone();

    void onProgress(int percent);

    void dismissLoading();

    void showLoading();

    void showRestartSuccess();

    void showResetSuccess();

    void showError(String msg);
}
