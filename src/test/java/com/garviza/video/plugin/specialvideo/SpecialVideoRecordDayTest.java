/*
 * Pays for cloud service on the test device so that the records page opens. It then checks that
 * the day label starts at today's date and stays there after the next-day arrow is clicked.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.cloud.CloudStandIn;

/** The page of the cloud and SD-card records shows today's records; its next-day arrow goes no further than today. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoRecordDayTest extends LiveJobsSupport {
    @Test
    public void nextDayStopsAtToday() {
        CloudStandIn.get().state().payCloudService(SpecialVideoJobsSupport.DEVICE, 30, 30);
        SpecialVideoFragment2 records = SpecialVideoJobsSupport.openRecordsPage();
        TextView day = records.getView().findViewById(R.id.tv_day);
        // The expected text uses the pattern yyyy-MM-dd in the default locale, so the label must
        // match that exact form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, day.getText().toString());

        click(records.getView().findViewById(R.id.iv_day_right));
        // Clicking right from today must leave the label unchanged.
        assertEquals("no day after today", today, day.getText().toString());
    }
}
