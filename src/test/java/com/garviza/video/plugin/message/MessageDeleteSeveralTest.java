/*
 * Seeds messages for one device in CloudStandIn, waits for MessageNotifyActivity to list them, and
 * passes that list to MessageDeleteActivity2 through its launch method. Robolectric only records
 * the launch, so each test builds the delete screen from the recorded intent. One test picks two
 * rows, confirms the delete and checks which message the cloud still holds; the other turns the
 * screen and checks the grid still holds its messages. listOf waits for an exact row count, so the
 * count given must match what was seeded for that device.
 */
package com.garviza.video.plugin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.cloud.CloudStandIn;

/**
 * Deleting several chosen messages on the delete grid that the cloud-and-SD screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDeleteSeveralTest extends CloudStandInSupport {

    @Test
    public void twoChosenMessagesOfThreeAreDeletedInTheCloud() throws Exception {
        MessageJobsSupport.signIn();
        long day = MessageJobsSupport.todayStart();
        MessageJobsSupport.seedMessage("sev-dev", day + 1000, PushMsgType.MOTION.getNum());
        MessageJobsSupport.seedMessage("sev-dev", day + 2000, PushMsgType.SOUND.getNum());
        // Create times 1000, 2000 and 3000 ms after midnight make this the newest message, the one
        // expected to survive.
        JsonObject kept = MessageJobsSupport.seedMessage("sev-dev", day + 3000, PushMsgType.MOTION.getNum());

        // the day's messages as the list screen got them from the cloud
        MessageNotifyActivity notify = listOf("sev-dev", 3);
        List<MessageItem> items = new ArrayList<>(notify.notifyFragment.adapter.getItems());

        Calendar c = Calendar.getInstance();
        // Calendar months start at zero, so one is added to pass the month as people count it; the
        // current time and 30 are passed as they stand.
        MessageDeleteActivity2.launch(notify, items, "sev-dev", System.currentTimeMillis(), 30,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        Intent next = shadowOf(notify).getNextStartedActivity();
        MessageDeleteActivity2 delete = Robolectric.buildActivity(MessageDeleteActivity2.class, next).setup().get();
        // Measuring and laying out the list at 1080 by 1920 makes it create view holders; without
        // this findViewHolderForAdapterPosition returns null and the row clicks below throw.
        delete.mMessageRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        delete.mMessageRecyclerView.layout(0, 0, 1080, 1920);
        assertEquals(3, delete.messageAdapter.getMessages().size());

        // the newest comes first: the two older ones are chosen, a frame apart
        for (int position = 1; position <= 2; position++) {
            shadowOf(Looper.getMainLooper()).idle();
            ((NotifyMessageDeleteRecyclerViewAdapter2.WarningMessageViewHolder) delete.mMessageRecyclerView
                    .findViewHolderForAdapterPosition(position)).rlBody.performClick();
        }
        assertEquals(2, delete.selectedMessages.size());
        assertTrue(delete.mBtnDelMsg.isEnabled());
        // The looper is idled before the delete tap as it was between the row taps; the dialog the
        // tap opens is then confirmed with its OK button.
        shadowOf(Looper.getMainLooper()).idle();
        delete.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();

        // The cloud count is polled because the delete completes asynchronously; the one message
        // left must carry the kept message's create time.
        MessageJobsSupport.await(() -> MessageJobsSupport.messagesOf("sev-dev") == 1);
        assertEquals(kept.get("create_time").getAsLong(),
                CloudStandIn.get().state().messages().stream()
                        .filter(m -> "sev-dev".equals(m.get("device_id").getAsString()))
                        .findFirst().get().get("create_time").getAsLong());
    }

    @Test
    public void gridKeepsItsMessagesWhenTheScreenTurns() throws Exception {
        MessageJobsSupport.signIn();
        long day = MessageJobsSupport.todayStart();
        MessageJobsSupport.seedMessage("turn-dev", day + 1000, PushMsgType.MOTION.getNum());
        MessageJobsSupport.seedMessage("turn-dev", day + 2000, PushMsgType.SOUND.getNum());
        MessageNotifyActivity notify = listOf("turn-dev", 2);

        Calendar c = Calendar.getInstance();
        MessageDeleteActivity2.launch(notify, new ArrayList<>(notify.notifyFragment.adapter.getItems()), "turn-dev",
                System.currentTimeMillis(), 30, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        ActivityController<MessageDeleteActivity2> controller = Robolectric.buildActivity(MessageDeleteActivity2.class,
                shadowOf(notify).getNextStartedActivity()).setup();
        // The new configuration copies the current one and changes only the orientation.
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);

        // the recreated screen shows the same two messages
        assertEquals(2, controller.get().messageAdapter.getItemCount());
        assertEquals(View.VISIBLE, controller.get().mMessageRecyclerView.getVisibility());
    }

    /** The list screen of the device once it shows the day's count messages from the cloud. */
    private static MessageNotifyActivity listOf(String device, int count) throws Exception {
        // The await fails the test if exactly count rows are not listed within sixty seconds,
        // including when more rows appear.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotifyActivity.class);
        intent.putExtra("uuid", device);
        MessageNotifyActivity notify = Robolectric.buildActivity(MessageNotifyActivity.class, intent).setup().get();
        MessageJobsSupport.await(() -> notify.notifyFragment != null
                && notify.notifyFragment.adapter.getItems() != null
                && notify.notifyFragment.adapter.getItems().size() == count);
        return notify;
    }
}
