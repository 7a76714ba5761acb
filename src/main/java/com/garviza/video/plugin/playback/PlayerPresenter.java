/*
 * Sits between the pane control view, a PspPresenter (tracker) and a PanoramaPresenter (helper).
 * Display calls from playback and the presenters are forwarded to controlView. Pane events are
 * routed to the direction listener, the tracker or the helper. The shared state is the device, the
 * device id and a talking flag. setDeviceId must be called before startPreview, onResume and
 * getPathText, because all three read deviceId.
 */
package com.garviza.video.plugin.playback;

import android.content.Context;
import android.graphics.Bitmap;

import com.garviza.video.plugin.ptz.PtzCallback;
import com.garviza.video.plugin.c314.psp.presenter.PspPresenter;
import com.garviza.video.plugin.c314.psp.view.PspView;
import com.garviza.video.plugin.tagpick.control.view.DirectionListener;
import com.garviza.video.plugin.tagpick.control.view.PaneEventCallback;
import com.garviza.video.plugin.tagpick.control.view.PaneView;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.velravik.video.player.control.PlayerControl;
import com.velravik.video.player.panorama.PanoramaPresenter;
import com.zendanor.video.device.constants.PlayDeviceCapType;
import com.zendanor.video.widget.RockerView;

import java.util.List;

/**<br>
 * 播放器控制协助类
 */
