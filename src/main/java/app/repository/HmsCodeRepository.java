/*
 * Device service that SessionRepository uses in two steps. connect binds the manager for an
 * accessId, and getToken then asks that manager for an HmsCode. The request uses the app ID from
 * the application's plugin config.
 */
package app.repository;

import app.VelravikApplication;
import app.device.api.DeviceService;
import app.device.id.RequestIdGenerator;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.base.context.BaseApplication;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.Single;
import rx.Completable;

public class HmsCodeRepository extends RequestIdGenerator implements DeviceService {
    private static final String TAG = "HmsCodeRepository";

    @Override
    public Single<String> getToken(String accessId) {
        Log.d(TAG, "getHmsCode() called with: accessId = [" + accessId + "]");
        // The app id comes from the plugin config, so VelravikApplication must be set up before this
        // call.
        String appId = VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID();
        // A manager is fetched by accessId, so both calls must get the same accessId to talk to
        // the same manager.
        SmarthomeManager2 manager = SmarthomeManager2.getInstance(accessId);
        return manager.getHmsCode(appId);
    }

    @Override
    public Completable connect(String accessId) {
        Log.d(TAG, "bindRemoteService() called with: accessId = [" + accessId + "]");
        SmarthomeManager2 manager = SmarthomeManager2.getInstance(accessId);
        // Binds with the application-wide context, not a screen context.
        return manager.bindService(BaseApplication.appContext);
    }
}
