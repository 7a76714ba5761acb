/*
 * Runs on the Timer thread and, while the renderer's timedOut flag is still false, posts a
 * TimeoutRunnable to the main looper.
 */
package app.screenshot;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class FrameTimeoutTask extends TimerTask {

    final NormalRenderer renderer;

    FrameTimeoutTask(NormalRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        if (!renderer.isTimedOut()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new TimeoutRunnable(this));
        }
    }
}
