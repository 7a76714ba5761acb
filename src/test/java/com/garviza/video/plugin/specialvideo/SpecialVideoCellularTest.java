/*
 * Puts Robolectric's ConnectivityManager on a connected LTE mobile network, set through both the
 * older NetworkInfo and NetworkCapabilities. The capabilities have cellular transport, internet
 * and validated. The test then launches and agrees, and checks that the mobilePlayRl warning shows
 * while the FakeCamera device does not stream. Clicking the warning must start the stream and hide
 * it.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.camera.FakeCamera;

/** On mobile data the special live-video screen warns first and plays the camera only once the user asks. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoCellularTest extends LiveJobsSupport {
    @Test
    public void mobileDataWarnsAndPlaysOnlyWhenAsked() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // NetworkInfo gets TYPE_MOBILE so that code reading either connectivity API sees mobile
        // data.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // VALIDATED along with INTERNET makes the network look fully connected rather than
        // offline.
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the network that getActiveNetwork returns, the one a
        // check of the current connection reads.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), cellular);

        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();
        FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);
        assertTrue("the cellular warning shows", fragment.mobilePlayRl.isShown());
        // This is checked right after launch with no wait, so a stream started during launch fails
        // it.
        assertFalse("no video runs over mobile data unasked", camera.isStreaming());

        fragment.getView().findViewById(R.id.mobile_play_rl).performClick();
        // Idling delivers the click's posted work before the stream is polled for.
        ShadowLooper.idleMainLooper();
        SpecialVideoJobsSupport.waitFor(camera::isStreaming);
        assertTrue("the user's choice plays the video", camera.isStreaming());
        // Once playing is chosen, the warning must be gone.
        assertFalse(fragment.mobilePlayRl.isShown());
    }
}
