package com.garviza.video.plugin.c314.setting.net;

import rx.functions.Action1;

/**
 * Any failure of the net info request shows the view's load error. No retry happens here.
 */
class NetInfoErrorListener implements Action1<Throwable> {

    final NetInfoPresenter2 presenter;

    NetInfoErrorListener(NetInfoPresenter2 netInfoPresenter2) {
        presenter = netInfoPresenter2;
    }

    @Override
  public void call(Throwable throwable) {
    presenter.view.showLoadError();
  }
}
