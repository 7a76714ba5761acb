/*
 * Pays for the device's cloud service, launches and agrees, then waits for the live screen's cloud
 * state and thumbnail. Tapping the cloud jump and confirming its dialog leads to
 * SpecialVideoFragment2 with the camera streaming. The child helper finds the intro views that
 * page added to its root. The test steps through the PTZ, time-ruler and cloud-SD guides with
 * their next buttons, then taps the final tip frame. That opens a ConfirmCheckDialog whose OK sets
 * the device's notification flag in HostRemoteControlService.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.intro.CloudSDIntroView;
import com.garviza.video.plugin.c314.intro.PtzIntroView;
import com.garviza.video.plugin.c314.intro.TimeRulerIntroView;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.ConfirmCheckDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/**
 * With a cloud service, the cloud tip of the live screen opens the live page with the cloud and SD-card records;
 * its first visit walks through the intro guides and ends offering the baby-cry notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoCloudAndSdIntroTest extends LiveJobsSupport {
    /** The last view of this type that the screen added to its root. */
    private static <T extends View> T child(ViewGroup root, Class<T> type) {
        // Scanning from the last child down means that when several children match, as can happen
        // for a type as broad as FrameLayout, the last one wins.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(root.getChildAt(i))) {
                return type.cast(root.getChildAt(i));
            }
        }
        // No match fails right here instead of passing null to the later asserts.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void cloudJumpOpensRecordsPageWhoseIntroGuidesEndInNotificationOffer() {
        CloudStandIn.get().state().payCloudService(SpecialVideoJobsSupport.DEVICE, 30, 30);
        SpecialVideoFragment live = SpecialVideoJobsSupport.launchAndAgree();
        // The jump is tapped only after both waits, so the live screen has its cloud state and
        // thumbnail.
        SpecialVideoJobsSupport.waitFor(() -> live.cloudOpened);
        SpecialVideoJobsSupport.waitForThumbnail(live);
        SpecialVideoActivity activity = (SpecialVideoActivity) live.getActivity();

        click(live.getView().findViewById(R.id.rl_cloud_jump));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        // OK moves to the records page; the wait below covers the fragment swap, its resume and
        // the stream together.
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));
        FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);
        SpecialVideoJobsSupport.waitFor(() -> activity.currentFragment instanceof SpecialVideoFragment2
                && activity.currentFragment.isResumed() && camera.isStreaming());
        assertTrue(activity.currentFragment instanceof SpecialVideoFragment2);
        SpecialVideoFragment2 records = (SpecialVideoFragment2) activity.currentFragment;
        assertTrue("the records page plays the live video", camera.isStreaming());

        ViewGroup root = (ViewGroup) records.getView();
        // All four views are looked up before any click, while each is still in the root.
        PtzIntroView ptz = child(root, PtzIntroView.class);
        TimeRulerIntroView ruler = child(root, TimeRulerIntroView.class);
        CloudSDIntroView cloudSd = child(root, CloudSDIntroView.class);
        FrameLayout tip = child(root, FrameLayout.class);
        // Each next button hides its guide and shows the following one: PTZ, then time ruler, then
        // cloud-SD, then the tip frame.
        assertTrue(ptz.isShown());
        click(ptz.findViewById(R.id.btn_next));
        assertFalse(ptz.isShown());
        assertTrue(ruler.isShown());
        click(ruler.findViewById(R.id.btn_next));
        assertTrue(cloudSd.isShown());
        click(cloudSd.findViewById(R.id.btn_next));
        assertFalse(cloudSd.isShown());
        assertTrue(tip.isShown());
        click(tip);

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("the owner is offered baby-cry notifications", offer instanceof ConfirmCheckDialog && offer.isShowing());
        // Before the offer is taken the flag must not be TRUE; it may be null or FALSE.
        assertNotEquals(Boolean.TRUE, HostRemoteControlService.notificationOf(SpecialVideoJobsSupport.DEVICE));
        click(offer.findViewById(R.id.velravik_info_dialog_ok_btn));
        // The flag is polled, since it need not be set at the moment OK is clicked.
        SpecialVideoJobsSupport.waitFor(() -> Boolean.TRUE.equals(HostRemoteControlService.notificationOf(SpecialVideoJobsSupport.DEVICE)));
        assertEquals(Boolean.TRUE, HostRemoteControlService.notificationOf(SpecialVideoJobsSupport.DEVICE));
    }
}
