package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertTrue;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.zendanor.timeaxisview.TimelineItem;
import com.zendanor.timeaxisview.VideoTimeAxisView;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.message.model.MessageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The "last day" arrow of the records page (opened by the live screen's cloud jump): its SD-card tab asks the camera
 * for the recordings from the day before on and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class SdRecordLastDayTest extends CloudSdJobsSupport {

    /** The start times of the recordings on the axis. */
    @SuppressWarnings("unchecked")
    private static List<Long> recordingTimes(VideoTimeAxisView axis) {
        try {
            Field all = VideoTimeAxisView.class.getDeclaredField("allItems");
            all.setAccessible(true);
            List<Long> times = new ArrayList<>();
            for (TimelineItem<?> item : (List<TimelineItem<?>>) all.get(axis)) {
                times.add(((MessageItem) item.payload).getUtcTime());
            }
            return times;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void lastDayShowsYesterdaysRecordings() {
        SpecialVideoActivity live = recordsPageFromLive();
        click(live.findViewById(R.id.iv_sd));
        VideoTimeAxisView axis = recordsPage(live, DeviceType2.DISK).timeAxisView;
        long yesterday = yesterday();
        long today = yesterday + 24 * 3600_000L;

        // the card holds recordings of the last three days; the axis shows those from the day asked for on
        settle();
        click(live.findViewById(R.id.iv_day_left));
        waitFor(() -> !recordingTimes(axis).isEmpty() && Collections.min(recordingTimes(axis)) >= yesterday
                && Collections.min(recordingTimes(axis)) < today);
        List<Long> shown = recordingTimes(axis);
        assertTrue("from yesterday on: " + shown, !shown.isEmpty()
                && Collections.min(shown) >= yesterday && Collections.min(shown) < today);
    }
}
