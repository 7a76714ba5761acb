/*
 * Throttles a background refresh of connection info so it runs at most once per caller-given
 * interval, even across process restarts. detect compares the current time with the last run time
 * kept in private SharedPreferences and records the new time. It then schedules SdkManager's
 * tryToUpdateConnInfo on the RxJava io scheduler after a delay. The class is a lazily created
 * singleton whose only state is that stored timestamp.
 */
package com.velravik.sdk.device.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.velravik.sdk.device.SdkManager;

import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Observable;

import java.util.concurrent.TimeUnit;

public class P2pDetectHelper {
    private static volatile P2pDetectHelper instance;

    private static final String PREFS_NAME = "p2p_detect_time";
    private static final String KEY_DETECT_TIME = "detect_time";

    private P2pDetectHelper() {

    }

    /**
     * Returns 0 when no context is available or nothing is stored, which lets the next detect call
     * pass the interval check.
     */
    private long getLastDetectTime() {
        Context context = SdkManager.get().getContext();
        if (context != null) {
            SharedPreferences sharedPreferences = context
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.getLong(KEY_DETECT_TIME, 0);
        } else {
            return 0;
        }

    }

    public static P2pDetectHelper getInstance() {
        if (instance == null) {
            synchronized (P2pDetectHelper.class) {
                if (instance == null) {
                    instance = new P2pDetectHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Both arguments are in milliseconds. Example: interval 60000, stored time 100000 and now
     * 130000 give 30000, below 60000, so the call returns without work.
     */
    public void detect(long delayMillis, long interval) {
        long now = System.currentTimeMillis();
        //频率限制
        if (now - getLastDetectTime() < interval) {
            return;
        }

        // The time is stored before the update runs, so an update that later fails still blocks
        // retries until the interval passes.
        saveDetectTime(now);

        // The observable never emits or completes; it only moves the update off the calling
        // thread, and the empty handlers drop any error it throws.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                SdkManager.get().tryToUpdateConnInfo();
            }

        }).delaySubscription(delayMillis, TimeUnit.MILLISECONDS).subscribeOn(
                Schedulers.io()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    private void saveDetectTime(long now) {
        Context context = SdkManager.get().getContext();
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit();
            editor.putLong(KEY_DETECT_TIME, now);
            // commit writes synchronously on the caller's thread before detect schedules the
            // update.
            editor.commit();
        }
    }
}
