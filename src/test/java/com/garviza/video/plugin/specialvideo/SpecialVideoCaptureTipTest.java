/*
 * One test pays for the cloud service so the records page can open. It takes two screenshots with
 * that page's landscape shutter and follows the capture tip through ConfigStore's
 * capture_record_tips counter. The other test saves two users in UserCache in turn and checks that
 * the counter set under the first reads 0 under the second. Agreeing to the tip stores 1, and a
 * later screenshot then opens no new dialog.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.cloud.CloudStandIn;

/**
 * On the live page with the cloud and SD-card records, a screenshot shows its thumbnail and, the first time only,
 * the capture tip; agreeing to the tip keeps it from showing again.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoCaptureTipTest extends LiveJobsSupport {
    @Test
    public void firstScreenshotShowsThumbnailAndTipOnce() {
        // The device gets a paid cloud service, which the records page needs.
        CloudStandIn.get().state().payCloudService(SpecialVideoJobsSupport.DEVICE, 30, 30);
        SpecialVideoFragment2 records = SpecialVideoJobsSupport.openRecordsPage();
        SpecialVideoActivity activity = (SpecialVideoActivity) records.getActivity();
        // The thumbnail starts hidden, so its showing later is caused by the shutter.
        assertFalse(records.captureThumbRl.isShown());

        View shutter = records.getView().findViewById(R.id.icon_land_screenshot);
        shutter.performClick();
        SpecialVideoJobsSupport.waitFor(() -> records.captureThumbRl.isShown());
        assertTrue("the thumbnail of the picture shows", records.captureThumbRl.isShown());
        assertNotNull(records.captureThumbSource);
        assertTrue("the picture is saved", new File(records.captureThumbSource).length() > 0);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue("the capture tip shows the first time", tip instanceof CommonDialog && tip.isShowing());
        click(tip.findViewById(R.id.velravik_info_dialog_ok_btn));
        assertFalse(tip.isShowing());
        // Agreeing stores 1 under capture_record_tips, the value the second shot is checked
        // against.
        assertEquals(1, (int) ConfigStore.getInstance(activity).getInt("capture_record_tips", 0));

        // The first path is kept to tell the second picture apart from it.
        String first = records.captureThumbSource;
        long firstAt = System.currentTimeMillis();
        // The second shot waits until more than 1100 ms have passed, so the two captures are over
        // 1.1 s apart and the second should yield a different captureThumbSource.
        SpecialVideoJobsSupport.waitFor(() -> System.currentTimeMillis() - firstAt > 1100);
        shutter.performClick();
        SpecialVideoJobsSupport.waitFor(() -> !first.equals(records.captureThumbSource));
        assertFalse("a second picture is taken", first.equals(records.captureThumbSource));
        // A newly shown tip would have become the latest dialog, so it must still be the first
        // one.
        assertSame("the tip does not show again", tip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void oneAccountsAgreementLeavesTheTipNewToTheNext() {
        ConfigStore store = ConfigStore.getInstance(RuntimeEnvironment.getApplication());
        // The counter is written while the first account is the saved user.
        UserCache.getCache().saveUser("token-a", "first@example.com", "", "uid-a", true, true);
        store.saveInt("capture_record_tips", 1);
        // that account signs out and another signs in on the phone
        UserCache.getCache().saveUser("token-b", "second@example.com", "", "uid-b", true, true);
        // Read after the second user is saved, the counter gives the default 0, so the stored 1
        // held only for the first account.
        assertEquals(0, (int) store.getInt("capture_record_tips", 0));
    }
}
