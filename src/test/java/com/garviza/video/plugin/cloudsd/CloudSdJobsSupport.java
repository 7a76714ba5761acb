package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.zendanor.video.IoWork;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.util.DateUtil;
import com.zendanor.video.widget.timeline.CustomerScrollView;
import com.zendanor.video.widget.timeline.TimePoint;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.player.VideoPlayer;
import app.screenshot.NormalRenderer;

import standin.cloud.CloudStandIn;

/**
 * Shared start of the cloud-and-SD job tests: the host's launch of the hq8 model with the user's extras, the terms
 * agreed, and the history button of the live screen that opens the cloud-and-SD screen, or its cloud jump that opens
 * the records page.
 */
abstract class CloudSdJobsSupport extends LiveJobsSupport {

    /** The host opens hq8; once the live video plays, a tap on the history button opens the cloud-and-SD screen. */
    static SpecialCloudAndSDActivity openFromLiveScreen() {
        IoWork.count();
        ActivityController<SpecialVideoActivity> screen = Robolectric.buildActivity(SpecialVideoActivity.class, hostLaunch()).setup();
        SpecialVideoActivity live = screen.get();

        // The terms are asked until the account agreed to them (the cloud keeps that between runs).
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAlarmDialog
                && ShadowDialog.getLatestDialog().isShowing() || camera().isStreaming());
        agreeTerms();
        waitFor(() -> live.findViewById(R.id.iv_history) != null && live.findViewById(R.id.iv_history).isShown()
                && camera().isStreaming());
        live.findViewById(R.id.iv_history).performClick();

        Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpecialCloudAndSDActivity.class.getName(), history.getComponent().getClassName());
        // As on a phone, the live screen is paused before the new screen starts and stopped once it shows.
        screen.pause();
        SpecialCloudAndSDActivity a = Robolectric.buildActivity(SpecialCloudAndSDActivity.class, history).setup().get();
        screen.stop();
        return a;
    }

    /** The page shown (the cloud tab or the SD-card tab) once its view is up. */
    static SpecialCloudAndSDFragment1 page(SpecialCloudAndSDActivity a) {
        SpecialCloudAndSDFragment1[] found = new SpecialCloudAndSDFragment1[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof SpecialCloudAndSDFragment1 && f.getView() != null && f.isResumed()) {
                    found[0] = (SpecialCloudAndSDFragment1) f;
                }
            }
            return found[0] != null;
        });
        assertTrue("the page is shown", found[0] != null);
        return found[0];
    }

    /**
     * The host opens hq8 for an account that paid the camera's cloud service; once the live screen knows the cloud is
     * open, its cloud jump, confirmed, opens the records page (live video above the cloud and SD-card records).
     */
    static SpecialVideoActivity recordsPageFromLive() {
        IoWork.count();
        CloudStandIn.get().state().payCloudService(DEVICE, 30, 30);
        SpecialVideoActivity live = (SpecialVideoActivity) launchLive().getActivity();
        waitFor(() -> cloudOpened(live));
        // the first frame's thumbnail has reached the live page before it is left (see SpecialVideoJobsSupport)
        waitFor(() -> ((ImageView) live.findViewById(R.id.capture_thumb)).getDrawable() instanceof BitmapDrawable);
        live.findViewById(R.id.rl_cloud_jump).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        waitFor(() -> live.findViewById(R.id.iv_sd) != null && live.findViewById(R.id.iv_sd).isShown());
        return live;
    }

    /** Whether the live screen knows the account's cloud service for the camera is open. */
    private static boolean cloudOpened(SpecialVideoActivity live) {
        try {
            Field opened = SpecialVideoFragment.class.getDeclaredField("cloudOpened");
            opened.setAccessible(true);
            for (Fragment shown : live.getSupportFragmentManager().getFragments()) {
                if (shown instanceof SpecialVideoFragment && opened.getBoolean(shown)) {
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The page of the records page's pager that shows the given kind of records, once it is resumed. */
    static SpecialCloudAndSDFragment2 recordsPage(SpecialVideoActivity live, DeviceType2 kind) {
        SpecialCloudAndSDFragment2[] found = new SpecialCloudAndSDFragment2[1];
        waitFor(() -> {
            for (Fragment shown : live.getSupportFragmentManager().getFragments()) {
                for (Fragment page : shown.getChildFragmentManager().getFragments()) {
                    if (page instanceof SpecialCloudAndSDFragment2 && ((SpecialCloudAndSDFragment2) page).presenter == kind
                            && page.isResumed()) {
                        found[0] = (SpecialCloudAndSDFragment2) page;
                    }
                }
            }
            return found[0] != null;
        });
        assertNotNull("the " + kind + " page shows", found[0]);
        return found[0];
    }

    /** Waits until the answers to the calls that the screens made (the cloud's and the device's) came in and were shown. */
    static void settle() {
        waitFor(() -> IoWork.done() && shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue("the answers came in", IoWork.done());
    }

    /** Waits until the page's player drew its first picture of the playing video (what a capture saves). */
    static void waitForPicture(SpecialCloudAndSDFragment1 page) {
        waitFor(() -> drewPicture(page));
        assertTrue("the video's picture shows", drewPicture(page));
    }

    private static boolean drewPicture(SpecialCloudAndSDFragment1 page) {
        try {
            Object player = page.sPlayer.getPlayerAt(0);
            if (!(player instanceof VideoPlayer)) {
                return false;
            }
            Field helpers = VideoPlayer.class.getDeclaredField("renderHelpers");
            helpers.setAccessible(true);
            Map<?, ?> renderers = (Map<?, ?>) helpers.get(player);
            // a renderer is "timed out" once it drew a real frame
            return renderers != null && renderers.get(0) instanceof NormalRenderer
                    && ((NormalRenderer) renderers.get(0)).isTimedOut();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Local midnight at the start of yesterday. */
    static long yesterday() {
        return DateUtil.getStartOfToday() - 24 * 3600_000L;
    }

    /** What the time axis shows: the day's recordings and messages. */
    @SuppressWarnings("unchecked")
    static List<TimePoint> points(CustomerScrollView axis) {
        try {
            Field f = CustomerScrollView.class.getDeclaredField("points");
            f.setAccessible(true);
            return (List<TimePoint>) f.get(axis);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
