package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.velravik.player.listener.PlayerState;
import com.zendanor.video.widget.timeline.CustomerScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.cloud.CloudStandIn;

/** The cloud tab of a paid account: a time chosen on the day's time axis plays that cloud recording. */
@RunWith(RobolectricTestRunner.class)
public class CloudPlaybackTest extends CloudSdJobsSupport {

    static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Yesterday's recordings at 02:00, 09:00 and 17:00 on the axis of the paid cloud tab; the axis dragged to
     * 09:05 and let go: the cloud playback runs.
     */
    static SpecialCloudAndSDFragment1 playingYesterdayAtNine() throws Exception {
        CloudStandIn.get().state().payCloudService(CloudSdJobsSupport.DEVICE, 30, 5);
        long yesterday = yesterday();
        for (int hour : new int[]{2, 9, 17}) {
            CloudStandIn.get().state().addCloudRecord(CloudSdJobsSupport.DEVICE, yesterday + hour * 3600_000L, 15 * 60_000L);
        }
        SpecialCloudAndSDFragment1 cloud = CloudSdJobsSupport.page(CloudSdJobsSupport.openFromLiveScreen());
        CloudSdJobsSupport.waitFor(() -> cloud.dateAdapter != null && cloud.dateAdapter.getItemCount() == 5);
        // the page has loaded what it shows (the cloud service, its days, today's records) before the user chooses
        CloudSdJobsSupport.settle();
        RecyclerView days = cloud.getView().getRootView().findViewById(R.id.recyclerview_select_date);
        int before = days.getAdapter().getItemCount() - 2;
        days.scrollToPosition(before);
        CloudSdJobsSupport.waitFor(() -> days.findViewHolderForAdapterPosition(before) != null);
        days.findViewHolderForAdapterPosition(before).itemView.performClick();
        CustomerScrollView axis = cloud.timeLineView.getScrollView();
        // the day's recordings are on the axis that the page shows, laid out the width of the day
        CloudSdJobsSupport.waitFor(() -> points(axis).size() == 3 && axis.getWidth() > 0
                && cloud.timeLineView.getScrollView() == axis && axis.getChildAt(0).getWidth() > axis.getWidth());
        CloudSdJobsSupport.settle();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        axis.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // at the axis' first scale the day is as long as the axis is wide
        axis.scrollTo((int) Math.round((9 * 3600_000L + 5 * 60_000L) / (24.0 * 3600_000) * axis.getWidth()), 0);
        axis.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // the chosen recording plays: its file is fetched from the cloud and the player runs
        String nine = "GET /blob/cloud/" + CloudSdJobsSupport.DEVICE + "/" + (yesterday + 9 * 3600_000L) + "/00000000";
        CloudSdJobsSupport.waitFor(() -> {
            try {
                return CloudStandIn.get().requestLog().contains(nine)
                        && field(cloud, SpecialCloudAndSDFragment1.class, "videoState") == PlayerState.RUNNING;
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue("the chosen recording is fetched", CloudStandIn.get().requestLog().contains(nine));
        assertEquals("the cloud recording plays", PlayerState.RUNNING,
                field(cloud, SpecialCloudAndSDFragment1.class, "videoState"));
        return cloud;
    }

    /** The times (cur_time) of the play info asked of the cloud, in the order asked. */
    static List<Long> askedPlayTimes() {
        List<Long> times = new ArrayList<>();
        for (JsonObject c : CloudStandIn.get().state().receivedCommands()) {
            if (c.get("cmd").getAsString().equals("GetCloudSecurityTokens")) {
                times.add(c.getAsJsonArray("body").get(0).getAsJsonObject().get("cur_time").getAsLong());
            }
        }
        return times;
    }

    @Test
    public void choosingATimePlaysThatCloudRecording() throws Exception {
        SpecialCloudAndSDFragment1 cloud = playingYesterdayAtNine();
        long yesterday = yesterday();
        // the play info that the drag asked of the cloud: that of the time chosen (09:05, to a pixel of the axis) in
        // the chosen recording, picked by its time, not by its place among the plays asked
        long chosen = yesterday + 9 * 3600_000L + 5 * 60_000L;
        long pixel = 24 * 3600_000L / cloud.timeLineView.getScrollView().getWidth() + 1;
        List<Long> asked = askedPlayTimes();
        assertTrue("from the chosen time " + chosen + ": " + asked,
                asked.stream().anyMatch(t -> Math.abs(t - chosen) <= pixel
                        && t >= yesterday + 9 * 3600_000L && t < yesterday + 9 * 3600_000L + 15 * 60_000L));
    }
}
