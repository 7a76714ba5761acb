package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.zendanor.video.IoWork;
import com.zendanor.video.cloud.CloudAndSdActivity;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;
import com.zendanor.video.widget.timeline.CustomerScrollView;
import com.zendanor.video.widget.timeline.TimePoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * Cloud storage of the device-list live screen (CloudAndSdActivity) for a camera whose card holds recordings and
 * whose cloud is not paid: the cloud tab offers the cloud service and asks the card nothing; the SD-card tab lays the
 * chosen day's recordings on its time axis, and a time chosen there plays the card from the recording there.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListCloudSdTest extends CloudSdJobsSupport {

    @Test
    public void sdCardTabPlaysTheCardFromItsAxis() {
        IoWork.count();
        hostLaunch();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainLiveLandsVideoActivity.class)
                .putExtra(MainLiveLandsVideoActivity.UUID_KEY, DEVICE);
        MainLiveLandsVideoActivity live = Robolectric.buildActivity(MainLiveLandsVideoActivity.class, open).setup().get();
        agreeTerms();
        waitFor(() -> resumedLive(live) != null && camera().isStreaming());
        click(resumedLive(live).getView().findViewById(R.id.btn_cloudrecord));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CloudAndSdActivity.class.getName(), next.getComponent().getClassName());
        CloudAndSdActivity page = Robolectric.buildActivity(CloudAndSdActivity.class, next).setup().get();

        // the cloud tab: the unpaid cloud's offer, and nothing asked of the card
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cloud_buy) != null);
        settle();
        assertFalse("the cloud tab asks the card nothing", camera().commands.contains("GetSdcStatus"));
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.close));

        // the SD-card tab: the card's days, then yesterday's recordings (one an hour) on the axis
        click(page.findViewById(R.id.btn_right_frag));
        waitFor(() -> page.findViewById(R.id.btn_date_pick) != null);
        settle();
        click(page.findViewById(R.id.btn_date_pick));
        RecyclerView days = page.findViewById(R.id.recyclerview_select_date);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 1);
        settle();
        int yesterday = days.getAdapter().getItemCount() - 2;
        days.scrollToPosition(yesterday);
        waitFor(() -> days.findViewHolderForAdapterPosition(yesterday) != null);
        int before = camera().lines.size();
        days.findViewHolderForAdapterPosition(yesterday).itemView.performClick();
        CustomerScrollView axis = page.findViewById(R.id.scrollview);
        waitFor(() -> !points(axis).isEmpty() && axis.getWidth() > 0);
        settle();
        String day = "last_time=" + yesterday() / 1000;
        assertEquals("the picked day is asked of the card once", 1, camera().lines.subList(before, camera().lines.size())
                .stream().filter(line -> line.contains("RecordList") && line.contains(day)).count());
        Set<Long> hours = new HashSet<>();
        for (TimePoint point : points(axis)) {
            hours.add(point.getStartMillis());
        }
        assertEquals("yesterday's recordings, one an hour", 24, hours.size());
        assertEquals("each drawn once", 24, points(axis).size());

        // a time chosen on the axis plays the card from the recording there, and the page's video runs
        SdPlaybackTest.dragTo(axis, 3 * 3600_000L + 5 * 60_000L);
        waitFor(() -> camera().isPlayingRecord() && page.findViewById(R.id.btn_screenshot_bg).isEnabled());
        long recording = yesterday() / 1000 + 3 * 3600;
        assertTrue("from the chosen recording: " + camera().playbackFrom + " vs " + recording,
                camera().playbackFrom >= recording && camera().playbackFrom < recording + 600);
        assertTrue("the video runs", page.findViewById(R.id.btn_screenshot_bg).isEnabled());
    }
}
