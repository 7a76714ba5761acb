/*
 * Error branch of the re-login call: logs the error's code and releases the shared latch, ending
 * the wait without setting reLoginSucceeded.
 */
package app;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class ReLoginErrorCallback implements rx.functions.Action1<Throwable> {

    final HmsCodeCallback parent;

    ReLoginErrorCallback(HmsCodeCallback hmsCall) {
        this.parent = hmsCall;
    }


    @Override
    public void call(Throwable throwable) {
        Log.save("PluginVelravikApp", "reLogin, failed, err=" + LogUtil.codeOf(throwable));
        parent.parent.latch.countDown();
    }

}
