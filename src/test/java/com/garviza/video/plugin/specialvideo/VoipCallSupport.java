package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.PluginRemoteControlBinder;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.zendanor.video.remote.RemoteControlService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/** What the VoIP call tests share: the camera's call handed to the plug-in by the host, and the cloud's record of the answer. */
final class VoipCallSupport {

    private VoipCallSupport() {
    }

    /**
     * Opens the live screen, sends it to the background, then hands the plug-in's remote-control service the host's
     * voipCall for the camera. Returns the Intent of the incoming-call screen it opens.
     */
    static Intent ringFromHost() throws Exception {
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
        return incoming[0];
    }

    /** Whether the cloud got the call's state for the device set to this status. */
    static boolean answered(MsgStatus status) {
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

}
