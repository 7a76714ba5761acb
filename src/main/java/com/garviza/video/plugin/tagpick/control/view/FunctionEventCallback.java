package com.garviza.video.plugin.tagpick.control.view;

/**
 * Taps on the function panel's items and its page changes.
 */
public interface FunctionEventCallback {

    void onPageSelected(int position);

    void onScreenshotClick();

    void onTalkClick();

    void onRecordClick();

    void onPtzClick();

    void onPspClick();

    void onMultiScreenClick();

    void onDormancyClick();

    void onCloudScreenshotClick();

    void onCloudRecordClick();

    void onCustomerServiceClick();
}
