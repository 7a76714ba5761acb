/*
 * Error path for the video state request in SpecialVideoFragment: logs the throwable with its
 * stack trace and shows a no-network toast, leaving the fragment and its activity open.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

import rx.functions.Action1;

class ShowVideoStateErrorHandler implements Action1<Throwable> {
    final SpecialVideoFragment fragment;

    ShowVideoStateErrorHandler(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("SpecialVideoFragment", "showVideoState"+"  throwable",throwable);
        ToastUtil.showShortResource(BaseApplication.context, R.string.no_net2);
    }
}
