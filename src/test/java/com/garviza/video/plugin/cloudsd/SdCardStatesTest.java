package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.constants.DeviceType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.camera.FakeCamera;

/** The cloud-and-SD screen of a camera without an SD card: each tab shows its own state alone. */
@RunWith(RobolectricTestRunner.class)
public class SdCardStatesTest extends CloudSdJobsSupport {

    /**
     * The cloud tab (portrait) shows its date strip and time axis across the page, and neither the landscape bar nor
     * the card's texts; the SD tab shows, in the video's place, the texts that offer to format the card or restart
     * the camera.
     */
    @Test
    public void noCardTextsShowOnlyOnTheSdTabOfACameraWithoutCard() {
        FakeCamera.get().device(DEVICE).sdPresent = false;
        SpecialCloudAndSDActivity a = CloudSdJobsSupport.openFromLiveScreen();
        SpecialCloudAndSDFragment1 cloud = CloudSdJobsSupport.page(a);
        CloudSdJobsSupport.waitFor(() -> cloud.dateAdapter != null && cloud.timeLineView != null && cloud.timeLineView.isShown());
        CloudSdJobsSupport.settle();
        View days = cloud.getView().findViewById(R.id.recyclerview_select_date);
        int page = cloud.getView().getWidth();
        assertTrue("the date strip shows across the page", days.isShown() && days.getWidth() > page / 2);
        assertTrue("the time axis shows across the page", cloud.timeLineView.getScrollView().getWidth() > page / 2);
        assertFalse("no landscape bar in portrait", cloud.rlLandTitleBar.isShown());
        assertFalse("no card texts on the cloud tab", cloud.specialNoSdVideoFormat.isShown());

        a.findViewById(R.id.btn_right_frag).performClick();
        SpecialCloudAndSDFragment1[] sd = new SpecialCloudAndSDFragment1[1];
        CloudSdJobsSupport.waitFor(() -> {
            sd[0] = CloudSdJobsSupport.page(a);
            return sd[0].playType == DeviceType2.DISK && sd[0].noSdReordRl.isShown();
        });
        SpecialCloudAndSDFragment1 disk = sd[0];
        assertEquals(DeviceType2.DISK, disk.playType);
        assertTrue("the format text shows", disk.specialNoSdVideoFormat.isShown()
                && disk.specialNoSdVideoFormat.getText().toString().contains(disk.getString(R.string.reformat_sd_card)));
        assertTrue("the restart text shows", disk.specialNoSdVideoRestart.isShown());
        assertFalse("the video's place holds the card's texts", disk.cloudSDVideoRl.isShown());
    }
}
