package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.garviza.video.plugin.c314.call.service.AudioService;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.zendanor.video.util.RingtonePlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import standin.PhoneMediaFiles;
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

    /**
     * The ring as the phone plays it: the system creates the service that the call screen started (AudioService),
     * whose player the phone's media framework serves (PhoneMediaFiles).
     */
    static ServiceController<AudioService> ring() {
        PhoneMediaFiles.install();
        ComponentName service = new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class);
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !service.equals(started.getComponent()));
        assertNotNull("the call screen starts the ring", started);
        return Robolectric.buildService(AudioService.class, started).create();
    }

    /** Whether the ring plays now; where the call screen has stopped the ring's service, the system destroys it first. */
    static boolean ringing(ServiceController<AudioService> ring) {
        ComponentName service = new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class);
        for (Intent stopped; (stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            if (service.equals(stopped.getComponent())) {
                ring.destroy();
            }
        }
        return ReflectionHelpers.<RingtonePlayer>getField(ring.get(), "audioPlayer").isPlaying();
    }
}
