/*
 * A process-wide Handler on the main Looper forwards each delivered Message to one registered
 * MessageListener. The listener is held through a SoftReference, so messages are dropped once it
 * is collected, and setListener must run before the first message is handled.
 */
package com.velravik.player.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.SoftReference;

public class MainThreadHandler extends Handler {
    private static MainThreadHandler instance;
    private SoftReference<MessageListener> listener;

    private MainThreadHandler(Looper looper) {
        super(looper);
    }

    public static MainThreadHandler getInstance() {
        // The class-level lock ensures only one instance is created, even when several threads
        // call this at once.
        synchronized (MainThreadHandler.class) {
            if (instance == null) {
                instance = new MainThreadHandler(Looper.getMainLooper());
            }
            return instance;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MessageListener messageListener = listener.get();

        if (messageListener != null) {
            messageListener.onMessage(msg);
        }
    }

    /**
     * @param listener held through a soft reference, so the handler does not keep it alive
     */
    public void setListener(MessageListener listener) {
        this.listener = new SoftReference<>(listener);
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }
}
