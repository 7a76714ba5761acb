/*
 * PushSwitchPresenter's counterpart of PushQuerySuccessAction. A null result changes nothing. When
 * isSetMsg is true, the view shows isPushMsg; otherwise it shows off, even if isPushMsg is true.
 * Each update is skipped when no view is attached.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import com.velravik.sdk.platform.result.v5.push.GetMsgPushSwitchResult;

import rx.functions.Action1;

/**
 * 获取推送状态成功响应
 */
class PushQuerySuccessListener implements Action1<GetMsgPushSwitchResult> {
  final PushSwitchPresenter presenter;

   PushQuerySuccessListener(PushSwitchPresenter presenter) {
    this.presenter = presenter;
  }
  @Override
  public void call(GetMsgPushSwitchResult result) {
    if (result != null) {
      boolean setMsg = result.isSetMsg();
      if (setMsg) {
        boolean pushMsg = result.isPushMsg();
        if (null != presenter.view) {
          presenter.view.setPushChecked(pushMsg);
        }
      } else {
        if (null != presenter.view) {
          //设备没有设置推送信息， 默认为关闭
          presenter.view.setPushChecked(false);
        }
      }
    }
  }
}
