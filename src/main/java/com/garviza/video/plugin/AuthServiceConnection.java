/*
 * Bridges the bind made in requestAuthInfo to the reply path. Once connected, it wraps the binder
 * in a Messenger and sends a message whose replyTo is the activity's replyMessenger, so the answer
 * arrives at AuthInfoHandler.
 */
package com.garviza.video.plugin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.garviza.foundation.logger.Log;

class AuthServiceConnection implements ServiceConnection {
    final MainStandAloneActivity activity;

    AuthServiceConnection(MainStandAloneActivity mainStandAloneActivity) {
        this.activity = mainStandAloneActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i("MainActivity", "onServiceConnected " + service);
        activity.serviceMessenger = new Messenger(service);
        Message msg = Message.obtain();
        // The message carries no data, only the reply address that AuthInfoHandler listens on.
        msg.replyTo = activity.replyMessenger;
        try {
            activity.serviceMessenger.send(msg);
            Log.i("MainActivity", "onServiceConnected messenger sent");
        } catch (RemoteException e) {
            Log.e("MainActivity", "onServiceConnected messenger send msg error", e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.i("MainActivity", "onServiceDisconnected");
        // The binding stays registered after a disconnect, so authConnection is kept for
        // requestAuthInfo and onDestroy to unbind.
        activity.serviceMessenger = null;
    }
}
