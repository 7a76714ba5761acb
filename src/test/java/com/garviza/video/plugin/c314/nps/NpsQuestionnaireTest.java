/*
 * Walks one questionnaire from the live screen's offer to the answer the host receives. The
 * questionnaire is stored in HostRemoteControlService before the live screen starts. Tapping the
 * offer hides it and records an intent for NpsQAActivity, and the activity is built from that
 * intent. Its single required question is answered by setting the selected option and enabling
 * Next directly. The test then waits for the activity to finish and reads the submitted answers
 * back from the same service.
 */
package com.garviza.video.plugin.c314.nps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The NPS questionnaire: the live screen checks the host for the device's questionnaire and offers it, the user
 * takes it, answers its questions on the questionnaire screen, and the answers are submitted back to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class NpsQuestionnaireTest extends LiveJobsSupport {

    /** Batch 1 of the questionnaire is due from the device's binding on, for as long as a device is kept. */
    private static final String INTERVAL = "{\"npsId\":\"nps-1\",\"npsTitle\":\"t\",\"batch\":\"1:0-100000\",\"qty\":1}";
    /**
     * The only question has qNextId -1 and options without nextID; the test expects Next after it
     * to submit and finish instead of showing another question.
     */
    private static final String QUESTIONNAIRE = "{\"id\":\"q-1\",\"queryTimes\":1,\"npsContent\":{"
            + "\"title\":\"How do you like it\",\"startDesc\":\"start\",\"endDesc\":\"thanks\",\"questions\":["
            + "{\"id\":\"a\",\"type\":\"option\",\"question\":\"Pick one\",\"required\":\"true\",\"qNextId\":\"-1\","
            + "\"options\":[{\"name\":\"yes\"},{\"name\":\"no\"}]}]}}";

    @Test
    public void liveScreenOffersQuestionnaireAnswerIsSubmitted() {
        HostRemoteControlService.putNpsQuestionnaire(INTERVAL, QUESTIONNAIRE);
        SpecialVideoFragment live = launchLive();
        View offer = live.getView().findViewById(R.id.nps_rl);
        // The offer appears only after the host has been checked, so the test waits for it before
        // asserting.
        waitFor(() -> offer.getVisibility() == View.VISIBLE);
        assertEquals("the live screen offers the questionnaire", View.VISIBLE, offer.getVisibility());

        click(live.getView().findViewById(R.id.tv_nps_now));
        assertEquals(View.GONE, offer.getVisibility());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NpsQAActivity.class.getName(), next.getComponent().getClassName());
        NpsQAActivity activity = Robolectric.buildActivity(NpsQAActivity.class, next).setup().get();
        assertEquals("How do you like it", activity.mTvNpsTitle.getText().toString());

        click(activity.findViewById(R.id.tv_start));
        assertEquals("Pick one", activity.tvQuestion.getText().toString());
        // The choice is written straight into selectedOptions and Next is enabled by hand instead
        // of clicking a row, so the option list never needs laying out; the submitted answer must
        // then carry question id a.
        activity.selectedOptions.add("yes");
        activity.setNextEnabled(true);
        click(activity.findViewById(R.id.tv_next));

        // Submitting and finishing are waited for; exactly one submitted answer also shows that
        // Next submitted only once.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(1, HostRemoteControlService.submittedNpsAnswers().size());
        assertTrue(HostRemoteControlService.submittedNpsAnswers().get(0).contains("\"questionId\":\"a\""));
    }
}
