/*
 * Sets up crash capture for one plugin and then starts an ANR watchdog whose listener forwards
 * hangs to that same crash handler.
 */
package app.crash;

import android.content.Context;

import com.garviza.foundation.anr.AnrWatchDog;
import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.crash.XCrashHandlerUtils;

/**
 * CrashAnalytics:
 * <br/> 调用{@link #initAnalytics(Context, String, boolean)} 可进行Crash分析器的初始化
 */
public class CrashAnalytics {

    public static void initAnalytics(Context context, String pluginName, boolean debugMode) {
        // The handler is set up before the watchdog starts, so an ANR reported right away already
        // reaches a ready handler. Any exception here is logged and swallowed, so the caller goes
        // on without analytics.
        try {
            XCrashHandlerUtils.getInstance().init(context, pluginName);
            AnrWatchDog anrWatchDog = new AnrWatchDog();
            anrWatchDog.prepare();
            anrWatchDog.setAnrListener(new AnrCrashListener());
            anrWatchDog.start();
            Log.d("CrashHandler", "initAnalytics, done, plugin=" + pluginName);
        } catch (Exception e) {
            Log.save("CrashHandler", "init failed, e=" + e.getMessage());
        }
    }
}
