package com.garviza.foundation.anr;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches the main thread: posts a tick to it every interval and reports an ANR to the listener when the tick has
 * not run by the next check.
 */
public class AnrWatchDog extends Thread {

    public interface AnrListener {
        void onAppNotResponding(AnrError error);
    }

    private static final long DEFAULT_TIMEOUT_MS = 5000;

    private final long timeoutMs;
    private Handler mainHandler;
    private AnrListener anrListener;
    private volatile long tick;
    private boolean reported;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick = 0;
        }
    };

    public AnrWatchDog() {
        this(DEFAULT_TIMEOUT_MS);
    }

    public AnrWatchDog(long timeoutMs) {
        super("AnrWatchDog");
        this.timeoutMs = timeoutMs;
        setDaemon(true);
    }

    /**
     * Binds the watchdog to the main thread's looper; call before start.
     */
    public void prepare() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setAnrListener(AnrListener anrListener) {
        this.anrListener = anrListener;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            boolean idle = tick == 0;
            tick += timeoutMs;
            if (idle) {
                reported = false;
                mainHandler.post(ticker);
            }
            try {
                Thread.sleep(timeoutMs);
            } catch (InterruptedException e) {
                return;
            }
            if (tick != 0 && !reported) {
                AnrListener listener = anrListener;
                if (listener != null) {
                    listener.onAppNotResponding(new AnrError("main thread blocked for " + tick + " ms",
                            Looper.getMainLooper().getThread().getStackTrace()));
                }
                reported = true;
            }
        }
    }
}
