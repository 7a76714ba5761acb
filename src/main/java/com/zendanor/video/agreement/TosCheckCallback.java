package com.zendanor.video.agreement;

/**
 * Receives the terms check result; service is null when state is false.
 */
public interface TosCheckCallback {

  /**
   * @param state 用户是否同意过服务条款
   * @param service 用户同意的服务条款版本
   * @param current 当前最新的服务条款版本
   */
  void onTermsChecked(boolean state, String service, String current);
}
