/*
 * Queues two callbacks on the LegacyFileMoveHelper singleton, the first of which throws. It checks
 * that runPendingCallbacks runs each callback exactly once, and that the failure does not stop the
 * second callback.
 */
package com.garviza.foundation.filemove;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The callbacks that wait for the old files' move run once when it ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LegacyFileMoveHelperTest {
    @Test
    public void aFailingCallbackRunsOnceAndTheNextOneRuns() {
        LegacyFileMoveHelper mover = LegacyFileMoveHelper.getInstance();
        // runs[0] and runs[1] count the two callbacks. The first throws only on its first run, so
        // a repeated run would show as runs[0] of 2 without a second exception.
        int[] runs = {0, 0};
        mover.postCallback(() -> {
            if (runs[0]++ == 0) {
                throw new IllegalStateException("screen gone");
            }
        });
        mover.postCallback(() -> runs[1]++);

        mover.runPendingCallbacks();

        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
    }
}
