/*
 * Answers an SDK authentication failure by clearing stored pre-auth data, then running the
 * application's blocking reLogin and returning its success as the interceptor's result.
 */
package app;

import com.velravik.sdk.http.okhttp.intercept.http.AuthFailureInterceptor;
import com.zendanor.video.auth.PreAuthStorageHelper;

class AuthFailureHandler implements AuthFailureInterceptor {

    final VelravikApplication application;

    AuthFailureHandler(VelravikApplication context) {
        this.application = context;
    }

    @Override
    public boolean reAuth() {
        PreAuthStorageHelper.getInstance().clearData();
        return application.reLogin();
    }
}
