package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.widget.timeline.TimeLineView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
/**
 * Job of part "Cloud and SD-card playback": on the SD tab, the date strip offers the days that the camera stand-in's
 * SD card holds recordings of (the last three and today); tapping a day lists that day's recordings (one an hour) on
 * the time axis, and a further tap picks another day.
 */
public class SdRecordDayTimeAxisTest extends CachedCameraSettingSupport {

    @Test
    public void sdRecordsOfTheDayAreOnTheTimeAxis() throws Exception {
        // the camera tells the days its card holds records of, as the cloud's product config says
        DeviceCache.getInstance().getDevice("cam-1").setSupportCheckSdcardRecordPeriod(true);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SpecialCloudAndSDActivity.class)
                .putExtra("device_id", "cam-1").putExtra("has_cloud", false).putExtra("has_local", true);
        final SpecialCloudAndSDActivity a = Robolectric.buildActivity(SpecialCloudAndSDActivity.class, in).setup().get();
        final Fragment[] frag = new Fragment[1];
        await(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                if (x instanceof SpecialCloudAndSDFragment1) frag[0] = x;
            }
            return frag[0] != null && frag[0].getView() != null;
        });
        final SpecialCloudAndSDFragment1 disk = (SpecialCloudAndSDFragment1) frag[0];
        final RecyclerView days = disk.getView().getRootView().findViewById(R.id.recyclerview_select_date);
        await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 1);
        assertEquals("only the days with recordings", 4, days.getAdapter().getItemCount());
        int yesterday = days.getAdapter().getItemCount() - 2;
        days.scrollToPosition(yesterday);
        await(() -> days.findViewHolderForAdapterPosition(yesterday) != null);
        days.findViewHolderForAdapterPosition(yesterday).itemView.performClick();
        final TimeLineView tl = disk.timeLineView;
        await(() -> CloudSdJobsSupport.points(tl.getScrollView()).size() == 24);
        Calendar before = Calendar.getInstance();
        before.setTime(disk.dateAdapter.getDates().get(yesterday - 1).getDate());
        days.findViewHolderForAdapterPosition(yesterday - 1).itemView.performClick();
        await(() -> disk.selectedDay == before.get(Calendar.DATE));
    }
}
