/*
 * Feeds a synthetic 1 kHz tone to the microphone and confirms the talk dialog. It grants
 * RECORD_AUDIO and waits until the fake camera has received over a second of talk audio. It
 * decodes the received packets to check the tone's frequency and its peak after gain. A second
 * press must close talk-back and hide the talk bar.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.camera.FakeCamera;

/** The talk button of the special live-video screen, agreed and with the microphone allowed, sends its sound to the camera. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoTalkTest extends LiveJobsSupport {
    @Test
    public void talkSendsMicrophoneToCamera() {
        // The source is set before launch so that the recorder used by talk reads this tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    // a 1 kHz tone into the microphone, in real time
                    audioData[offset + i] = (short) (Math.sin(2 * Math.PI * 1000 * sample / 8000.0) * 8000);
                }
                try {
                    // size / 8 ms is how long size samples last at 8 kHz, so reads come at
                    // real-time pace. For example, 1600 samples sleep 200 ms.
                    Thread.sleep(size / 8);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();
        FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);

        fragment.ivTalk.performClick();
        ShadowLooper.idleMainLooper();
        // The talk bar stays hidden until the dialog is confirmed.
        assertFalse("no talk bar before the user agrees", fragment.verticalCmdRl.isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        // the system asks for the microphone and the user allows it
        ShadowActivity.PermissionsRequest ask = shadowOf(fragment.getActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, ask.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The request is answered by hand: the permission is granted, then the result is sent with
        // the same request code.
        fragment.getActivity().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // 16000 bytes are 8000 16-bit samples, one second at 8 kHz.
        SpecialVideoJobsSupport.waitFor(() -> camera.talkBytes > 16000);
        assertTrue("the camera hears the microphone", camera.talkBytes > 16000);
        assertTrue(fragment.isTalking());
        assertTrue("the camera's talk-back is open", camera.talking);
        assertTrue("the talk bar shows", fragment.verticalCmdRl.isShown());

        List<Short> heard = new ArrayList<>();
        for (byte[] packet : camera.talkAudio) {
            for (int i = 1; i < packet.length; i += 2) {
                // The packets are little-endian 16-bit PCM. The low byte is masked to unsigned and
                // the high byte keeps its sign. For example, bytes 0x10, 0x27 give 0x2710 = 10000.
                heard.add((short) ((packet[i - 1] & 0xff) | (packet[i] << 8)));
            }
        }
        short[] talk = new short[heard.size()];
        for (int i = 0; i < talk.length; i++) {
            talk[i] = heard.get(i);
        }
        // the microphone's 1 kHz tone at 8 kHz crosses zero 2000 times a second
        int crossings = crossings(talk) * 8000 / talk.length;
        assertTrue("the microphone's tone reaches the camera: " + crossings, crossings > 1800 && crossings < 2200);
        // the tone's peak of 8000 reaches the camera at the talk's gain of 1.25
        assertEquals(10000, (int) Collections.max(heard));

        fragment.ivTalk.performClick();
        // The camera sees talk-back end asynchronously, so the test waits for it.
        SpecialVideoJobsSupport.waitFor(() -> !camera.talking);
        assertFalse("the talk-back is closed", camera.talking);
        assertFalse("and its bar", fragment.verticalCmdRl.isShown());
    }
}
