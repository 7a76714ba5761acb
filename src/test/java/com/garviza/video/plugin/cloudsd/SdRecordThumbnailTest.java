package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.zendanor.timeaxisview.TimeAxisViewHolder;
import com.zendanor.timeaxisview.VideoTimeAxisView;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.constants.DeviceType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import standin.cloud.CloudStandIn;

/**
 * The records page of the live screen (opened by the cloud jump): on its SD-card tab the time axis lists the day's
 * alarm recordings of the camera's card, each shown with a picture that the camera makes of the recording's frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdRecordThumbnailTest extends CloudStandInSupport {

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
    private static SpecialCloudAndSDFragment2 recordsPage(SpecialVideoActivity live, DeviceType2 kind) {
        SpecialCloudAndSDFragment2[] found = new SpecialCloudAndSDFragment2[1];
        CloudSdJobsSupport.waitFor(() -> {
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

    /** The picture of the first item on the axis whose image is no longer the placeholder, or null. */
    private static Bitmap firstItemPicture(VideoTimeAxisView axis) {
        for (int i = 0; i < axis.getChildCount(); i++) {
            Object holder = axis.getChildAt(i).getTag(R.id.vtav_item_view_holder_id);
            if (holder instanceof TimeAxisViewHolder) {
                Drawable image = ((TimeAxisViewHolder) holder).image.getDrawable();
                if (image instanceof BitmapDrawable && barsOf(((BitmapDrawable) image).getBitmap()) > 1) {
                    return ((BitmapDrawable) image).getBitmap();
                }
            }
        }
        return null;
    }

    /** How many of the test picture's colour bars (channels on or off) lie along the picture's middle row. */
    private static int barsOf(Bitmap picture) {
        Set<Integer> bars = new HashSet<>();
        for (int x = picture.getWidth() / 32; x < picture.getWidth(); x += picture.getWidth() / 16) {
            int p = picture.getPixel(x, picture.getHeight() / 2);
            bars.add((Color.red(p) > 128 ? 4 : 0) | (Color.green(p) > 128 ? 2 : 0) | (Color.blue(p) > 128 ? 1 : 0));
        }
        return bars.size();
    }

    @Test
    public void alarmRecordingOnTheAxisShowsTheCamerasFrame() {
        CloudStandIn.get().state().payCloudService(CloudSdJobsSupport.DEVICE, 30, 30);
        SpecialVideoActivity live = (SpecialVideoActivity) LiveJobsSupport.launchLive().getActivity();
        // the cloud jump opens the records page (live video above the cloud and SD-card records) once the cloud is known open
        CloudSdJobsSupport.waitFor(() -> cloudOpened(live));
        live.findViewById(R.id.rl_cloud_jump).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        CloudSdJobsSupport.waitFor(() -> live.findViewById(R.id.iv_sd) != null && live.findViewById(R.id.iv_sd).isShown());
        live.findViewById(R.id.iv_sd).performClick();

        VideoTimeAxisView axis = recordsPage(live, DeviceType2.DISK).timeAxisView;
        CloudSdJobsSupport.waitFor(() -> firstItemPicture(axis) != null);
        Bitmap picture = firstItemPicture(axis);
        assertNotNull("a recording's picture replaced the placeholder on the time axis", picture);
        assertTrue("the camera's frame, its colour bars: " + barsOf(picture), barsOf(picture) >= 4);
    }
}
