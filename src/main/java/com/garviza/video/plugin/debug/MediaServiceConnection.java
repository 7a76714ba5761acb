/*
 * Receives the media control service's binder and stores it in the activity's mediaControl field,
 * which the click listeners and onPause check before they send requests.
 */
package com.garviza.video.plugin.debug;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import media.remote.control.service.ipc.aidl.IMediaControl;

class MediaServiceConnection implements ServiceConnection {
    final HomeSecurityActivity activity;

    MediaServiceConnection(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface wraps the raw binder in an IMediaControl proxy, or returns the local object
        // when the service runs in the same process.
        activity.mediaControl = IMediaControl.Stub.asInterface(service);
        Log.d("HomeSecurityActivity", "onServiceConnected " + name);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("HomeSecurityActivity", "onServiceDisconnected " + name);
        // While this is null, the listeners and onPause skip their requests until the service
        // connects again.
        activity.mediaControl = null;
    }
}
