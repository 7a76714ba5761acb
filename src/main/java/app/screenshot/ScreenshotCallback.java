/*
 * After logging, passes a screenshot path to ScreenshotHelper.notifyScreenshotPath only when
 * constructed with enabled true; otherwise the path is dropped.
 */
package app.screenshot;

import com.velravik.sdk.utils.LogUtil;

final class ScreenshotCallback implements ScreenshotHelper.PathListener {

    private final boolean enabled;

    ScreenshotCallback(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onPath(String pathAsString) {
        if (enabled) {
            LogUtil.s("Often watch position", "Click the screenshot danalerenderer  screenshot");
            ScreenshotHelper.notifyScreenshotPath(pathAsString);
        }
    }
}
