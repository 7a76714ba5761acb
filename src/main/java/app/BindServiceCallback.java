/*
 * First callback of the re-login sequence: on a successful bind it requests a code through
 * getHmsCode, passing a HmsCodeCallback that keeps this object as parent for access to application
 * and latch. On failure it only logs and counts the latch down.
 */
package app;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

import java.util.concurrent.CountDownLatch;

/**
 * Callback for binding the smart home service; on success requests the hms code
 */
class BindServiceCallback implements ICallback {

    final VelravikApplication application;
    final String context;
    final CountDownLatch latch;

    BindServiceCallback(VelravikApplication application, String context, CountDownLatch latch) {
        this.application = application;
        this.context = context;
        this.latch = latch;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        Log.save("PluginVelravikApp", "reLogin, bindService failed, i=" + i + ", s=" + s);
        latch.countDown();
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        // The latch is not counted down here; the code callback reaches it through parent.
        SmarthomeManager2.getInstance(context).getHmsCode(new HmsCodeCallback(this), VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID());
    }
}
