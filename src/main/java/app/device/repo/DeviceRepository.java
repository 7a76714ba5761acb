/*
 * Wraps the device SDK and the platform API. getDevice fetches the info list for one source id,
 * stores every returned device in DeviceCache and reads the requested one back. startVideo waits
 * for SDK initialization, registers the caller's video callback under the device id and sends a
 * start-video command. stopVideo sends the matching stop command. releaseVideo removes both the
 * connection and video callbacks registered under that device id.
 */
package app.device.repo;

import app.device.id.RequestIdGenerator;

import android.os.SystemClock;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.ClientType;
import com.velravik.sdk.device.service.request.StartVideoRequest;
import com.velravik.sdk.device.service.request.StopVideoRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoListResponse;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugDeviceInfo;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;
import com.zendanor.video.platform.PlatformApiImpl;

import rx.Single;
import rx.Completable;

import java.util.ArrayList;
import java.util.List;

public class DeviceRepository extends RequestIdGenerator {
    private static final String TAG = "DeviceRepo";


    /**
     * Completes at once if the SDK is initialized. If initialization is running, the subscriber is
     * handed to the application's callback list, which decides when it ends. Otherwise it blocks
     * the subscribing thread for 50 ms and checks once more, so an initialization that starts just
     * afterwards is still caught. If none has started by then, it fails with
     * IllegalStateException.
     */
    private Completable waitForSdkInit() {
        return Completable.create((Completable.OnSubscribe) subscriber -> {
            if (Velravik.get().getDeviceSdk().isInitialized()) {
                subscriber.onCompleted();
                return;
            }
            if (Velravik.get().isInitializingSdk()) {
                Log.d(TAG, "connectDevice add subscriber ");
                VelravikApplication.getInstance().addCallback(subscriber);
            } else {
                SystemClock.sleep(50);
                if (Velravik.get().isInitializingSdk()) {
                    Log.d(TAG, "connectDevice retry add subscriber ");
                    VelravikApplication.getInstance().addCallback(subscriber);
                } else {
                    Log.w(TAG, "sdk is not inited and not initializing...");
                    subscriber.onError(new IllegalStateException("sdk is not inited and not initializing..."));
                }
            }
        });

    }

    public Single<Device> getDevice(  String hilinkToken, String srcId, List<PlugDevInfo> v1ChannelExtras) {
        Log.d(TAG, "getDevice: token=" + hilinkToken);
        return getDeviceList(hilinkToken, srcId, v1ChannelExtras).map(response-> unpackDeviceList(response, srcId));
    }

    /**
     * Asks for exactly one device id, srcId. Auth data combines the token, the plugin app id, an
     * empty string and the launch count. A fresh request id is drawn on each call.
     */
    public Single<PlugGetDeviceInfoListResponse> getDeviceList(  String token, String srcId, List<PlugDevInfo> v1ChannelExtras) {
        ArrayList<String> deviceIds = new ArrayList<>(1);
        deviceIds.add(srcId);

        ThirdCloudAuthData authData = ThirdCloudAuthData.createFromHilinkParam(token,
                VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID(),
                "",
                VelravikApplication.launchCount);
        int reqId = nextRequestId();
        Log.d(TAG, "getDeviceList: reqId=" + reqId+",token="+token);
        return  new PlatformApiImpl().getDeviceList(reqId, authData, v1ChannelExtras).toSingle();
    }

    /**
     * Each call registers a new listener under playerId. unregisterConnectionCallback removes it
     * by the same id.
     */
    public void registerConnectionCallback(String playerId) {
        Velravik.get().getDeviceSdk().cbDispatcher().connectionDispatcher().register(playerId,
                new ConnectionStatusListener(this));

    }

    public void unregisterConnectionCallback(String playerId) {
        Log.i(TAG, "unregisterConnectionCallback: playerId=" + playerId);
        Velravik.get().getDeviceSdk().cbDispatcher().connectionDispatcher().unregister(playerId);
    }

    /**
     * Every device in the body is written to the cache under its own device_id. The return value
     * is then whatever the cache holds for srcId, which can come from an earlier call if this
     * response lacked it.
     */
    private Device unpackDeviceList(PlugGetDeviceInfoListResponse response, String srcId) {
        for (PlugDeviceInfo plugDeviceInfo : response.body) {
            DeviceCache.getInstance().updateDevice(plugDeviceInfo, plugDeviceInfo.device_id);
            Log.i(TAG, "unpackDeviceList: save device to cache id=" + plugDeviceInfo.device_id);
        }
        return DeviceCache.getInstance().getDevice(srcId);
    }


    /**
     * prepareStartVideo is evaluated when startVideo is called, not on subscription. Opening the
     * SDK and registering the video callback therefore happen at once, and only the start command
     * itself waits behind waitForSdkInit.
     */
    public Completable startVideo(Device device, int videoQuality, OnVideoDataCallback obs) {
        Completable firstPart =
                waitForSdkInit()
                        .andThen(Completable.fromAction(()->Log.i(TAG, "connectDevice ok")));
        return firstPart

                .andThen(prepareStartVideo(device, videoQuality, obs))
                .andThen(Completable.fromAction(()->Log.i(TAG, "sendStartVideoRequest ok")));
    }

    private Completable prepareStartVideo( Device device, int videoQuality,
                                  OnVideoDataCallback obs) {

        // Opens the SDK only when it is not yet initialized, so that the command() call below has
        // a live SDK.
        if (!Velravik.get().getDeviceSdk().isInitialized()) {
            Velravik.get().getDeviceSdk().openSdk(VelravikApplication.getInstance());
        }
        Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().register(device.getDeviceId()
                , obs);
        // Requests channel 1, the Android phone client type, stream 0 and the caller's quality.
        // stopVideo targets the same channel 1.
        StartVideoRequest startVideoRequest = new StartVideoRequest();
        startVideoRequest.setCh_no(1);
        startVideoRequest.setClient_type(ClientType.PHONE_ANDROID);
        startVideoRequest.setVstrm(0);
        startVideoRequest.setVideo_quality(videoQuality);
        return Velravik.get().getDeviceSdk()
                .command()
                .startVideo(device.getCmdDeviceInfo(), startVideoRequest)

                .toCompletable();

    }

    /**
     * Uses the device id as the player id for the connection callback. The video stream itself is
     * not stopped here; stopVideo does that.
     */
    public void releaseVideo(Device device, OnVideoDataCallback obs) {
        unregisterConnectionCallback(device.getDeviceId());
        // Passes the same device id and callback pair that prepareStartVideo registered.
        Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().unregister(device.getDeviceId()
                , obs);
    }

    public Completable stopVideo(Device device) {
        StopVideoRequest param = new StopVideoRequest();
        param.setCh_no(1);
        return Velravik.get().getDeviceSdk()
                .command()
                .stopVideo(device.getCmdDeviceInfo(), param)
                .toCompletable();
    }
}
