package com.garviza.video.plugin.c314.player;

import com.velravik.sdk.utils.LogUtil;
import g.d.b_2;

class SdcardSpeedErrorAction implements b_2<Throwable> {

    final PlayerPresenter presenter;

    SdcardSpeedErrorAction(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {

        // A failure is only logged. Level, speed display and sound icon keep their previous
        // values.
        LogUtil.d("PlayerPresenter",
                "setLocalSDCardPlaySpeed sdcard speed error: " + throwable.getMessage());
    }
}
