/*
 * Checks what the live screen's cloud tip does for cam-1 when no cloud service has been paid.
 * launchAndAgree first brings the screen to streaming. A tap on the tip then raises a
 * CommonDialog, and its OK starts the order-detail web screen. The test reads the started intent
 * and asserts it names that screen and carries the camera's id.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.garviza.video.plugin.R;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The cloud tip of the special live-video screen, without a cloud service, leads to the purchase page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoCloudJumpTest extends LiveJobsSupport {
    @Test
    public void cloudJumpWithoutServiceOpensThePurchasePage() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        // The dialog must be up and showing before OK is pressed; a later dialog would replace it
        // as the latest one.
        click(fragment.getView().findViewById(R.id.rl_cloud_jump));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        clickOk(dialog);
        // Robolectric only records started activities, so the popped intent is what can be
        // checked; it is null if nothing started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderDetailWebViewActivity.class.getName(), next.getComponent().getClassName());
        // DEVICE is "cam-1".
        assertEquals(SpecialVideoJobsSupport.DEVICE, next.getStringExtra(OrderDetailWebViewActivity.DEVICE_ID_EXTRA));
    }
}
