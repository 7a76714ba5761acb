/*
 * Drives the AI intro screen and the AI settings screen under Robolectric, and checks where each
 * button leads and what reaches the cloud. Each test starts from a bare host activity that
 * launches AIprotocolActivity. Each next screen is built from the intent the previous one
 * recorded, so the screens are chained by reading started intents instead of a real activity
 * stack. setUp caches the same user and clears the application's shared flag before each test. The
 * agreed-terms test waits for that flag to turn true before it reads CloudStandIn's request log,
 * which sent searches by command name.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import static com.velravik.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.camera.setting.ai.SettingAIActivity;
import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.agreement.PrivacyAlarmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.VelravikApplication;
import standin.cloud.CloudStandIn;

/**
 * The AI intro that the settings open, and the AI privacy terms that the AI settings ask for:
 * agreed, they are sent to the cloud; refused, the AI settings close.
 */
@RunWith(RobolectricTestRunner.class)
public class AiProtocolTest extends CloudStandInSupport {
    @Before
    public void setUp() {
        // Caches user uid-1 with token-1 before each test, so every test starts with the same user
        // in the cache whatever the last test left there.
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
        // The flag starts false so that the agreed test can tell acceptance has finished by
        // waiting for it to turn true, and the refused test can assert it stayed false.
        VelravikApplication.getInstance().setSharedFlag(false);
    }

    /**
     * Matches only a log line that ends with a space and then the command, so a longer command
     * that merely ends in the same letters is not counted; an empty log gives false.
     */
    private static boolean sent(String cmd) {
        for (String line : CloudStandIn.get().requestLog()) {
            if (line.endsWith(" " + cmd)) {
                return true;
            }
        }
        return false;
    }

    /** The settings screen opens the intro; its "open" button leads to the AI settings. */
    private static SettingAIActivity openAiSettings() {
        // A bare Activity plays the caller, so the intent that start records can be read back from
        // its shadow.
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        AIprotocolActivity.start(settings, "ai-cam", false);
        AIprotocolActivity intro = Robolectric.buildActivity(AIprotocolActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Open must finish the intro and start the AI settings, carrying the same device id under
        // the extra device_id.
        intro.findViewById(R.id.tv_open_ai).performClick();
        assertTrue(intro.isFinishing());
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SettingAIActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ai-cam", next.getStringExtra("device_id"));
        // setup takes the AI settings through create, start and resume, so the terms dialog the
        // tests expect is already showing when this returns.
        return Robolectric.buildActivity(SettingAIActivity.class, next).setup().get();
    }

    @Test
    public void agreedAiTermsAreSentToTheCloud() throws Exception {
        SettingAIActivity ai = openAiSettings();
        // The latest dialog is the one the AI settings just showed, because nothing else opens a
        // dialog in between.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof PrivacyAlarmDialog && terms.isShowing());
        // The agree box is clicked before OK; the accepted path is reached only in this order.
        terms.findViewById(R.id.img_checkbox_agree).performClick();
        terms.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();

        // Acceptance is awaited through the shared flag, and only then is the log checked, so the
        // assertion does not race the request.
        await(() -> VelravikApplication.getInstance().isSharedFlag());
        assertTrue(sent("AcceptUserAiAgreement"));
        assertFalse(ai.isFinishing());
    }

    @Test
    public void refusedAiTermsCloseTheAiSettings() {
        SettingAIActivity ai = openAiSettings();
        // Cancel is clicked without touching the agree box; the screen must then finish and the
        // flag stay false, so no acceptance was recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_cancel_btn).performClick();
        assertTrue(ai.isFinishing());
        assertFalse(VelravikApplication.getInstance().isSharedFlag());
    }

    @Test
    public void skippedIntroOpensNothing() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument is true here, where openAiSettings passes false.
        AIprotocolActivity.start(settings, "ai-cam", true);
        AIprotocolActivity intro = Robolectric.buildActivity(AIprotocolActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        intro.findViewById(R.id.tv_skip_ai).performClick();
        assertTrue(intro.isFinishing());
        // A null next intent shows that skip finished the intro without launching anything.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
    }
}
