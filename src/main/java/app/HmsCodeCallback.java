/*
 * Receives the code from getHmsCode and starts the re-login chain: produceAccessToken, then
 * AccessTokenFunc, HilinkCorrectIdFunc and GalleryIdFunc in turn via flatMap. Results arrive on
 * the Android main thread at ReLoginSuccessCallback or ReLoginErrorCallback. Each step reaches the
 * application, device list and latch through this object. On failure it logs and counts the latch
 * down.
 */
package app;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.huawei.smarthome.plugin.communicate.ICallback;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Callback for the hms code request; on success starts the re-login chain
 */
class HmsCodeCallback implements ICallback {

    final BindServiceCallback parent;

    HmsCodeCallback(BindServiceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        Log.save("PluginVelravikApp", "reLogin, getHmsCode failed, i=" + i + ", s=" + s);
        parent.latch.countDown();
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        // Logs only whether the code is empty, not the code itself.
        Log.save("PluginVelravikApp", "reLogin, getHmsCode success, f=" + TextUtils.isEmpty(s) + ", i=" + i);
        // remoteService holds a single re-login subscription; a still-active earlier one is
        // unsubscribed before the new chain replaces it, so its remaining steps and callbacks
        // stop.
        if (parent.application.remoteService != null && !parent.application.remoteService.isUnsubscribed()) {
            Log.save("PluginVelravikApp", "reLogin, getHmsCode success, try unsubscribe last re-login");
            parent.application.remoteService.unsubscribe();
        }
        parent.application.remoteService = parent.application.loginService.produceAccessToken(1031, AccountType.getAccoutType(7), s, 0, 0, "",
                "", parent.application.sdkVersion, ThirdMode.CODE.getType())
                .flatMap(new AccessTokenFunc(this))
                .flatMap(new HilinkCorrectIdFunc(this))
                .flatMap(new GalleryIdFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReLoginSuccessCallback(this), new ReLoginErrorCallback(this));
    }
}
