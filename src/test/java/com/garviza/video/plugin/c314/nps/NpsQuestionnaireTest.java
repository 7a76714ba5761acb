package com.garviza.video.plugin.c314.nps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.component.AppComponents;

import com.garviza.video.plugin.R;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlManager;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.huawei.smarthome.plugin.communicate.ICallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The NPS questionnaire: its questions come from the host stand-in, the user answers them on the
 * questionnaire screen, and the answers are submitted back to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class NpsQuestionnaireTest {

    private static final String INTERVAL = "{\"npsId\":\"nps-1\",\"npsTitle\":\"t\",\"batch\":\"1:0-3650\",\"qty\":1}";
    private static final String QUESTIONNAIRE = "{\"id\":\"q-1\",\"queryTimes\":1,\"npsContent\":{"
            + "\"title\":\"How do you like it\",\"startDesc\":\"start\",\"endDesc\":\"thanks\",\"questions\":["
            + "{\"id\":\"a\",\"type\":\"option\",\"question\":\"Pick one\",\"required\":\"true\",\"qNextId\":\"-1\","
            + "\"options\":[{\"name\":\"yes\"},{\"name\":\"no\"}]}]}}";

    private static void await(java.util.function.BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 1200 && !c.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.getAsBoolean());
    }

    @Before
    public void connectHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HostRemoteControlService.class),
                Robolectric.setupService(HostRemoteControlService.class).onBind(new Intent()));
        // 4001: already bound by an earlier test in this JVM
        final boolean[] bound = {false};
        HostRemoteControlManager.getInstance().bindRemoteService(app, new ICallback() {
            @Override public void onFailure(int errCode, String message, String response) { bound[0] = errCode == 4001; }
            @Override public void onSuccess(int code, String message, String response) { bound[0] = true; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bound[0]);
        SmarthomeManager2.getInstance("access-1");
        HostRemoteControlService.putNpsQuestionnaire(INTERVAL, QUESTIONNAIRE);
    }

    @Test
    public void questionsLoadAnswerIsTakenAndSubmitted() throws Exception {
        final boolean[] offered = {false};
        NpsCheckPresenterImpl check = new NpsCheckPresenterImpl(new NpsContract.NpsQuestionCallback() {
            @Override public void onLoadingChanged(boolean loading) { offered[0] = loading; }
            @Override public AppComponents getAppComponents() {
                return (AppComponents) RuntimeEnvironment.getApplication();
            }
            @Override public void onDestroy2() { }
        });
        check.commitNps(System.currentTimeMillis(), "sn-1", "product", "en", "");
        await(() -> offered[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NpsQAActivity.class);
        intent.putExtra("sn", "sn-1");
        intent.putExtra("deviceName", "Camera");
        NpsQAActivity activity = Robolectric.buildActivity(NpsQAActivity.class, intent).setup().get();
        assertEquals("How do you like it", activity.mTvNpsTitle.getText().toString());

        activity.findViewById(R.id.tv_start).performClick();
        assertEquals("Pick one", activity.tvQuestion.getText().toString());
        activity.selectedOptions.add("yes");
        activity.setNextEnabled(true);
        // Butter Knife ignores a second tap until the main looper has run once (its debounce)
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_next).performClick();

        await(() -> activity.isFinishing());
        assertEquals(1, HostRemoteControlService.submittedNpsAnswers().size());
        assertTrue(HostRemoteControlService.submittedNpsAnswers().get(0).contains("\"questionId\":\"a\""));
    }
}
