package com.garviza.video.plugin.c314.setting.net;

import g.d.b_2;

/**
 * Any failure of the net info request shows the view's load error. No retry happens here.
 */
class NetInfoErrorListener implements b_2<Throwable> {

    final NetInfoPresenter2 presenter;

    NetInfoErrorListener(NetInfoPresenter2 netInfoPresenter2) {
        presenter = netInfoPresenter2;
    }

    @Override
  public void call(Throwable throwable) {
    presenter.view.showLoadError();
  }
}
