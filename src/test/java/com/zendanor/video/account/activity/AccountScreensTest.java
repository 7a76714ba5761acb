/*
 * Checks two account screens against the cloud. The bind form is opened for a result from a bare
 * activity, filled with an e-mail address and password, and submitted. The test waits for it to
 * finish with RESULT_OK, then reads the body of the last PlugConnectEmailOrPhone command the cloud
 * received and the cached account name. The other screen shows a device owned by another account,
 * masks the owner, and opens offline settings.
 */
package com.zendanor.video.account.activity;

import static com.velravik.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.device.setting.OfflineSettingActivity;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudStandIn;

/**
 * Binding an e-mail or phone account to the plug-in (the form the live screen opens when the
 * cloud says the device may be the user's), and the screen for a device that another account
 * has added.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends CloudStandInSupport {
    /**
     * Scans every command the cloud received and keeps the body of the last one whose cmd matches,
     * or null if none matched.
     */
    private static JsonObject sentBody(String cmd) {
        JsonObject sent = null;
        for (JsonObject command : CloudStandIn.get().state().receivedCommands()) {
            if (cmd.equals(command.get("cmd").getAsString())) {
                // Later matches overwrite earlier ones, so a repeated command yields its most
                // recent body.
                sent = command.getAsJsonObject("body");
            }
        }
        return sent;
    }

    @Test
    public void boundAccountSignsInAndTheFormReturnsOk() throws Exception {
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        // The form is started for a result so its result code can be read once it finishes.
        BindAccActivity.start(live, BindAccActivity.bindRequestCode);
        // The intent that start launched is used to build the real form activity.
        Intent next = shadowOf(live).getNextStartedActivityForResult().intent;
        BindAccActivity form = Robolectric.buildActivity(BindAccActivity.class, next).setup().get();

        ((EditText) form.findViewById(R.id.et_acc)).setText("anna@example.com");
        ((EditText) form.findViewById(R.id.et_pwd)).setText("secret-1");
        // Submitting sends the bind command to the cloud; the form's finish is awaited before
        // anything is checked.
        form.findViewById(R.id.btn_next).performClick();

        // The form finishes asynchronously after the cloud answers; the wait ends once isFinishing
        // is true.
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject sent = sentBody("PlugConnectEmailOrPhone");
        assertEquals("anna@example.com", sent.get("user_name").getAsString());
        // an address with "@" goes as an e-mail account
        assertEquals(1, sent.get("user_type").getAsInt());
        // After binding, the cached account name is the address that was entered.
        assertEquals("anna@example.com", UserCache.getCache().getUser().getUserAccountName());
    }

    @Test
    public void deviceOfAnotherAccountShowsTheMaskedOwnerAndItsSettings() {
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        DevAddByOtherActivity.start(live, "owner@example.com", false);
        Intent next = shadowOf(live).getNextStartedActivity();
        DevAddByOtherActivity screen = Robolectric.buildActivity(DevAddByOtherActivity.class, next).setup().get();

        // The tip must contain the masked form and not the full address, so the owner is shown
        // only masked.
        String tip = ((TextView) screen.findViewById(R.id.tv_bind_tip)).getText().toString();
        assertTrue(tip.contains(com.zendanor.video.util.MaskUtils.maskAccount("owner@example.com")));
        assertFalse(tip.contains("owner@example.com"));

        // The more-commands button is expected to open OfflineSettingActivity.
        screen.findViewById(R.id.btn_more_cmd).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(OfflineSettingActivity.class.getName(), settings.getComponent().getClassName());
    }
}
