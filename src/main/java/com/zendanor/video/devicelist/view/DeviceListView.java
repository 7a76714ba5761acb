/*
 * Screen callbacks the presenter uses: show a list, an empty or error state, the loading
 * indicator, and one-off messages.
 */
package com.zendanor.video.devicelist.view;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.List;

public interface DeviceListView {

	void showDevices(List<Device> devices);

	void showLoadError();

	void showEmpty();

	void showLoading();

	void hideLoading();

	void showErrorMessage(String errorMessage);

	void showMessage(String message);
}
