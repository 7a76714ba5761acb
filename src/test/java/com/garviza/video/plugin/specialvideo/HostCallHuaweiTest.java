package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.huawei.smarthome.plugin.communicate.IPluginRemoteControlInterface;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.remote.RemoteControlService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import host.HostLauncher;
import standin.cloud.CloudStandIn;

/**
 * The Huawei host's own call (run under that host: -Dhost.package=com.huawei.smarthome): the host calls the plug-in's
 * remote-control service (voipCall, with its access id and the camera's serial and name), and the plug-in opens its
 * incoming-call screen for the camera, once the camera's terms are agreed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class HostCallHuaweiTest extends LiveJobsSupport {

    /** The camera calls: the cloud keeps the call, and the host calls the plug-in's remote-control service. */
    private static void hostCalls() throws Exception {
        CloudStandIn.get().state().ring(DEVICE);
        HostLauncher.huaweiHostCalls(IPluginRemoteControlInterface.Stub.asInterface(
                Robolectric.setupService(RemoteControlService.class).onBind(new Intent())), "acc-1", DEVICE, "Hall", null);
    }

    @Test
    public void hostCallOpensTheIncomingCallScreenForTheCamera() throws Exception {
        Robolectric.buildActivity(SpecialVideoActivity.class, hostLaunch()).setup();
        waitFor(() -> {
            Dialog terms = ShadowDialog.getLatestDialog();
            return terms instanceof PrivacyAlarmDialog && terms.isShowing();
        });
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyAlarmDialog);
        agreeTerms();

        hostCalls();
        Intent[] ringing = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && VoipCallActivity.class.getName().equals(next.getComponent().getClassName())) {
                ringing[0] = next;
            }
            return ringing[0] != null;
        });
        assertNotNull("the incoming-call screen opens", ringing[0]);
        assertEquals(DEVICE, ringing[0].getStringExtra(VoipCallActivity.KEY_UUID));
        assertEquals("acc-1", ringing[0].getStringExtra(VoipCallActivity.KEY_ACCESS_ID));
        assertEquals("Hall", ringing[0].getStringExtra(VoipCallActivity.KEY_DEVICE_NAME));
        // the screen takes the call's state from the cloud (after its own 50 ms) and waits for the user's answer
        Robolectric.buildActivity(VoipCallActivity.class, ringing[0]).setup();
        long end = System.currentTimeMillis() + 60_000;
        while (LoadingDialog.getCurrent().isShowing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse("the call is ready to be answered", LoadingDialog.getCurrent().isShowing());
    }

    @Test
    public void callOfACameraWhoseTermsAreNotAgreedOnlyTellsTheUser() throws Exception {
        accountHolds(DEVICE, "Hall");
        hostCalls();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Hall"));
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(VoipCallActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
