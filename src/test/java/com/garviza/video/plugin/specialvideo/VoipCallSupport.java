package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.push.MsgStatus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/** What the VoIP call tests share: the camera's call handed to the plug-in by the host, and the cloud's record of the answer. */
final class VoipCallSupport {

    private VoipCallSupport() {
    }

    /**
     * Opens the live screen and sends it to the background; then the host (the Haique app, whose own remote-control
     * call the plug-in leaves to it: RemoteControlService.startVoipCall) opens the plug-in's incoming-call screen for
     * the camera's call with the user's extras, as it opens the live screen. Returns that screen's Intent.
     */
    static Intent ringFromHost() throws Exception {
        SpecialVideoFragment live = SpecialVideoJobsSupport.launchAndAgree();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(live.getActivity());
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(live.getActivity());
        FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);
        SpecialVideoJobsSupport.waitFor(() -> !camera.isStreaming());
        assertFalse(camera.isStreaming());

        return new Intent(RuntimeEnvironment.getApplication(), VoipCallActivity.class)
                .putExtra(VoipCallActivity.KEY_UUID, SpecialVideoJobsSupport.DEVICE)
                .putExtra(VoipCallActivity.KEY_DEVICE_NAME, "Hall")
                .putExtra(VoipCallActivity.KEY_USER_ID, "u-7")
                .putExtra(VoipCallActivity.KEY_USER_CONTROL, "token-7")
                .putExtra(VoipCallActivity.KEY_GET_TYPE, 1);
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
