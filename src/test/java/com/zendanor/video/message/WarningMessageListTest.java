/*
 * Drives the alarm-messages page of the live screen under Robolectric. Each test seeds cloud
 * messages into the CloudStandIn state with addMessage. It then opens MainLiveLandsVideoActivity
 * through openPage, which pays the cloud service, agrees to the terms, turns the view pager to
 * page 1 and waits for the first row. The page's WarningMessageFragment is found among the
 * activity's fragments by messages. Message times are offsets from DateUtil.getStartOfToday, so
 * the seeded messages always fall on the day the tests run.
 */
package com.zendanor.video.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.device.activity.AlarmRecordVideoActivity;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudStandIn;

/**
 * The alarm messages page of a device's live screen (the old message list), with messages the user gave the cloud
 * (a face message whose body names no extra type among them, or a face type with no face); with the cloud service
 * paid, a tap on the message's row opens its alarm video.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningMessageListTest extends LiveJobsSupport {

    @Test
    public void messagesPageListsTheCloudsMessageAndOpensIt() {
        LiveJobsSupport.hostLaunch();
        // A type 1 message 60 000 ms after midnight with no body, and a type 75 message at 30 000
        // ms; the assertion below expects the later one at position 0.
        addMessage(LiveJobsSupport.DEVICE, 60_000L, 1, null);
        // The body's extra_types array is empty, the face message that names no extra type.
        addMessage(LiveJobsSupport.DEVICE, 30_000L, 75, "{\"extra_types\":[]}");
        MainLiveLandsVideoActivity activity = openPage(LiveJobsSupport.DEVICE);
        WarningMessageFragment page = messages(activity);
        assertTrue("the message's row shows", page.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        // Start of today plus 60 000 ms: the newer message is the first item in the adapter's
        // list.
        assertEquals(DateUtil.getStartOfToday() + 60_000L, page.adapter.getMessages().get(0).getUtcTime());

        // Tapping the row starts AlarmRecordVideoActivity with the message as a serialized
        // PushMsg, whose create time must equal the row's UTC time.
        LiveJobsSupport.tap(page.mRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DateUtil.getStartOfToday() + 60_000L, ((PushMsg) next.getSerializableExtra(AlarmRecordVideoActivity.EXTRA_PUSH_MSG)).getCreateTime());

        // Row 1 may not be laid out yet, so the list scrolls and waitFor polls until its view
        // holder exists.
        page.mRecyclerView.scrollToPosition(1);
        LiveJobsSupport.waitFor(() -> page.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        assertTrue("the face message's row shows", page.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
    }

    @Test
    public void faceMessageWithNoFaceIsListed() {
        LiveJobsSupport.hostLaunch();
        // A device of its own under the name Porch, whose only seeded message is the one added
        // next.
        LiveJobsSupport.accountHolds("warn-noface", "Porch");
        // extra_types names type 1 while the faces array is empty.
        addMessage("warn-noface", 30_000L, 75, "{\"extra_types\":[1],\"faces\":[]}");
        WarningMessageFragment page = messages(openPage("warn-noface"));
        assertTrue("the face message's row shows", page.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void prependedBatchShowsInItsRows() {
        LiveJobsSupport.hostLaunch();
        LiveJobsSupport.accountHolds("warn-prepend", "Porch");
        addMessage("warn-prepend", 30_000L, 1, null);
        WarningMessageFragment page = messages(openPage("warn-prepend"));
        // Two sound messages at 90 000 and 120 000 ms after midnight are built directly as
        // MessageItem rows and do not pass through the cloud.
        List<MessageItem> batch = new ArrayList<>();
        for (long at : new long[] {90_000L, 120_000L}) {
            PushMsg msg = new PushMsg();
            msg.setPushId("new-" + at);
            msg.setDeviceId("warn-prepend");
            msg.setMsgType(PushMsgType.SOUND);
            MessageItem item = new MessageItem(msg);
            item.setId(msg.getPushId());
            item.setUtcTime(DateUtil.getStartOfToday() + at);
            item.setMsgTitle("new " + at);
            item.setDeviceId("warn-prepend");
            batch.add(item);
        }
        // After the batch is prepended, the assertion expects the 90 000 ms item's title, "new
        // 90000", in the row at adapter position 1.
        page.adapter.prependMessages(batch);
        page.mRecyclerView.scrollToPosition(1);
        LiveJobsSupport.waitFor(() -> page.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        TextView title = ((WarningMessageRecyclerViewAdapter.WarningMessageViewHolder)
                page.mRecyclerView.findViewHolderForAdapterPosition(1)).tvTitle;
        assertEquals("new 90000", title.getText().toString());
    }

    @Test
    public void faceMessageBoundIntoARecycledRowShowsItsOwnContent() {
        LiveJobsSupport.hostLaunch();
        LiveJobsSupport.accountHolds("warn-recycle", "Porch");
        addMessage("warn-recycle", 60_000L, 1, null);
        // A face type whose extra_types is [0] and whose faces array is empty.
        addMessage("warn-recycle", 30_000L, 75, "{\"extra_types\":[0],\"faces\":[]}");
        WarningMessageFragment page = messages(openPage("warn-recycle"));
        // The view holder laid out for position 0 is bound again by hand with position 1, as
        // happens when a row is recycled.
        WarningMessageRecyclerViewAdapter.WarningMessageViewHolder row = (WarningMessageRecyclerViewAdapter.WarningMessageViewHolder)
                page.mRecyclerView.findViewHolderForAdapterPosition(0);
        page.adapter.onBindViewHolder(row, 1);
        // The content text must be position 1's own title, so nothing from the earlier binding of
        // position 0 may remain in the row.
        assertEquals(page.adapter.getMessages().get(1).getMsgTitle(), row.tvContent.getText().toString());
    }

    /**
     * Builds one cloud message record on channel 1 with create_time at start of today plus the
     * offset, e.g. 30 000 gives 30 s after midnight; msg_body is only added when body is not null.
     */
    private static void addMessage(String device, long sinceStartOfToday, int type, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("device_id", device);
        m.addProperty("create_time", DateUtil.getStartOfToday() + sinceStartOfToday);
        m.addProperty("msg_type", type);
        m.addProperty("chan_no", 1);
        if (body != null) {
            m.addProperty("msg_body", body);
        }
        CloudStandIn.get().state().addMessage(m);
    }

    /** Opens the live screen (cloud service paid) at its messages page, once its first rows show. */
    private static MainLiveLandsVideoActivity openPage(String device) {
        // The cloud service for the device is paid in the CloudStandIn state before the screen
        // opens, the paid case the tap test relies on.
        CloudStandIn.get().state().payCloudService(device, 30, 7);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainLiveLandsVideoActivity.class)
                .putExtra(MainLiveLandsVideoActivity.UUID_KEY, device);
        MainLiveLandsVideoActivity activity = Robolectric.buildActivity(MainLiveLandsVideoActivity.class, open).setup().get();
        // Terms are agreed first; waitFor then polls until the messages fragment exists and is
        // resumed.
        LiveJobsSupport.agreeTerms();
        LiveJobsSupport.waitFor(() -> messages(activity) != null && messages(activity).isResumed());
        // Page 1 of the pager is the messages page; the page counts as open only once the adapter
        // holds more than one item and position 0 has a view holder.
        activity.getViewPager().setCurrentItem(1);
        WarningMessageFragment page = messages(activity);
        LiveJobsSupport.waitFor(() -> page.adapter != null && page.adapter.getItemCount() > 1
                && page.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    /**
     * Returns the first WarningMessageFragment the support fragment manager holds, or null when
     * there is none, which lets the waits in openPage poll it.
     */
    private static WarningMessageFragment messages(MainLiveLandsVideoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WarningMessageFragment) {
                return (WarningMessageFragment) f;
            }
        }
        return null;
    }
}
