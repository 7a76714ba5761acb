package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.zendanor.timeaxisview.TimeAxisViewHolder;
import com.zendanor.timeaxisview.VideoTimeAxisView;
import com.zendanor.video.constants.DeviceType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/**
 * The records page of the live screen (opened by the cloud jump): on its SD-card tab the time axis lists the day's
 * alarm recordings of the camera's card, each shown with a picture that the camera makes of the recording's frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdRecordThumbnailTest extends CloudSdJobsSupport {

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
        SpecialVideoActivity live = recordsPageFromLive();
        live.findViewById(R.id.iv_sd).performClick();

        VideoTimeAxisView axis = recordsPage(live, DeviceType2.DISK).timeAxisView;
        // from the day before on: the card holds alarm recordings of every third hour, today's only after the first
        settle();
        click(live.findViewById(R.id.iv_day_left));
        waitFor(() -> firstItemPicture(axis) != null);
        Bitmap picture = firstItemPicture(axis);
        assertNotNull("a recording's picture replaced the placeholder on the time axis", picture);
        assertTrue("the camera's frame, its colour bars: " + barsOf(picture), barsOf(picture) >= 4);
    }
}
