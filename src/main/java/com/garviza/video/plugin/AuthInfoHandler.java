/*
 * Receives the auth service's reply on the activity's looper and pulls the PluginAuthInfo list
 * stored under the key "result". It hands the list to the activity to enable its launch buttons.
 * It then unbinds the service and clears authConnection, so requestAuthInfo and onDestroy skip
 * unbinding.
 */
package com.garviza.video.plugin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garviza.foundation.logger.Log;
import com.garviza.plugin.domain.model.PluginAuthInfo;

import java.util.List;

class AuthInfoHandler extends Handler {
    final MainStandAloneActivity activity;

    AuthInfoHandler(MainStandAloneActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        if (bundle == null) {
            Log.e("MainActivity", "messenger handleMessage bundle == null");
            return;
        }
        // Without the app's class loader the bundle cannot rebuild the PluginAuthInfo parcelables
        // it carries.
        bundle.setClassLoader(PluginAuthInfo.class.getClassLoader());
        @SuppressWarnings("unchecked")
        List<PluginAuthInfo> result = bundle.getParcelableArrayList("result");
        // A missing or empty list returns before unbinding, so the binding stays held until the
        // next request or onDestroy.
        if (result == null || result.isEmpty()) {
            Log.e("MainActivity", "messenger handleMessage result null or empty");
            return;
        }
        Log.i("MainActivity", "messenger handleMessage result size " + result.size());
        activity.onAuthInfoReceived(result);
        activity.unbindService(activity.authConnection);
        activity.authConnection = null;
    }
}
