/*
 * Queries and formats a device's SD card for an SdStateView. getSdCardStatus is a one-shot query
 * whose result handleStatus maps to a view state. formatSdCard chains a base-info query, the
 * format command and repeated status polls into one stream held in mSubscription. That stream
 * keeps polling until SdFormatStatusAction or cancel calls unsubscribe, or until an error ends it.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetBaseInfoRequest;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import com.garviza.video.plugin.c314.setting.sd_manage.SdStateView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SdCardPresenter implements SdCardContract {
    private static final String NEW_API_VERSION = "1.0.170117";
    static final String TAG = "u";
    /**
     * Only the format stream is stored here; status queries from getSdCardStatus are not tracked
     * and cannot be cancelled.
     */
    private Subscription mSubscription;
    SdStateView mView;

    public SdCardPresenter(SdStateView view) {
        this.mView = view;
    }

    public void unsubscribe() {
        if (this.mSubscription != null && !this.mSubscription.isUnsubscribed()) {
            this.mSubscription.unsubscribe();
        }
    }

    @Override
    public void getSdCardStatus(String deviceId, int channelNo) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            Log.e(TAG, "getSdCardStatus failed (device == null)");
            return;
        }
        GetSdcStatusRequest getSdcStatusRequest = new GetSdcStatusRequest();
        getSdcStatusRequest.setChannelNo(channelNo);
        Velravik.get().getDeviceSdk().command().getSdcStatus(device.getCmdDeviceInfo(), getSdcStatusRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new SdStatusSuccessAction(this), new SdStatusErrorAction(this));
    }

    /**
     * Maps a device status code, or one of the error codes SdStatusErrorAction passes in, to a
     * view state; unknown codes are logged and shown as NO_SDCARD. Example: 3 gives FORMATTING and
     * 8751 gives FAILED. Both callers check mView for null before calling.
     */
    final void handleStatus(int status) {
        switch (status) {
            case 1:
            case 8750:
                this.mView.setState(SdStateView.SdState.NO_SDCARD);
                return;
            case 2:
                this.mView.setState(SdStateView.SdState.NORMAL);
                return;
            case 3:
                this.mView.setState(SdStateView.SdState.FORMATTING);
                return;
            case 4:
            case 8751:
            case 8752:
                this.mView.setState(SdStateView.SdState.FAILED);
                return;
            default:
                Log.e(TAG, "getSdCardStatus GetSdcStatusResponse failed unknown response.getStatus()");
                this.mView.setState(SdStateView.SdState.NO_SDCARD);
                return;
        }
    }

    @Override
    public void formatSdCard(String deviceId, int channelNo) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            Log.e(TAG, "formatSdCard failed (device == null)");
            return;
        }
        this.mView.hideDialog();
        // Any earlier format stream is cancelled before the new one replaces it in mSubscription.
        unsubscribe();
        GetBaseInfoRequest getBaseInfoRequest = new GetBaseInfoRequest();
        getBaseInfoRequest.setCh_no(channelNo);
        // GetBaseInfo supplies the firmware API version. SdFormatStarter then sends the format and
        // returns either an empty stream or a timer. Each timer tick becomes a status query in
        // SdStatusPoller, and the responses reach SdFormatStatusAction. An error at any step goes
        // to SdFormatErrorAction.
        this.mSubscription = Velravik.get().getDeviceSdk().command().getBaseInfo(device.getCmdDeviceInfo(), getBaseInfoRequest).observeOn(AndroidSchedulers.mainThread()).flatMap(new SdFormatStarter(this, channelNo, device)).flatMap(new SdStatusPoller(this, channelNo, device)).observeOn(AndroidSchedulers.mainThread()).subscribe(new SdFormatStatusAction(this), new SdFormatErrorAction(this));
    }

    @Override
    public void cancel() {
        unsubscribe();
    }
}