public class PlayerPresenter implements PlayerView, PaneEventCallback, PlayerControl,
		PtzCallback, PspView {
	private static final String TAG = "e";

	private Context context;

	private DirectionListener listener;

	private PaneView controlView;

	private Device device;

	/**
	 * Set true by onPanoramaPath and startTalk, and cleared by setStreamUrl and stopTalk.
	 * isStreaming and isTalking both return it.
	 */
	private boolean talking;

	private PspPresenter tracker;

	PanoramaPresenter helper;

	private String deviceId;


	public PlayerPresenter(Context context, DirectionListener listener,
                           PaneView controlView) {
		this.context = context;
		this.listener = listener;
		this.controlView = controlView;
		// Registers this presenter as the view's event target, so pane events arrive at the
		// overrides below. controlView must not be null.
		this.controlView.setEventCallBack(this);

		// Both presenters receive this object, so they can call back into the view methods it
		// implements.
		tracker = new PspPresenter(this);
		helper = new PanoramaPresenter(this);
	}

	@Override
	public void Set(Device device) {
		this.device = device;
	}

	@Override
	public void setMicEnabled(boolean micEnabled) {
		// micEnabled is passed as the online state together with the current device. The device is
		// null until Set or onResume has assigned it.
		controlView.updateOnlineState(micEnabled, device);
	}

	@Override
	public void setTalkingFlag(boolean talking) {
		this.talking = talking;
	}

	@Override
	public boolean isStreaming() {
		// Returns the talking flag, not any stream state.
		return talking;
	}

	@Override
	public void initPsp() {
		controlView.initPanoramaTask(context, tracker, device);
	}

	/**
	 * 停止  销毁
	 */
	@Override
	public void destroy() {
		helper.release();
	}

	@Override
	public void release() {
		controlView.resetView();
	}

	@Override
	public void setName(String text) {
		controlView.showPanoramaPath(text);
	}


	@Override
	public void Start() {
		controlView.hideAll();
	}

	/**
	 * 显示错误信息
	 * @param error
	 */
	@Override
	public void showPspError(String error) {
		controlView.showStatus(error);
	}

	/**
	 * 停止
	 */
	@Override
	public void stop() {
		controlView.showLoading();
	}

	@Override
	public void startPreview() {
		// With no prior setDeviceId, the fetch is made with a null id.
		helper.fetchPanorama(deviceId);
	}

	public boolean isTalking() {
		return talking;
	}

	@Override
	public void onResume() {
		// Replaces any device given through Set with the cached entry for deviceId. That entry is
		// then sent to the tracker with the fixed value 1 and used for the direction query.
		device =  DeviceCache.getInstance().getDevice(deviceId);
		tracker.notifyPspDeleted(device, 1);
		helper.queryDevDirection(device);
	}

	/**
	 * 设备的网络类型
	 */
	@Override
	public void onPause() {
		// The device may still be null if neither Set nor onResume has run.
		if (null != device) {
			OnlineType stat = device.getOnlineType();
			// the offline state is read but not acted on
			if (OnlineType.OFFLINE == stat) {
			}
		}
	}

	@Override
	public void setUrl(String url) {
		controlView.showTitle(url);
	}

	@Override
	public void setViewport(int store, int total) {
		controlView.showPageState(store, total);
	}

	@Override
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		// The id is kept locally for startPreview, onResume and getPathText, and also handed to
		// the view.
		controlView.setDeviceId(deviceId);
	}

	@Override
	public void setStreamUrl(String streamUrl) {
		// Setting a stream URL clears the talking flag before the text is shown.
		talking = false;
		controlView.showToast(streamUrl);
	}

	@Override
	public void setSource(String source, int code) {
		controlView.showNotice(source, code);
	}

	@Override
	public void play(String message) {
		controlView.showDeviceName(message);
	}


	//处理滑动的事件

	@Override
	public void onDirectionChanged(Device device, RockerView.RockerDirection direction) {
		// With no listener, direction changes are dropped.
		if (null != listener) {
			listener.onDirectionChange(direction);
		}
	}

	@Override
	public void onPanoramaReset() {
	}

	@Override
	public void DB(PlayDeviceCapType playDeviceCapType) {
	}

	@Override
	public void onPanoramaPath(String path) {
		// Marks talking before forwarding, so isTalking and isStreaming report true even when no
		// listener is set.
		talking = true;
		if (null != listener) {
			listener.onPaneTextAction(path);
		}
	}

	@Override
	public void onPtzStop(Device device, int x, int y) {
		// Arguments go to the helper in the order x, y.
		helper.setDirection(device, x, y);
	}

	@Override
	public void onPtzStart(Device device, int y, int x) {
		// Arguments are received as (y, x) and forwarded in that same order. For example,
		// onPtzStart(d, 3, 7) calls notifyPspSwitched(d, 3, 7).
		tracker.notifyPspSwitched(device, y, x);
	}

	@Override
	public void onPtzMove(Device device, int y, int x) {
		tracker.notifyPspUpdated(device, y, x);
	}

	@Override
	public void showPspList(List<Psp_PspInfo> defaultPsp) {
		controlView.showPspList(defaultPsp);
	}

	@Override
	public void onFullScreen() {
		controlView.hidePanel();
	}

	public void setTalking(boolean talking) {
		this.talking = talking;
	}

	@Override
	public void startTalk() {
		setTalking(true);
	}

	@Override
	public void stopTalk() {
		setTalking(false);
	}

	@Override
	public void hidePspLoading() {
		controlView.hideProgress();
	}

	@Override
	public void showPspImage(int isx, String error) {
		controlView.showMessageAt(isx, error);
	}

	@Override
	public void onDeviceClick(Device device) {
		helper.startDrawing(device);
	}

	@Override
	public void onPspSet(boolean isDel, boolean isNull, boolean isMod) {
	}

	@Override
	public void onPspSelected(Device device, int defpsp) {
		tracker.notifyPspDeleted(device, defpsp);
	}

	/**
	 * 点位
	 * @param psp
	 */
	@Override
	public void showVisitPoints(List<VisitPoint> psp) {
		controlView.showVisitPoints(psp);
	}

	@Override
	public void showSaveSuccess() {
		controlView.dismissDialogs();
	}


	@Override
	public void onPspSettingDone(Device device, int pspInfo,
                                 Psp_PspInfo isSdSel, boolean isCloudSel, boolean isEwendaSel, boolean pspName, String error) {
		// All settings are passed to the tracker unchanged, which saves them.
		tracker.savePsp(device, pspInfo, isSdSel, isCloudSel, isEwendaSel, pspName, error);
	}

	public void updateButtons(boolean b, boolean naval, boolean standby) {
		controlView.updateButtons(b, naval, standby);
	}

	@Override
	public void dismissDialog() {
		controlView.refreshView();
	}

	/**
	 * 使用当前设备编号，忽略传入的路径
	 */
	@Override
	public String getPathText(String defaultPath) {
		// The returned path depends only on deviceId, so it is null-based until setDeviceId has
		// run.
		return helper.getOutputJpgPath(deviceId);
	}

	@Override
	public Bitmap processBitmap(Bitmap originBmp) {
		return helper.blurBitmap(originBmp);
	}

}
