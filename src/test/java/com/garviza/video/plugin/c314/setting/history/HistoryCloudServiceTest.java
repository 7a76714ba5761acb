package com.garviza.video.plugin.c314.setting.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.cloud.CloudStandIn;

/** Settings part 3: the history screen loads the camera's cloud service and shows it on, in place of its loading view. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class HistoryCloudServiceTest extends CachedCameraSettingSupport {
    public HistoryCloudServiceTest() {
        super("113J", true);
    }

    @Test
    public void paidCloudServiceShowsOnInPlaceOfTheLoading() throws Exception {
        // Paid before the screen is built, so its first load already sees the service.
        CloudStandIn.get().state().payCloudService("cam-1", 30, 7);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryActivity.launch(host, "cam-1");
        final HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> history.findViewById(R.id.toggle_cloud).isShown());
        assertTrue(((CompoundButton) history.findViewById(R.id.toggle_cloud)).isChecked());
        // isShown is false if the view or any ancestor is not visible, so these checks cover the
        // whole row.
        assertFalse(history.findViewById(R.id.progress_cloud).isShown());
        assertFalse(history.findViewById(R.id.reload_cloud).isShown());
        assertTrue(history.findViewById(R.id.remove_cloud_rl).isShown());
    }
}
