/*
 * Contract a device list screen implements so its presenter can drive it. It covers loading and
 * refresh indicators, empty, offline, network-error and trial-ended states, and showing devices,
 * activity services and device details. It also covers check marks, cloud tips, play and cover
 * URLs, warnings, and closing the page.
 */
package com.zendanor.video.devicelist;

import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.platform.entity.device.Device;

import com.zendanor.video.marker.ViewMarker;

public interface DeviceListView extends ViewMarker {
  void showLoadingDialog();

  void hideLoadingDialog();

  void showEmptyState();

  void showDeviceOffline();

  void refreshDeviceList();

  void showNetworkError();

  void showTrialEnded();

  void showActivityService(GetActivityServiceListResult.ActivityService item);

  void showDevice(Device item);

  void setDeviceChecked(String item, boolean flag);

  void dismissDialog();

  void showDeviceDetail(Device device);

  void setRefreshing(boolean flag);

  void showCloudTip(String tip);

  void showPlayUrl(String url);

  void showCoverUrl(String url);

  void resetState();

  void showWarning(String warning);

  void finishPage();
}
