/*
 * Finishes a successful logout by hiding loading and showing the message SUCCESS. The result
 * object itself is not read.
 */
package com.zendanor.video.devicelist.presenter;

import com.velravik.sdk.platform.result.v5.userlogin.UserLogoutResult;

import rx.functions.Action1;

class LogoutSuccess implements Action1<UserLogoutResult> {

	final DeviceListPresenterImpl presenter;

	LogoutSuccess(DeviceListPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(UserLogoutResult getDeviceAlarmConfigResult) {
		try {
			presenter.getView().hideLoading();
			if (presenter.getView() == null) {
				return;
			}
			presenter.getView().hideLoading();
			presenter.getView().showMessage("SUCCESS");
		} catch (IllegalAccessException e) {
			// Reached when the view is gone, and nothing is shown.
			e.printStackTrace();
		}
	}
}
