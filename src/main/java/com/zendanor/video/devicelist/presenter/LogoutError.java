package com.zendanor.video.devicelist.presenter;

import rx.functions.Action1;

/**
 * Ends a failed logout with the same steps as LogoutSuccess, showing the error instead.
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
			presenter.getView().showErrorMessage(throwable.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
