/*
 * Checks the crash handler set up in the Application's onCreate. It makes the handler write
 * reports, then searches the Log folder under the external files dir for a garviza_plugin_crash_
 * file that contains a marker text. One test throws from a named worker thread and checks the
 * report's plugin identifier, the thread name with its id, and the exception line. The other keeps
 * the main thread busy polling, so the ANR watchdog fires. findReport polls every 50 ms until its
 * timeout, because a report can appear after the crash has returned.
 */
package com.velravik.libanalytics.crash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.VelravikApplication;

import com.zendanor.video.CloudStandInSupport;

/**
 * After the Application's onCreate, an uncaught exception on any thread and a blocked main thread (ANR watchdog) are
 * caught by the crash handler and dumped to Log/garviza_plugin_crash_* under the external files dir.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest extends CloudStandInSupport {
    @Test
    public void uncaughtExceptionOnThreadIsDumped() throws Exception {
        VelravikApplication app = (VelravikApplication) RuntimeEnvironment.getApplication();
        // The handler must already be the default, or the worker's exception would go to some
        // other handler and no report would be written.
        assertSame(XCrashHandlerUtils.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("crash-marker-7");
            }
        }, "crash-worker");
        worker.start();
        // join returns only after the worker's uncaught exception has gone through the handler on
        // that thread; writing the file can still come later, which findReport allows for.
        worker.join();

        String report = findReport(app, "crash-marker-7", 60_000);
        assertTrue("no crash report", report != null);
        assertTrue(report.contains("Plugin Identifier: " + app.getPluginConfigInfo().getBuglyId()));
        // The report names the thread followed by its id in parentheses, for example
        // crash-worker(42).
        assertTrue(report.contains("Thread: crash-worker(" + worker.getId() + ")"));
        assertTrue(report.contains("java.lang.IllegalStateException: crash-marker-7"));
    }

    @Test
    public void blockedMainThreadIsReportedAsAnr() throws Exception {
        VelravikApplication app = (VelravikApplication) RuntimeEnvironment.getApplication();
        // The test runs on the main thread and does not idle its looper: the watchdog's tick cannot run.
        String report = findReport(app, "AnrError: main thread blocked", 60_000);
        assertTrue("no ANR report", report != null);
        assertTrue(report.contains("Thread: AnrWatchDog("));
        // The report has the main thread's stack, which while blocked is inside this test method,
        // so its name shows up.
        assertTrue(report.contains("blockedMainThreadIsReportedAsAnr"));
    }

    private static String findReport(VelravikApplication app, String text, long timeoutMs) throws Exception {
        File dir = new File(app.getExternalFilesDir(null), "Log");
        // The deadline is computed once; the sleep runs after each pass, including passes that
        // find nothing.
        for (long end = System.currentTimeMillis() + timeoutMs; System.currentTimeMillis() < end; Thread.sleep(50)) {
            File[] files = dir.listFiles();
            // listFiles gives null while the Log folder does not exist yet, so the loop keeps
            // waiting.
            if (files == null) {
                continue;
            }
            for (File f : files) {
                if (f.isFile() && f.getName().startsWith("garviza_plugin_crash_")) {
                    String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    if (s.contains(text)) {
                        return s;
                    }
                }
            }
        }
        return null;
    }
}
