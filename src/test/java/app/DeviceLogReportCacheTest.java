/*
 * Checks that DeviceLogReportCache writes both kinds of entry, init logs and device logs, into the
 * file whose name is passed to saveLogFile, inside the directory that saveLogFile returns.
 */
package app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The device logs saved for upload after a failed live start go to the named file, one entry a line. */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, sdk = 35)
public class DeviceLogReportCacheTest {
    @Test
    public void savedLogsAreInTheNamedFileOneEntryALine() throws Exception {
        DeviceLogReportCache cache = DeviceLogReportCache.getInstance();
        cache.addDeviceInitLog("init-1");
        cache.addDeviceInitLog("init-2");
        cache.addDeviceLog("queue-1");

        // saveLogFile returns the directory, so the test finds the file by joining that directory
        // with the name it passed.
        String dir = cache.saveLogFile(RuntimeEnvironment.getApplication(), "p95-1.log");

        List<String> lines = Files.readAllLines(new File(dir, "p95-1.log").toPath(), StandardCharsets.UTF_8);
        for (String entry : new String[]{"init-1", "init-2", "queue-1"}) {
            // Only the end of each line is matched, as a colon followed by the entry, so whatever
            // the cache writes before it does not affect the test.
            assertTrue(entry + " is a line of " + lines, lines.stream().anyMatch(l -> l.endsWith(":" + entry)));
        }
    }
}
