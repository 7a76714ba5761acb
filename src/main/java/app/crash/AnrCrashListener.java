/*
 * When the watchdog reports an ANR, records it and passes the AnrError to the crash handler as an
 * uncaught exception of whichever thread runs this callback.
 */
package app.crash;

import com.garviza.foundation.anr.AnrError;
import com.garviza.foundation.anr.AnrWatchDog;
import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.crash.XCrashHandlerUtils;

final class AnrCrashListener implements AnrWatchDog.AnrListener {

    @Override
    public void onAppNotResponding(AnrError error) {
        Log.save("CrashHandler", "ANRWatchDog, onAppNotResponding");
        XCrashHandlerUtils.getInstance().uncaughtException(Thread.currentThread(), error);
    }
}
