package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.zendanor.timeaxisview.TimeAxisViewHolder;
import com.zendanor.timeaxisview.VideoTimeAxisView;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.preview.DeviceApiClient;
import com.zendanor.video.snap.clip.ClipInfo;
import com.zendanor.video.thumbnail.ClipPreviewFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /** Pictures asked while no records page holds a camera (it closed) each fail, one after another. */
    @Test
    public void picturesAskedWithoutACameraEachFail() {
        DeviceApiClient.INSTANCE.cleanup();
        List<Object> results = new CopyOnWriteArrayList<>();
        DataFetcher.DataCallback<InputStream> callback = new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                results.add(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                results.add(e);
            }
        };
        for (int ts = 1000; ts <= 2000; ts += 1000) {
            ClipInfo clip = new ClipInfo();
            clip.setStartTimestamp(ts);
            new ClipPreviewFetcher(clip).loadData(Priority.NORMAL, callback);
        }
        // the worker waits 100 ms of the phone's clock before it takes the queued pictures
        waitFor(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return results.size() == 2;
        });
        assertEquals("both pictures answered: " + results, 2, results.size());
        assertTrue(results.get(0) instanceof Exception && results.get(1) instanceof Exception);
    }
}
