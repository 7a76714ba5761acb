/*
 * Tests the SD removal flow of the history screen for cam-1 under Robolectric. confirmSdRemoval
 * builds a plain host activity and lets HistoryActivity.launch start from it. It then builds the
 * screen from the captured intent, clicks the remove row and confirms the dialog. One test waits
 * for the success toast and checks that the fake camera logged an SdFormat command. The other
 * marks the card absent first and expects the failure title in the screen's confirm dialog.
 */
package com.garviza.video.plugin.c314.setting.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.FakeCamera;

/** Settings part 3: the history screen clears the camera's SD records (the card is formatted) when the user confirms. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class HistoryClearSdTest extends CachedCameraSettingSupport {
    public HistoryClearSdTest() {
        super("113J", true);
    }

    @Before
    public void setUp() {
        // the host's launch with getType=1 (owner), as BasePluginLaunchActivity takes it
        app.VelravikApplication.get().setOwnershipType(1);
        app.VelravikApplication.get().setRole("owner");
    }

    @Test
    public void sdRecordsAreClearedOnTheCamera() throws Exception {
        final FakeCamera.Device cam = FakeCamera.get().device("cam-1");
        HistoryActivity history = confirmSdRemoval();
        final String done = history.getString(R.string.remove_sd_success);
        // Polls for up to 60 000 ms. Each round idles the main looper so posted callbacks run,
        // then sleeps 50 ms. If time runs out, the assert below reports whatever the last toast
        // was.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(done, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(cam.commands.contains("SdFormat"));
    }

    @Test
    public void failedFormatSaysSo() throws Exception {
        // This is set before the flow starts, so the confirmed removal runs against a camera with
        // no card.
        FakeCamera.get().device("cam-1").sdPresent = false;
        HistoryActivity history = confirmSdRemoval();
        await(() -> history.confirmDialog.isShowing());
        assertEquals(history.getString(R.string.formatted_fail),
                ((android.widget.TextView) history.confirmDialog.findViewById(R.id.tv_title_dialog)).getText().toString());
    }

    /** Opens the history screen of cam-1 and confirms Remove SD card videos. */
    private static HistoryActivity confirmSdRemoval() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryActivity.launch(host, "cam-1");
        // Building from the intent that launch started gives the screen the same extras a real
        // launch would.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        history.findViewById(R.id.remove_sd_rl).performClick();
        // Idling lets the confirm dialog opened by the click appear before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        return history;
    }
}
