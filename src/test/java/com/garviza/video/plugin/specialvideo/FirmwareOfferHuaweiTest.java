/*
 * Checks the firmware offer on the Huawei launch. The camera reports 1.0.3 and the host's service
 * is given 1.1.0 with a note; after the agreed launch the test waits for a FirmwareUpdateDialog,
 * reads its version line, taps OK and expects the host's upgrade activity to start and the dialog
 * to close.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.zendanor.video.dialog.FirmwareUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Huawei host offers a newer firmware of the camera: the live screen asks the host for it and shows the offer;
 * OK opens the host's upgrade screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareOfferHuaweiTest extends LiveJobsSupport {
    @Test
    public void hostsNewerFirmwareIsOfferedAndOkOpensTheHostsUpgrade() throws Exception {
        camera().firmware = "1.0.3";
        HostRemoteControlService.putFirmware(DEVICE, "1.1.0", "Sharper night video");
        SpecialVideoActivity activity = agreedHuaweiLaunch();

        // The offer follows the launch's query to the host, so the test polls for the dialog
        // instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FirmwareUpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("the offer names the new version and the one the camera runs", "Version 1.1.0 (hardware 1.0.3)",
                ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
        // tap dispatches real down and up touch events, unlike performClick, so the OK press also
        // proves the button takes touches.
        tap(offer.findViewById(R.id.velravik_info_dialog_ok_btn));

        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals("the host's upgrade screen", "com.huawei.smarthome.about.DeviceUpgradeActivity",
                upgrade == null ? null : upgrade.getComponent().getClassName());
        assertFalse("the offer closes", offer.isShowing());
    }
}
