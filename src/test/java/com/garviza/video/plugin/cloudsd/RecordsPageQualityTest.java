package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quality list of the records page's player (an account that paid the camera's cloud service). */
@RunWith(RobolectricTestRunner.class)
public class RecordsPageQualityTest extends CloudSdJobsSupport {

    /** The picked quality goes on the player's quality button; no playback speed is set. */
    @Test
    public void qualityListSetsTheQualityNotTheSpeed() {
        SpecialVideoActivity live = recordsPageFromLive();
        View button = live.findViewById(R.id.btn_video_quality);
        click(button);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the quality list shows", popup.isShowing());
        click(((ViewGroup) popup.getContentView()).getChildAt(2));
        // the camera's list: HD, standard, smooth
        assertTrue("the button shows the smooth quality", button.getBackground() != null
                && shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.icon_quality_smooth);
        assertFalse("no playback speed is set", camera().commands.contains("SetPlayRecordSpeed"));
    }
}
