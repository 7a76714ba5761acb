/*
 * Error action for fetchNewVersion that ignores the error and leaves the view unchanged; its
 * presence stops RxJava raising OnErrorNotImplementedException.
 */
package com.garviza.video.plugin.c314.setting.firmware;

class LatestVersionErrorCallback implements rx.functions.Action1<Throwable> {
  final FirmwareVersionPresenter presenter;

  LatestVersionErrorCallback(FirmwareVersionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Throwable throwable) {
  }
}
