/*
 * Checks, with the application started under Robolectric, that Log.save reaches one day file under
 * the app's external Log directory. The file must be named from the product series and today's
 * date, start with a #KEY header, and not hold the logged text in plain form.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** After the Application's onCreate, the file logger writes the log lines, encrypted, under Log/<today>/. */
@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest extends CloudStandInSupport {
    @Test
    public void applicationLoggerWritesEncryptedDayFile() throws Exception {
        VelravikApplication app = (VelravikApplication) RuntimeEnvironment.getApplication();
        // Locale.US keeps the date digits ASCII, so the expected folder name has the yyyy-MM-dd
        // form whatever the default locale is.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        File dir = new File(new File(app.getExternalFilesDir(null), "Log"), day);

        Log.save("FileLoggerTest", "marker-line-42");

        File file = null;
        List<String> lines = null;
        // Polls up to 1200 times at 50 ms intervals, about 60 s, allowing for the file being
        // written after Log.save returns. The loop stops once there is exactly one file holding at
        // least three lines.
        for (int i = 0; i < 1200; i++) {
            File[] files = dir.listFiles();
            if (files != null && files.length == 1) {
                file = files[0];
                lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
                if (lines.size() >= 3) {
                    break;
                }
            }
            Thread.sleep(50);
        }
        assertTrue("no log file in " + dir, file != null);
        assertEquals("garviza_" + app.getPluginConfigInfo().getProductSeries() + "_log_" + day + ".log", file.getName());
        assertTrue(lines.get(0).startsWith("#KEY "));
        assertTrue(lines.size() >= 3);
        String all = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The marker must not appear as plain text anywhere in the file; this is how the test
        // checks that the content is encrypted.
        assertFalse(all.contains("marker-line-42"));
    }
}
