/*
 * Checks that the NPS questionnaire follows the nextID of the option picked last. The test stores
 * an interval and a questionnaire in HostRemoteControlService and launches the live screen through
 * LiveJobsSupport. It waits for the offer, taps to take it, and builds NpsQAActivity from the
 * intent the application recorded. The option helper lays out the activity's RecyclerView at a
 * fixed size so that its rows exist before they are clicked.
 */
package com.garviza.video.plugin.c314.nps;

import static org.junit.Assert.assertEquals;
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
 * The NPS questionnaire with a single-choice question that branches by option (the live screen opens once a process,
 * so this is a class of its own beside NpsQuestionnaireTest).
 */
@RunWith(RobolectricTestRunner.class)
public class NpsBranchingTest extends LiveJobsSupport {

    /**
     * Same due interval as NpsQuestionnaireTest uses, so the live screen shows the offer.
     */
    private static final String INTERVAL = "{\"npsId\":\"nps-1\",\"npsTitle\":\"t\",\"batch\":\"1:0-100000\",\"qty\":1}";
    /**
     * Question a is a required single choice: yes points to b and no points to c; b and c are
     * optional essays that name no next question.
     */
    private static final String QUESTIONNAIRE = "{\"id\":\"q-2\",\"queryTimes\":1,\"npsContent\":{"
            + "\"title\":\"How do you like it\",\"startDesc\":\"start\",\"endDesc\":\"thanks\",\"questions\":["
            + "{\"id\":\"a\",\"type\":\"option\",\"question\":\"Used one before?\",\"required\":\"true\","
            + "\"options\":[{\"name\":\"yes\",\"nextID\":\"b\"},{\"name\":\"no\",\"nextID\":\"c\"}]},"
            + "{\"id\":\"b\",\"type\":\"essay\",\"question\":\"What was better?\",\"required\":\"false\"},"
            + "{\"id\":\"c\",\"type\":\"essay\",\"question\":\"What did you miss?\",\"required\":\"false\"}]}}";

    /** The user changes the choice, and Next leads to the question of the option chosen last. */
    @Test
    public void changedChoiceLeadsToTheChosenOptionsQuestion() {
        HostRemoteControlService.putNpsQuestionnaire(INTERVAL, QUESTIONNAIRE);
        SpecialVideoFragment live = launchLive();
        View offer = live.getView().findViewById(R.id.nps_rl);
        waitFor(() -> offer.getVisibility() == View.VISIBLE);
        click(live.getView().findViewById(R.id.tv_nps_now));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NpsQAActivity activity = Robolectric.buildActivity(NpsQAActivity.class, next).setup().get();
        click(activity.findViewById(R.id.tv_start));

        // Option 0 (yes, pointing to b) is picked and then option 1 (no, pointing to c); Next must
        // show c's text, so only the later choice counts.
        click(option(activity, 0));
        click(option(activity, 1));
        click(activity.findViewById(R.id.tv_next));
        assertEquals("What did you miss?", activity.tvQuestion.getText().toString());
    }

    private static View option(NpsQAActivity activity, int position) {
        // The measure and layout pass binds the visible rows, so findViewHolderForAdapterPosition
        // has a holder to return; it is rerun on every call so that a row rebound by the previous
        // click is found again.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        // Without a bound holder at this position the lookup gives null and reading itemView
        // throws, so the test fails here instead of clicking nothing.
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
