/*
 * Follows the questionnaire path from the live screen's tip to the privacy policy. The tip shows a
 * layer whose "now" button starts NpsQAActivity. That activity is built from the started intent,
 * and its policy link starts H5WebViewActivity. The test checks the page's title, that the WebView
 * loaded the intent's url, and that the back button finishes the page.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.nps.NpsQAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the live screen's questionnaire tip, the questionnaire's privacy link opens the H5 web-view screen with the
 * policy page; its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoH5PageTest extends LiveJobsSupport {
    @Test
    public void privacyLinkOpensPolicyPageAndBackClosesIt() {
        SpecialVideoFragment live = SpecialVideoJobsSupport.launchAndAgree();
        Application app = RuntimeEnvironment.getApplication();

        // The tip first shows the questionnaire layer in place; only its button starts a new
        // screen.
        click(live.getView().findViewById(R.id.iv_nps));
        assertTrue(live.npsRl.isShown());
        click(live.getView().findViewById(R.id.tv_nps_now));
        Intent questionnaire = shadowOf(app).getNextStartedActivity();
        assertEquals(NpsQAActivity.class.getName(), questionnaire.getComponent().getClassName());
        // Each started screen is only recorded, so the test builds it from its intent to go on.
        NpsQAActivity nps = Robolectric.buildActivity(NpsQAActivity.class, questionnaire).setup().get();

        click(nps.findViewById(R.id.tv_nps_policy));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(H5WebViewActivity.class.getName(), page.getComponent().getClassName());
        H5WebViewActivity h5 = Robolectric.buildActivity(H5WebViewActivity.class, page).setup().get();
        // The title comes from the app's privacy-policy string.
        assertEquals(app.getString(R.string.privacy_policy),
                ((TextView) h5.findViewById(R.id.tv_titlebar_title)).getText().toString());
        // The shadow WebView records the url it was asked to load.
        String loaded = shadowOf((WebView) h5.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded url must be the one the intent carried under "url", and it must name
        // terms.htm.
        assertEquals("the policy page loads", page.getStringExtra("url"), loaded);
        assertTrue(loaded.contains("terms.htm"));

        click(h5.findViewById(R.id.img_titlebar_left));
        // isFinishing is true once finish has been called.
        assertTrue("back closes the page", h5.isFinishing());
    }
}
