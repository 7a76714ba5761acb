/*
 * Error handler for the video state request: it logs the throwable at error level and shows the
 * no_net2 short toast, changing no player state.
 */
package com.garviza.video.plugin.c314.player;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;
import rx.functions.Action1;

class VideoStateErrorAction implements Action1<Throwable> {

    final PlayerPresenter presenter;

    VideoStateErrorAction(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {

        Log.e("PlayerPresenter", "showVideoState, throwable:" + throwable);
        ToastUtil.showShortResource(BaseApplication.context, R.string.no_net2);
    }
}
