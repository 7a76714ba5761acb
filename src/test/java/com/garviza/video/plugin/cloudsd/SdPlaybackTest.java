package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.widget.timeline.CustomerScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import standin.camera.FakeCamera;

/** The SD-card tab of the cloud-and-SD screen: a time chosen on the day's time axis plays from the camera's card. */
@RunWith(RobolectricTestRunner.class)
public class SdPlaybackTest extends CloudSdJobsSupport {

    /** Opens the SD tab from the live screen and taps yesterday, whose recordings (one an hour) fill the axis. */
    static SpecialCloudAndSDFragment1 sdTabOnYesterday() throws Exception {
        SpecialCloudAndSDActivity a = CloudSdJobsSupport.openFromLiveScreen();
        CloudSdJobsSupport.page(a);
        a.findViewById(R.id.btn_right_frag).performClick();
        SpecialCloudAndSDFragment1[] sd = new SpecialCloudAndSDFragment1[1];
        CloudSdJobsSupport.waitFor(() -> {
            sd[0] = CloudSdJobsSupport.page(a);
            return sd[0].playType == DeviceType2.DISK;
        });
        SpecialCloudAndSDFragment1 disk = sd[0];
        assertEquals(DeviceType2.DISK, disk.playType);
        RecyclerView[] days = new RecyclerView[1];
        CloudSdJobsSupport.waitFor(() -> {
            days[0] = disk.getView().getRootView().findViewById(R.id.recyclerview_select_date);
            return days[0] != null && days[0].getAdapter() != null && days[0].getAdapter().getItemCount() > 1;
        });
        // the tab has loaded what it shows (the card's days, today's records) before the user chooses
        CloudSdJobsSupport.settle();
        int yesterday = days[0].getAdapter().getItemCount() - 2;
        days[0].scrollToPosition(yesterday);
        CloudSdJobsSupport.waitFor(() -> days[0].findViewHolderForAdapterPosition(yesterday) != null);
        days[0].findViewHolderForAdapterPosition(yesterday).itemView.performClick();
        CustomerScrollView axis = disk.timeLineView.getScrollView();
        CloudSdJobsSupport.waitFor(() -> points(axis).size() == 24 && axis.getWidth() > 0);
        CloudSdJobsSupport.settle();
        assertEquals(24, points(axis).size());
        return disk;
    }

    /** Drags the axis so that the given time of the day is under its centre, and lets go. */
    static void dragTo(CustomerScrollView axis, long timeOfDay) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        axis.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // at the axis' first scale the day is as long as the axis is wide
        axis.scrollTo((int) Math.round(timeOfDay / (24.0 * 3600_000) * axis.getWidth()), 0);
        axis.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void draggingToATimePlaysTheCardFromThere() throws Exception {
        SpecialCloudAndSDFragment1 disk = sdTabOnYesterday();
        FakeCamera.Device camera = FakeCamera.get().device(CloudSdJobsSupport.DEVICE);
        assertTrue(!camera.isPlayingRecord());
        // the card holds a ten-minute recording at the top of each hour
        dragTo(disk.timeLineView.getScrollView(), 3 * 3600_000L + 5 * 60_000L);
        CloudSdJobsSupport.waitFor(camera::isPlayingRecord);
        assertTrue("the camera plays its card", camera.isPlayingRecord());
        long recording = yesterday() / 1000 + 3 * 3600;
        // one pixel of the axis is some minutes of the day: the play starts within the chosen recording
        assertTrue("from the chosen time: " + camera.playbackFrom + " vs " + recording,
                camera.playbackFrom >= recording && camera.playbackFrom < recording + 600);
    }

    /** A quick swipe flings on after the lift: the card plays from where the axis comes to rest, not from the lift. */
    @Test
    public void aFlungAxisPlaysTheCardFromWhereItRests() throws Exception {
        SpecialCloudAndSDFragment1 disk = sdTabOnYesterday();
        CustomerScrollView axis = disk.timeLineView.getScrollView();
        FakeCamera.Device camera = FakeCamera.get().device(CloudSdJobsSupport.DEVICE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        axis.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        axis.scrollTo((int) Math.round((3 * 3600_000L + 5 * 60_000L) / (24.0 * 3600_000) * axis.getWidth()), 0);
        axis.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        // the fling carries the axis on, frame by frame for most of a second, to five past five
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
            long time = 3 * 3600_000L + 5 * 60_000L + step * 12 * 60_000L;
            axis.scrollTo((int) Math.round(time / (24.0 * 3600_000) * axis.getWidth()), 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        CloudSdJobsSupport.waitFor(camera::isPlayingRecord);
        long recording = yesterday() / 1000 + 5 * 3600;
        assertTrue("from where the axis rests: " + camera.playbackFrom + " vs " + recording,
                camera.playbackFrom >= recording && camera.playbackFrom < recording + 600);
    }

    /** Once the card plays, a finger on another day of the date strip picks that day, as before the playback. */
    @Test
    public void anotherDayIsPickedAfterPlayback() throws Exception {
        SpecialCloudAndSDFragment1 disk = sdTabOnYesterday();
        dragTo(disk.timeLineView.getScrollView(), 3 * 3600_000L + 5 * 60_000L);
        CloudSdJobsSupport.waitFor(FakeCamera.get().device(CloudSdJobsSupport.DEVICE)::isPlayingRecord);
        CloudSdJobsSupport.waitFor(() -> disk.btnRecord.isShown());
        CloudSdJobsSupport.settle();

        RecyclerView days = disk.getView().getRootView().findViewById(R.id.recyclerview_select_date);
        int before = days.getAdapter().getItemCount() - 3;
        View row = days.findViewHolderForAdapterPosition(before).itemView;
        // the finger lands on the strip where the day's row shows
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Calendar day = Calendar.getInstance();
        day.setTime(disk.dateAdapter.getDates().get(before).getDate());
        CloudSdJobsSupport.waitFor(() -> disk.selectedDay == day.get(Calendar.DATE));
        assertEquals("the day before yesterday is picked", day.get(Calendar.DATE), disk.selectedDay);
    }
}
