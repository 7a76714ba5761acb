package host;

import com.garviza.foundation.anr.AnrWatchDog;
import com.velravik.sdk.Velravik;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host starts the plug-in in a new process each time, so its SDK is installed once per process. Robolectric
 * keeps one class loader for many runs: before it creates the Application again, this closes the SDK that the
 * last run installed, as the end of that process would. Registered in src/test/resources/META-INF/services.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {

    /**
     * The process's default handler from before any run installed the plug-in's crash handler. Where the JVM has none,
     * this stands in for Android's own (which the plug-in's handler passes each crash on to): it reports the crash.
     */
    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler() != null
            ? Thread.getDefaultUncaughtExceptionHandler()
            : (thread, e) -> {
                System.err.println("FATAL EXCEPTION: " + thread.getName());
                e.printStackTrace();
            };

    @Override
    public void onSetupApplicationState() {
        if (Velravik.get().isInstalled()) {
            Velravik.get().destroy();
        }
        // The last process's ANR watchdog and crash handler end with it too: otherwise the crash handler, set up again
        // on the same singleton, takes itself as the handler it passes to, and a stale watchdog's ANR recurses forever.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof AnrWatchDog) {
                t.interrupt();
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
    }
}
