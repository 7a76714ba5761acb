/*
 * Opens the SD management screen for cam-1 through SdManageActivity.start, waits for its list to
 * hold exactly one plan, and reads that row's switch. The test switches the plan off, confirms the
 * dialog that follows, and lets work settle. It then opens a fresh screen to check that the row
 * now reads off.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 3: the camera's SD record plan is listed, switched off by the user (confirmed) and listed off again. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SdRecordPlanSwitchTest extends CachedCameraSettingSupport {
    /** Opens the SD screen as the program does and returns the switch of its first plan row. */
    static CompoundButton firstPlanSwitch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SdManageActivity.start(host, "cam-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        SdManageActivity manage = Robolectric.buildActivity(SdManageActivity.class, started).setup().get();
        final ListView list = manage.findViewById(R.id.velravik_setting_sd_manage_list_lv);
        // The condition needs exactly one row, so a list with none or with several never satisfies
        // it.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A null convert view makes the adapter build a new row from its current data instead of
        // reusing an old one.
        View row = list.getAdapter().getView(0, null, list);
        return row.findViewById(R.id.sd_manage_toggle);
    }

    @Test
    public void planSwitchedOffIsSavedAndListedOff() throws Exception {
        CompoundButton toggle = firstPlanSwitch();
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        // The dialog confirmed here is whichever one was shown last after the switch changed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        settle();
        assertFalse(firstPlanSwitch().isChecked());
    }
}
