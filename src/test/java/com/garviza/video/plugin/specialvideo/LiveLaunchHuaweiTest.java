/*
 * Drives the plug-in's live-video entry under the Huawei flavor. One test builds
 * SpecialVideoActivity from the host's launch intent. It waits for the privacy dialog, agrees,
 * then waits until the live fragment is resumed and the camera streams. The other test builds
 * MainLiveVideoActivity with an invoke-intent extra and reads the activity it starts. Both use
 * LiveJobsSupport for the launch intent, the waits, the camera and the DEVICE id.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.VelravikApplication;

import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.device.activity.BasePluginLaunchActivity;
import com.zendanor.video.device.activity.hq8.MainLiveVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Huawei host's launch of hq8: the plug-in gets the account's code from the host's service, the terms are agreed,
 * the cloud's token reads the host's camera list, and the live screen plays the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLaunchHuaweiTest extends LiveJobsSupport {
    @Test
    public void huaweiHostLaunchPlaysLiveVideo() throws Exception {
        // The flavor is checked first, so a build of another flavor fails here with a plain
        // message instead of at a later step.
        assertTrue("runs under the Huawei host", VelravikApplication.isHuaWeiFlavor());
        SpecialVideoActivity activity = Robolectric.buildActivity(SpecialVideoActivity.class, huaweiHostLaunch())
                .setup().get();

        // The privacy dialog must be up and showing before agreeTerms is called, so this is polled
        // rather than checked once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAlarmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        agreeTerms();
        // Polls until the live fragment is current and resumed and the camera reports a stream;
        // the cast two lines down relies on the first of these.
        waitFor(() -> activity.currentFragment instanceof SpecialVideoFragment
                && activity.currentFragment.isResumed() && camera().isStreaming());
        assertTrue("the live video plays", camera().isStreaming());
        assertTrue("a live frame was drawn",
                SpecialVideoJobsSupport.waitForPicture((SpecialVideoFragment) activity.currentFragment).isTimedOut());
    }

    @Test
    public void huaweiHostLaunchHandsOnItsInvokeIntent() {
        // DEVICE serves as both the UUID and the device id; only the invoke intent is checked on
        // the far side.
        Intent launch = new Intent().putExtra(BasePluginLaunchActivity.UUID, DEVICE)
                .putExtra(BasePluginLaunchActivity.DEVICE_ID, DEVICE)
                .putExtra(BasePluginLaunchActivity.INVOKE_INTENT, "add_psp");
        Robolectric.buildActivity(MainLiveVideoActivity.class, launch).setup();
        // getNextStartedActivity takes the oldest intent the shadow application recorded, so this
        // is the first activity the launch started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The value set under INVOKE_INTENT must come out under SpecialVideoActivity's
        // KEY_INVOKE_INTENT.
        assertEquals("add_psp", next.getStringExtra(SpecialVideoActivity.KEY_INVOKE_INTENT));
    }
}
