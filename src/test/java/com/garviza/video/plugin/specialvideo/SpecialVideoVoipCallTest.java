/*
 * Runs an incoming VoIP call from start to end. VoipCallSupport.ringFromHost sends the live screen
 * to the background and builds the Intent for the call screen. The test starts VoipCallActivity
 * with that Intent and takes the AudioService it started to check the ring. After accepting, the
 * ring stops, FakeCamera reports streaming and the cloud records SetVoipState with ACCEPT; the
 * last two are awaited with waitFor before they are asserted. Hanging up from the
 * CallingVideoFragment in video_main must end the stream and finish the activity.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.call.CallingVideoFragment;
import com.garviza.video.plugin.c314.call.service.AudioService;
import com.velravik.sdk.platform.constant.push.MsgStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.camera.FakeCamera;

/**
 * A call from the camera, which the host hands to the plug-in's remote-control service, opens the incoming-call
 * screen, which rings; accepting stops the ring, shows the camera's video and reports the answer, hanging up ends the
 * video and the call.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoVoipCallTest extends LiveJobsSupport {
    @Test
    public void incomingCallAcceptedShowsVideoAndHangUpEndsIt() throws Exception {
        Intent incoming = VoipCallSupport.ringFromHost();
        FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);
        Application app = RuntimeEnvironment.getApplication();

        // Granted before the activity is built, so that setup() already finds the microphone
        // permission held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoipCallActivity screen = Robolectric.buildActivity(VoipCallActivity.class, incoming).setup().get();
        // ring() has to come after setup, because it searches the recorded service starts for the
        // AudioService start the call screen made, and it fails if there is none.
        ServiceController<AudioService> ring = VoipCallSupport.ring();
        assertTrue("the call rings", VoipCallSupport.ringing(ring));
        click(screen.findViewById(R.id.img_accept));
        // ringing() first goes through the recorded service stops and destroys the ring's service
        // if it was stopped, so this second call sees the effect of the accept click.
        assertFalse("answering stops the ring", VoipCallSupport.ringing(ring));
        // The assertion below only reads the settled state, because the stream is awaited here
        // first.
        SpecialVideoJobsSupport.waitFor(camera::isStreaming);
        assertTrue("accepting shows the camera's video", camera.isStreaming());
        assertTrue(screen.findViewById(R.id.video_main).isShown());
        SpecialVideoJobsSupport.waitFor(() -> VoipCallSupport.answered(MsgStatus.ACCEPT));
        assertTrue("the answer goes to the cloud", VoipCallSupport.answered(MsgStatus.ACCEPT));
        // The cast expects video_main to hold a CallingVideoFragment after accepting; any other
        // fragment there throws ClassCastException instead of failing the assertion.
        CallingVideoFragment calling = (CallingVideoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.video_main);
        assertNotNull(calling);

        click(calling.getView().findViewById(R.id.img_calling_hangup));
        // The stream is awaited until it stops, so isStreaming is read only once it has settled.
        SpecialVideoJobsSupport.waitFor(() -> !camera.isStreaming());
        assertFalse("hanging up ends the video", camera.isStreaming());
        assertTrue("hanging up closes the call screen", screen.isFinishing());
    }
}
