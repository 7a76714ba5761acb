/*
 * Drives MainStandAloneActivity under Robolectric against in-process services. The @Before step
 * publishes one hq8 auth info for DEVICE and binds the host's auth service, the host
 * remote-control service and MediaControlService to the components the launcher asks for.
 * openAgreed accepts the privacy dialog; start requests auth, waits for the chosen Start button to
 * be enabled, and follows two activity launches to the plug-in's screen. The tests cover the
 * no-auth toast, the live screen's uuid extra, the release of bindings on leaving, and a
 * home-security play and stop observed on the FakeCamera.
 */
package com.garviza.video.plugin;

import static com.velravik.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.garviza.plugin.authservice.DebugAuthService;
import com.garviza.plugin.domain.model.PluginAuthInfo;
import com.garviza.video.plugin.debug.HomeSecurityActivity;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.remote.MediaControlService;

import java.util.Collections;

import host.HostSurfaces;

import standin.camera.FakeCamera;

/**
 * The stand-alone launcher (README start) in the Haique host: its privacy dialog, the host's auth infos that
 * Request auth fetches, and the Start buttons that open the plug-in's screens with them.
 */
@RunWith(RobolectricTestRunner.class)
public class StandAloneLauncherTest extends CloudStandInSupport {
    private static final String DEVICE = "hs-cam";

    /** The host offers its auth service, which knows the signed-in user's hq8 camera. */
    @Before
    public void hostOffersAuthInfo() {
        // The auth info's device id is DEVICE, which each later check on intent extras and on the
        // FakeCamera uses.
        PluginAuthInfo hq8 = new PluginAuthInfo();
        hq8.setProductAlias("hq8");
        hq8.setDeviceId(DEVICE);
        hq8.setDeviceName("Hall");
        hq8.setOwnershipType(1);
        hq8.setUserId("u-7");
        hq8.setToken("token-7");
        DebugAuthService.publish(Collections.singletonList(hq8));
        LiveJobsSupport.accountHolds(DEVICE, "Hall");
        Application app = RuntimeEnvironment.getApplication();
        ComponentName auth = new ComponentName("com.garviza.smarthome", DebugAuthService.class.getName());
        // Each of the three bindings maps the intent or component the app binds to onto the
        // IBinder of a service that Robolectric creates, so bindService connects without a real
        // host.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(auth), auth,
                Robolectric.setupService(DebugAuthService.class).onBind(new Intent()));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HostRemoteControlService.class),
                Robolectric.setupService(HostRemoteControlService.class).onBind(new Intent()));
        ComponentName media = new ComponentName(app, MediaControlService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MediaControlService.class), media,
                Robolectric.setupService(MediaControlService.class).onBind(new Intent()));
    }

    private static MainStandAloneActivity openAgreed() {
        MainStandAloneActivity launcher = Robolectric.buildActivity(MainStandAloneActivity.class).setup().get();
        // Running the main looper's pending work lets the privacy dialog show before the test
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // The checkbox is ticked before OK; the asserts then expect the dialog closed and the
        // launcher still running.
        privacy.findViewById(R.id.img_checkbox_agree).performClick();
        privacy.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        assertFalse(privacy.isShowing());
        assertFalse(launcher.isFinishing());
        return launcher;
    }

    /** Start pressed once the auth infos came: the plug-in's launch activity opens the screen it names. */
    private static Activity start(MainStandAloneActivity launcher, int button) throws Exception {
        launcher.findViewById(R.id.authBtn).performClick();
        // The button is pressed only once it is enabled, which the test treats as the auth infos
        // having arrived.
        await(() -> launcher.findViewById(button).isEnabled());
        launcher.findViewById(button).performClick();
        Intent launch = shadowOf(launcher).getNextStartedActivity();
        assertTrue(ShadowToast.getTextOfLatestToast(), launch != null);
        assertEquals(DEVICE, launch.getStringExtra("uuid"));
        // The first activity is the plug-in's launch activity; the intent it starts next names the
        // screen, which is built and returned.
        Activity plugin = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(plugin).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void startHq8OpensTheLiveScreenOfTheHostsDevice() throws Exception {
        MainStandAloneActivity launcher = openAgreed();
        // no auth infos yet: no live-video screen starts
        launcher.findViewById(R.id.startHq8).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("no plugin auth info"));

        Activity live = start(launcher, R.id.startHq8);
        assertTrue(live instanceof SpecialVideoActivity);
        assertEquals(DEVICE, live.getIntent().getStringExtra("uuid"));
    }

    /** Request auth pressed twice before the host's service answers, then the launcher closes: no binding is left. */
    @Test
    public void leavingAfterTwoAuthRequestsLeavesNoBinding() {
        ActivityController<MainStandAloneActivity> controller = Robolectric.buildActivity(MainStandAloneActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.img_checkbox_agree).performClick();
        privacy.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        MainStandAloneActivity launcher = controller.get();
        // Two presses before any answer, then the activity is destroyed: no connection left may be
        // an AuthServiceConnection, so both bindings must have been undone.
        launcher.findViewById(R.id.authBtn).performClick();
        launcher.findViewById(R.id.authBtn).performClick();

        controller.pause().stop().destroy();
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            assertFalse(connection instanceof AuthServiceConnection);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's graphics, where the host's surface must be a valid one
    public void homeSecurityStartPlaysTheDeviceOnItsSurfaceAndStopStopsIt() throws Exception {
        // the user agreed to the device's terms before
        new TosPresenterImpl((deviceId, tosVersion, owner) -> {
        }).saveTermsVersion(DEVICE, true, "3");
        // The screen is reached through the home-security Start button, with the terms already
        // saved as agreed for DEVICE.
        HomeSecurityActivity screen = (HomeSecurityActivity) start(openAgreed(), R.id.startHq8_homesecurity);
        shadowOf(Looper.getMainLooper()).idle();
        // the system gives the laid-out players their surfaces
        assertTrue(HostSurfaces.create(screen.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.startVideoBtn).performClick();
        // await polls until the fake camera reports DEVICE as streaming.
        await(() -> FakeCamera.get().device(DEVICE).isStreaming());
        // Stop video sends the camera its stop at once, not only the renderer's retry after its 10 s wait for a sample
        screen.findViewById(R.id.stopVideoBtn).performClick();
        // The StopVideo command must reach the camera within the bound passed to await, and the
        // camera must then report no stream.
        await(() -> FakeCamera.get().device(DEVICE).commands.contains("StopVideo"), 3000);
        assertFalse(FakeCamera.get().device(DEVICE).isStreaming());
    }
}
