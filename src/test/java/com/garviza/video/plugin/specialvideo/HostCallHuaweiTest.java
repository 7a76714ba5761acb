package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.huawei.smarthome.plugin.communicate.IPluginRemoteControlInterface;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.remote.RemoteControlService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Huawei host's own call (run under that host: -Dhost.package=com.huawei.smarthome): the host calls the plug-in's
 * remote-control service (voipCall, with its access id and the camera's serial and name), and the plug-in opens its
 * incoming-call screen for the camera, once the camera's terms are agreed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class HostCallHuaweiTest extends LiveJobsSupport {

    /** The host's call of the camera through the plug-in's remote-control service. */
    private static void hostCalls() throws Exception {
        String call = new JSONObject().put("functionName", "voipCall").put("accessId", "acc-1")
                .put("devSn", DEVICE.toUpperCase()).put("devName", "Hall").toString();
        IPluginRemoteControlInterface.Stub.asInterface(Robolectric.setupService(RemoteControlService.class)
                .onBind(new Intent())).call(call, null);
    }

    @Test
    public void hostCallOpensTheIncomingCallScreenForTheCamera() throws Exception {
        Robolectric.buildActivity(SpecialVideoActivity.class, hostLaunch()).setup();
        waitFor(() -> {
            Dialog terms = ShadowDialog.getLatestDialog();
            return terms instanceof PrivacyAlarmDialog && terms.isShowing();
        });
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
        assertEquals(DEVICE, ringing[0].getStringExtra(VoipCallActivity.KEY_UUID));
        assertEquals("acc-1", ringing[0].getStringExtra(VoipCallActivity.KEY_ACCESS_ID));
        assertEquals("Hall", ringing[0].getStringExtra(VoipCallActivity.KEY_DEVICE_NAME));
    }

    @Test
    public void callOfACameraWhoseTermsAreNotAgreedOnlyTellsTheUser() throws Exception {
        accountHolds(DEVICE, "Hall");
        hostCalls();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Hall"));
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(VoipCallActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
