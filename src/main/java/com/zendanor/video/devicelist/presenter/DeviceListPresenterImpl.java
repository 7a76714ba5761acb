/*
 * Drives the device list screen. Each action shows loading, subscribes to a model Observable, and
 * hands the outcome to small Action1 classes that update the view on the main thread. The view is
 * held weakly, so a pending request does not keep it alive.
 */
package com.zendanor.video.devicelist.presenter;

import com.zendanor.video.devicelist.model.DeviceListModel;
import com.zendanor.video.devicelist.view.DeviceListView;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;

public class DeviceListPresenterImpl implements DeviceListPresenter {
	WeakReference<DeviceListView> viewRef;
	DeviceListModel model;

	public DeviceListPresenterImpl(DeviceListView view, DeviceListModel model){
		viewRef = new WeakReference<DeviceListView>(view);
		this.model = model;
	}

	/**
	 * Throws a checked exception once the view is collected, instead of returning null. Every
	 * caller must catch it.
	 */
	final DeviceListView getView() throws IllegalAccessException {
		if (viewRef.get() == null){
			throw new IllegalAccessException("main view is recycled");
		}
		return viewRef.get();
	}

	@Override
	public void logout() {
		if(model==null || viewRef==null){
			throw new NullPointerException("main model or view is null");
		}

		try {
			getView().showLoading();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// Only delivery moves to the main thread. The request runs on whatever scheduler the
		// model's Observable uses.
		model.logout().observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LogoutSuccess(this), new LogoutError(this));

	}

	@Override
	public void loadDevices() {
		if(model==null || viewRef==null){
			throw new NullPointerException("main model or view is null");
		}

		try {
			getView().showLoading();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// ProductDeviceFilter drops devices that have no product types before the list reaches the
		// view.
		model.getDeviceList().flatMap(new ProductDeviceFilter(this))
				.observeOn(AndroidSchedulers.mainThread()).
				subscribe(new DeviceListLoadSuccess(this), new DeviceListLoadError(this));
	}
}
