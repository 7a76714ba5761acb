package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.PluginRemoteControlBinder;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.zendanor.video.remote.RemoteControlService;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/**
 * A call from the camera, which the host hands to the plug-in's remote-control service, opens the incoming-call
 * screen; refusing it reports the refusal to the cloud, ends the camera's talk channel and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoVoipRefuseTest {

    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", CloudStandIn.start());
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether the cloud got the call's state for the device set to this status. */
    private static boolean answered(MsgStatus status) {
        for (JsonObject request : CloudStandIn.get().state().receivedCommands()) {
            if (request.has("cmd") && "SetVoipState".equals(request.get("cmd").getAsString())) {
                JsonObject body = request.getAsJsonObject("body");
                if (SpecialVideoJobsSupport.DEVICE.equals(body.get("device_id").getAsString())
                        && body.get("state").getAsInt() == status.getStatus()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void incomingCallRefusedIsReportedAndClosed() throws Exception {
        SpecialVideoFragment live = SpecialVideoJobsSupport.launchAndAgree();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(live.getActivity());
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(live.getActivity());
        FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);
        SpecialVideoJobsSupport.waitFor(() -> !camera.isStreaming());
        assertFalse(camera.isStreaming());

        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(RemoteControlService.class).onBind(new Intent());
        JSONObject call = new JSONObject();
        call.put("functionName", "voipCall");
        call.put("accessId", "access-7");
        call.put("devSn", SpecialVideoJobsSupport.DEVICE);
        call.put("devName", "Hall");
        ((PluginRemoteControlBinder) binder).call(call.toString(), null);
        Intent[] incoming = new Intent[1];
        SpecialVideoJobsSupport.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (VoipCallActivity.class.getName().equals(next.getComponent().getClassName())) {
                    incoming[0] = next;
                }
            }
            return incoming[0] != null;
        });
        assertNotNull("the incoming-call screen opens", incoming[0]);
        assertEquals(SpecialVideoJobsSupport.DEVICE, incoming[0].getStringExtra(VoipCallActivity.KEY_UUID));

        VoipCallActivity screen = Robolectric.buildActivity(VoipCallActivity.class, incoming[0]).setup().get();
        assertTrue(screen.findViewById(R.id.img_accept).isShown());
        int talkClosings = Collections.frequency(camera.commands, "StopTalkBack");
        click(screen.findViewById(R.id.img_hangup));
        SpecialVideoJobsSupport.waitFor(() -> answered(MsgStatus.REFUSE)
                && Collections.frequency(camera.commands, "StopTalkBack") > talkClosings);
        assertTrue("the refusal goes to the cloud", answered(MsgStatus.REFUSE));
        assertTrue("the camera's talk channel is closed", Collections.frequency(camera.commands, "StopTalkBack") > talkClosings);
        assertFalse("no video was started", camera.isStreaming());
        assertEquals(app.getString(R.string.already_hangup), ShadowToast.getTextOfLatestToast());
        assertTrue("refusing closes the call screen", screen.isFinishing());
    }
}
