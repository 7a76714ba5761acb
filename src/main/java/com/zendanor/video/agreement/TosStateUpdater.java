package com.zendanor.video.agreement;

/**
 * 用于在用户同意服务条款后更新记录
 */
public interface TosStateUpdater {

  /**
   * 更新同意服务条款的记录
   *
   * @param service 用户同意的服务条款版本
   * @param current 当前最新的服务条款版本
   * @param deviceId 设备ID
   */
  void onTermsUpdated(String service, String current,
      String deviceId);

}
