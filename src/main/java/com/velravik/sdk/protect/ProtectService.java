/*
 * Runs as a started service that arms a repeating wake-up alarm on creation. Every 2 seconds the
 * alarm restarts this same service with a boolean extra set. Each alarm delivery reaches
 * onStartCommand, which checks whether the app is in the foreground and adds up how long it has
 * stayed in the background. onDestroy cancels the alarm.
 */
package com.velravik.sdk.protect;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.velravik.sdk.utils.AppUtil;
import com.velravik.sdk.utils.LogUtil;

public class ProtectService extends Service{
    private static final String TAG = "ProtectService";

    private static final long INTERVAL = 2000;
    private static final String ACTION_PROTECT_CHECK = "action_push_check";

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private PowerManager.WakeLock wakeLock;

    /**
     * Milliseconds spent in background, counted in INTERVAL steps rather than measured; it resets
     * to 0 whenever a check finds the app in foreground.
     */
    private long backgroundTime = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ProtectService.class.getName());
            wakeLock.acquire();
        }
    }

    private void checkAppBackgroundStatus(){
        if(!AppUtil.isAppRuningInForeground(this)){
            // One alarm period is added per check, so 10 background checks give 20000 ms, which
            // does not pass the threshold; the 11th gives 22000 ms, which does.
            backgroundTime += INTERVAL;
            LogUtil.d(TAG,"in background time = " + backgroundTime);
            if(backgroundTime > 20 * 1000){
                LogUtil.d(TAG,"close all background");
            }
        } else {
            backgroundTime = 0;
            LogUtil.d(TAG,"in Foreground");
        }
    }

    private void releaseWakeLock(){
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void startProtectCheckAlarm() {
        Intent intent = new Intent(this, ProtectService.class);
        intent.putExtra(ACTION_PROTECT_CHECK, true);
        // Request code 0 with the same target component resolves to a matching PendingIntent on
        // each call, so the cancel below clears an alarm armed earlier.
        pendingIntent = PendingIntent.getService(this, 0, intent, 0);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // ELAPSED_REALTIME_WAKEUP counts time since boot and wakes the device, so the first firing
        // is 2 s from now and later ones follow every 2 s.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL, INTERVAL,
                pendingIntent);
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, ProtectService.class));
    }

    private void stopProtectCheckAlarm() {
        // Both fields are null when no alarm was armed or it was already cancelled, which makes a
        // second call a no-op.
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            alarmManager = null;
            pendingIntent = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startProtectCheckAlarm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopProtectCheckAlarm();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null){
            LogUtil.d(TAG,"onStartCommand intent");
        }
        // Only alarm-driven starts carry this extra, so a plain startService call does not count
        // toward background time.
        if (intent != null && intent.getBooleanExtra(ACTION_PROTECT_CHECK, false)) {
            checkAppBackgroundStatus();
        }

        // Asks the system to recreate the service after it is killed, with no promise that the
        // last intent is redelivered.
        return START_STICKY_COMPATIBILITY;
    }
}
