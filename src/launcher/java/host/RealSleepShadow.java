package host;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Stand-in for the phone's clock in a thread's sleep: SystemClock.sleep waits the time, as on a phone, where
 * Robolectric moves the clock on without waiting, so the plug-in's busy threads ran the screen's clock far ahead of
 * the time a user waits (a preview shown for 3 s was gone before the screen was printed). The clock moves on with
 * the time that HostLauncher waits. Registered by HostLauncher for its own run only.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepShadow extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
