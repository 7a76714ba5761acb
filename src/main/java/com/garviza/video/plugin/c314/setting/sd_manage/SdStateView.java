/*
 * Contract for the SD card status screen. It takes a card state (normal, no card, formatting or
 * failed), usage figures, the channel and error messages, and can hide progress and dialogs.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

public interface SdStateView {
    void setState(SdState state);

    void hideProgress();

    void showFormatting();

    void showUsage(int useMemory, int totalMemory);

    void showChannel(int channel);

    void showErrorMessage(String message);

    void hideDialog();

    enum SdState {
        /**
         * 正常
         */
        NORMAL,
        /**
         * 没有内存卡
         */
        NO_SDCARD,
        /**
         * 正在格式化
         */
        FORMATTING,
        /**
         * 失败
         */
        FAILED
    }

}
