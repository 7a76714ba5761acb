package com.zendanor.video.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.device.activity.AlarmRecordVideoActivity;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;
import com.zendanor.video.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudStandIn;

/**
 * The alarm messages page of a device's live screen (the old message list), with messages the user gave the cloud
 * (a face message whose body names no extra type among them); with the cloud service paid, a tap on the message's row
 * opens its alarm video.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningMessageListTest extends LiveJobsSupport {

    @Test
    public void messagesPageListsTheCloudsMessageAndOpensIt() {
        LiveJobsSupport.hostLaunch();
        CloudStandIn.get().state().payCloudService(LiveJobsSupport.DEVICE, 30, 7);
        JsonObject m = new JsonObject();
        m.addProperty("device_id", LiveJobsSupport.DEVICE);
        m.addProperty("create_time", DateUtil.getStartOfToday() + 60_000L);
        m.addProperty("msg_type", 1);
        m.addProperty("chan_no", 1);
        CloudStandIn.get().state().addMessage(m);
        JsonObject face = new JsonObject();
        face.addProperty("device_id", LiveJobsSupport.DEVICE);
        face.addProperty("create_time", DateUtil.getStartOfToday() + 30_000L);
        face.addProperty("msg_type", 75);
        face.addProperty("chan_no", 1);
        face.addProperty("msg_body", "{\"extra_types\":[]}");
        CloudStandIn.get().state().addMessage(face);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainLiveLandsVideoActivity.class)
                .putExtra(MainLiveLandsVideoActivity.UUID_KEY, LiveJobsSupport.DEVICE);
        MainLiveLandsVideoActivity activity = Robolectric.buildActivity(MainLiveLandsVideoActivity.class, open).setup().get();
        LiveJobsSupport.agreeTerms();
        LiveJobsSupport.waitFor(() -> messages(activity) != null && messages(activity).isResumed());
        activity.getViewPager().setCurrentItem(1);
        WarningMessageFragment page = messages(activity);
        LiveJobsSupport.waitFor(() -> page.adapter != null && page.adapter.getItemCount() > 2
                && page.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertTrue("the message's row shows", page.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(DateUtil.getStartOfToday() + 60_000L, page.adapter.getMessages().get(0).getUtcTime());

        LiveJobsSupport.tap(page.mRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DateUtil.getStartOfToday() + 60_000L, ((PushMsg) next.getSerializableExtra(AlarmRecordVideoActivity.EXTRA_PUSH_MSG)).getCreateTime());

        page.mRecyclerView.scrollToPosition(1);
        LiveJobsSupport.waitFor(() -> page.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        assertTrue("the face message's row shows", page.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
    }

    private static WarningMessageFragment messages(MainLiveLandsVideoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WarningMessageFragment) {
                return (WarningMessageFragment) f;
            }
        }
        return null;
    }
}
