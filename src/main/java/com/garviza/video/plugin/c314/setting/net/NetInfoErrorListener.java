/*
 * Reports a failed network-info request by telling the presenter's view to show its load error.
 */
package com.garviza.video.plugin.c314.setting.net;

import rx.functions.Action1;

class NetInfoErrorListener implements Action1<Throwable> {

    final NetInfoPresenterImpl presenter;

    NetInfoErrorListener(NetInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
  public void call(Throwable throwable) {
    presenter.view.showLoadError();
  }
}
