/*
 * Refuses an incoming VoIP call and checks what follows. The cloud gets SetVoipState with REFUSE
 * for the device, the camera gets one more StopTalkBack command, no stream starts, an
 * already_hangup toast shows and the activity finishes. The setup is the same as in the accept
 * test, through VoipCallSupport.ringFromHost, but the ring service is not checked here.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.push.MsgStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.camera.FakeCamera;

/**
 * A call from the camera, which the host hands to the plug-in's remote-control service, opens the incoming-call
 * screen; refusing it reports the refusal to the cloud, ends the camera's talk channel and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoVoipRefuseTest extends LiveJobsSupport {
    @Test
    public void incomingCallRefusedIsReportedAndClosed() throws Exception {
        Intent incoming = VoipCallSupport.ringFromHost();
        FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);
        Application app = RuntimeEnvironment.getApplication();

        VoipCallActivity screen = Robolectric.buildActivity(VoipCallActivity.class, incoming).setup().get();
        // The accept button must be visible, which shows the screen opened in its incoming-call
        // state before refusing.
        assertTrue(screen.findViewById(R.id.img_accept).isShown());
        // StopTalkBack can already be in the camera's command log before the refusal, so the count
        // is taken now and only an increase is required; for example, 1 before the click needs 2
        // or more after it.
        int talkClosings = Collections.frequency(camera.commands, "StopTalkBack");
        click(screen.findViewById(R.id.img_refuse));
        // The cloud report and the extra StopTalkBack are awaited in one condition, because either
        // can arrive after the click returns.
        SpecialVideoJobsSupport.waitFor(() -> VoipCallSupport.answered(MsgStatus.REFUSE)
                && Collections.frequency(camera.commands, "StopTalkBack") > talkClosings);
        assertTrue("the refusal goes to the cloud", VoipCallSupport.answered(MsgStatus.REFUSE));
        assertTrue("the camera's talk channel is closed", Collections.frequency(camera.commands, "StopTalkBack") > talkClosings);
        assertFalse("no video was started", camera.isStreaming());
        // The toast text is compared with the app's own already_hangup string, so the check does
        // not depend on the locale's wording.
        assertEquals(app.getString(R.string.already_hangup), ShadowToast.getTextOfLatestToast());
        assertTrue("refusing closes the call screen", screen.isFinishing());
    }
}
