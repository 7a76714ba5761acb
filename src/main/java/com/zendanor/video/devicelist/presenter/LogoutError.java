package com.zendanor.video.devicelist.presenter;

import rx.functions.Action1;

/**
 * Ends a failed logout with the same steps and message as LogoutSuccess.
 */
class LogoutError implements Action1<Throwable> {

	final DeviceListPresenterImpl presenter;

	LogoutError(DeviceListPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Throwable throwable) {
		try {
			presenter.getView().hideLoading();
			if (presenter.getView() == null) {
				return;
			}
			presenter.getView().hideLoading();
			presenter.getView().showMessage("SUCCESS");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
