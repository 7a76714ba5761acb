package com.garviza.plugin.authservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.garviza.plugin.domain.model.PluginAuthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host app's debug auth service that MainStandAloneActivity binds: it is not the host; it answers
 * each request (a message carrying replyTo) with the signed-in user's auth infos that the host side hands it through
 * {@link #publish}, in the bundle key "result".
 */
public class DebugAuthService extends Service {

    private static final ArrayList<PluginAuthInfo> AUTH_INFOS = new ArrayList<>();

    /**
     * Sets the auth infos the service answers with (one a device of the signed-in user).
     */
    public static void publish(List<PluginAuthInfo> authInfos) {
        synchronized (AUTH_INFOS) {
            AUTH_INFOS.clear();
            AUTH_INFOS.addAll(authInfos);
        }
    }

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.replyTo == null) {
                return;
            }
            Bundle data = new Bundle();
            synchronized (AUTH_INFOS) {
                data.putParcelableArrayList("result", new ArrayList<>(AUTH_INFOS));
            }
            Message reply = Message.obtain();
            reply.setData(data);
            try {
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                Log.w("DebugAuthService", "reply failed", e);
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
