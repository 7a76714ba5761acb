/*
 * Error handler for the SD card play speed command: it logs the throwable's message at debug level
 * and changes no player or view state.
 */
package com.garviza.video.plugin.c314.player;

import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

class SdcardSpeedErrorAction implements Action1<Throwable> {

    final PlayerPresenter presenter;

    SdcardSpeedErrorAction(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {

        LogUtil.d("PlayerPresenter",
                "setLocalSDCardPlaySpeed sdcard speed error: " + throwable.getMessage());
    }
}
