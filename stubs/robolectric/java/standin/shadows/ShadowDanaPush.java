/*
 * Forwards each static native DanaPush call to the instance from FakePushServer.get() and returns
 * whatever that call returns.
 */
package standin.shadows;

import com.velravik.video.jni.DanaPush;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import standin.camera.FakePushServer;

/**
 * Stand-in for the native push client (library VelravikPush) behind DanaPush: every call goes to
 * the push server stand-in, FakePushServer.
 */
@Implements(DanaPush.class)
public class ShadowDanaPush {

    @Implementation
    protected static int nativeSetAppInfo(int appType, int apiType, String key) {
        return FakePushServer.get().setAppInfo(appType, apiType, key);
    }

    @Implementation
    protected static int nativeCheckStatus() {
        return FakePushServer.get().checkStatus();
    }

    @Implementation
    protected static int nativeLogout() {
        return FakePushServer.get().logout();
    }

    @Implementation
    protected static int nativeSubMsg(int flag, List<DanaPush.SubInfo> list) {
        return FakePushServer.get().subscribe(flag, list);
    }

    @Implementation
    protected static List<DanaPush.SubInfo> nativeGetSubList() {
        return FakePushServer.get().subscriptions();
    }

    @Implementation
    protected static void nativeStop() {
        FakePushServer.get().stop();
    }

    @Implementation
    protected static int nativeStart() {
        return FakePushServer.get().start();
    }

    @Implementation
    protected static int nativeSetAccountInfo(String secretKey, String terminalId, int appType) {
        return FakePushServer.get().setAccountInfo(secretKey, terminalId, appType);
    }

    @Implementation
    protected static int nativeSetHbInterval(long hbInterval) {
        return FakePushServer.get().setHeartbeat(hbInterval);
    }

    @Implementation
    protected static int nativeSetVideoPolicy(String policy) {
        return FakePushServer.get().setVideoPolicy(policy);
    }
}
