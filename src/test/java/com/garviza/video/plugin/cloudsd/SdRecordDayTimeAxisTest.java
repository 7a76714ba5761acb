package com.garviza.video.plugin.cloudsd;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.zendanor.video.widget.timeline.TimeLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
/**
 * Job of part "Cloud and SD-card playback": on the SD tab, tapping a day in the date strip lists that day's
 * recordings of the camera stand-in's SD card (one an hour) on the time axis.
 */
public class SdRecordDayTimeAxisTest extends CachedCameraSettingSupport {

    @Test
    public void sdRecordsOfTheDayAreOnTheTimeAxis() throws Exception {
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
        int yesterday = days.getAdapter().getItemCount() - 2;
        days.scrollToPosition(yesterday);
        await(() -> days.findViewHolderForAdapterPosition(yesterday) != null);
        days.findViewHolderForAdapterPosition(yesterday).itemView.performClick();
        final TimeLineView tl = disk.timeLineView;
        await(() -> CloudSdJobsSupport.points(tl.getScrollView()).size() == 24);
    }
}
