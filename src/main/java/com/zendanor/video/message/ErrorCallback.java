/*
 * RxJava Action1 over Throwable that holds a WarningMessageFragment reference, which call does not
 * use.
 */
package com.zendanor.video.message;

class ErrorCallback implements rx.functions.Action1<Throwable> {
  final WarningMessageFragment fragment;

  ErrorCallback(WarningMessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call( Throwable throwable) {

  }
}
