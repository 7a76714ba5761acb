/*
 * Runs on the main thread, reports the renderer's frame timeout once, then sets timeoutFired so
 * later posts do nothing.
 */
package app.screenshot;

class TimeoutRunnable implements Runnable {

    private final FrameTimeoutTask task;

    TimeoutRunnable(FrameTimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.renderer.isTimeoutFired()) {

            task.renderer.notifyFrameTimeOut();
            task.renderer.setTimeoutFired(true);
        }
    }
}
