/*
 * Checks once whether the signed-in account supports automatic subscription payment and, if it
 * does, prefetches the payment client token. State lives in UserCache: a "checked" flag, the
 * auto-pay answer and the cached client token. A call returns early if an earlier check recorded
 * "not supported" or a token is already cached. Otherwise it queries CloudService off the main
 * thread, stores the answer, and on support hands off to ClientTokenHelper, which fills the token
 * cache.
 */
package com.velravik.sdk.cloud.v5;

import app.DeviceLogReportCache;

import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AutoPayHelper {
    public static void checkAutoPay() {

        // Only a completed check that answered false stops here; an unchecked account, or one
        // recorded as supporting auto-pay, goes on.
        if (UserCache.getCache().hasSetAutoPay() && !UserCache.getCache().isAutoPay()) {
            return;
        }
        // A cached token means the whole flow already succeeded, so no request is sent.
        if (UserCache.getCache().getClientTokenResponse() != null) {
            return;
        }
        CloudService.getInstance().checkSupportAutoPay(1234)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AutoPaySupportResult>() {
                    @Override
                    public void call(AutoPaySupportResult result) {
                        LogUtil.e("AutoPayHelper", "the account support subscribe payment? " + result.support());
                        UserCache.getCache().setAutoPay(result.support());
                        // The flag is set only on success, so a failed request leaves the account
                        // unchecked and the next call retries.
                        UserCache.getCache().setHasSetAutoPay(true);
                        if (result.support()) {
                            ClientTokenHelper.fetchClientToken(true, null);
                            DeviceLogReportCache.getInstance().addLoginLog("AutoPayHelper, the account support subscribe payment? " + result.support());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("AutoPayHelper", "check the account support subscribe payment error : " + throwable.getMessage());
                        DeviceLogReportCache.getInstance().addLoginLog("AutoPayHelper, the account support subscribe payment error : " + throwable.getMessage());
                    }
                });
    }

}
