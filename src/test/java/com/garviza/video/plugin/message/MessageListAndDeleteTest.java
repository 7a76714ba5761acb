/*
 * Checks one device's alarm message list and its delete paths against CloudStandIn, after setUp
 * signs in and fixes today's midnight. Each test seeds messages at small offsets from midnight and
 * opens MessageNotifyActivity through openNotify, which waits for a non-empty list. It then acts
 * on the fragment or on the MessageDeleteActivity the fragment opens. Deletes are confirmed
 * through the info dialog's OK button and checked twice, by the device's message count in the
 * cloud and by the rows the adapter holds. The face-message cases seed raw message bodies and pass
 * when both screens bind their first row.
 */
package com.garviza.video.plugin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/**
 * The alarm message list of a device (message notify screen, list of the day) and deleting
 * messages from it, on the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListAndDeleteTest extends CloudStandInSupport {

    private long day;

    @Before
    public void setUp() {
        MessageJobsSupport.signIn();
        day = MessageJobsSupport.todayStart();
    }

    private MessageNotifyActivity openNotify(String deviceId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotifyActivity.class);
        intent.putExtra("uuid", deviceId);
        ActivityController<MessageNotifyActivity> controller = Robolectric.buildActivity(MessageNotifyActivity.class, intent).setup();
        MessageNotifyActivity activity = controller.get();
        // Idling once runs the work queued by setup before polling begins.
        shadowOf(Looper.getMainLooper()).idle();
        // Polling gives up after sixty seconds, so a device with no seeded messages fails the test
        // here.
        MessageJobsSupport.await(() -> activity.notifyFragment != null
                && activity.notifyFragment.adapter.getItems() != null
                && !activity.notifyFragment.adapter.getItems().isEmpty());
        return activity;
    }

    @Test
    public void listShowsTheDevicesMessagesNewestFirst() throws Exception {
        // Messages are seeded out of time order, plus a later one for another device, so the
        // checks below show both sorting by time and filtering by device.
        MessageJobsSupport.seedMessage("list-dev", day + 1000, PushMsgType.MOTION.getNum());
        MessageJobsSupport.seedMessage("list-dev", day + 3000, PushMsgType.SOUND.getNum());
        MessageJobsSupport.seedMessage("list-dev", day + 2000, PushMsgType.MOTION.getNum());
        MessageJobsSupport.seedMessage("other-dev", day + 4000, PushMsgType.MOTION.getNum());

        MessageNotifyActivity activity = openNotify("list-dev");

        MessageNotifyFragment fragment = activity.notifyFragment;
        assertEquals(3, fragment.adapter.getItems().size());
        assertEquals("list-dev", fragment.adapter.getItems().get(0).getDeviceId());
        // The first row is the 3000 ms message, though it was seeded second and other-dev's
        // message is later still.
        assertEquals(day + 3000, fragment.adapter.getItems().get(0).getUtcTime());
        // the list was asked of the cloud for this device, and the device's messages marked read
        assertTrue(MessageJobsSupport.sent("GetPushMsgList"));
        // The read mark is polled rather than asserted at once because it may be sent after the
        // list has loaded.
        MessageJobsSupport.await(() -> MessageJobsSupport.sent("SetDevMsgReadTime"));
    }

    @Test
    public void deleteOneMessageRemovesItInTheCloud() throws Exception {
        MessageJobsSupport.seedMessage("del-one", day + 5000, PushMsgType.MOTION.getNum());
        MessageJobsSupport.seedMessage("del-one", day + 6000, PushMsgType.MOTION.getNum());
        MessageNotifyFragment fragment = openNotify("del-one").notifyFragment;

        // Position 0 is the newer of the two; which one goes is not checked, only that one is gone
        // from the cloud and from the list.
        fragment.confirmDelete(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();

        MessageJobsSupport.await(() -> MessageJobsSupport.messagesOf("del-one") == 1);
        // Both are polled, since neither change is guaranteed to have happened when the OK click
        // returns.
        MessageJobsSupport.await(() -> fragment.adapter.getItems().size() == 1);
    }

    @Test
    public void deleteAllFromTheDeleteScreenEmptiesTheCloudList() throws Exception {
        MessageJobsSupport.seedMessage("del-all", day + 7000, PushMsgType.MOTION.getNum());
        MessageJobsSupport.seedMessage("del-all", day + 8000, PushMsgType.SOUND.getNum());
        MessageJobsSupport.seedMessage("del-all", day + 9000, PushMsgType.MOTION.getNum());
        MessageNotifyActivity notify = openNotify("del-all");

        // the long press on a message opens the delete screen
        notify.notifyFragment.openDeleteActivity();
        Intent next = shadowOf(notify).getNextStartedActivity();
        // The screen opened from this list must be MessageDeleteActivity, not
        // MessageDeleteActivity2.
        assertEquals(MessageDeleteActivity.class.getName(), next.getComponent().getClassName());
        MessageDeleteActivity delete = Robolectric.buildActivity(MessageDeleteActivity.class, next).setup().get();
        assertEquals(3, delete.adapter.getMessages().size());

        delete.findViewById(R.id.select_all).performClick();
        // Select all picks every listed message, so three seeded messages give three selected.
        assertEquals(3, delete.selectedMsgs.size());
        // a second tap comes a frame later (the click debouncing lets it through after that)
        shadowOf(Looper.getMainLooper()).idle();
        delete.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();

        // The cloud and the delete screen's own list must both end empty, and the delete command
        // must appear in the request log.
        MessageJobsSupport.await(() -> MessageJobsSupport.messagesOf("del-all") == 0);
        MessageJobsSupport.await(() -> delete.adapter.getMessages().isEmpty());
        assertTrue(MessageJobsSupport.sent("DeleteDeviceMsg"));
    }

    /** A face message shows the face that the cloud found in it: a stranger, where the account has no faces. */
    @Test
    public void faceMessageShowsItsFace() throws Exception {
        MessageJobsSupport.seedMessage("face-dev", day + 1000, PushMsgType.FACE_DETECT.getNum());
        MessageNotifyActivity activity = openNotify("face-dev");

        RecyclerView list = activity.findViewById(R.id.recyclerview_notify_msg);
        // The row's view holder is polled for because it exists only once the list has been laid
        // out.
        MessageJobsSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The row must show tv_face_strager with the stranger_face text.
        TextView face = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_face_strager);
        assertTrue("the row tells the face", face.isShown());
        assertEquals(activity.getString(R.string.stranger_face), face.getText().toString());
    }

    /** A face message whose body names no extra type is listed, and listed on the delete screen, as a plain message. */
    @Test
    public void faceMessageWithNoExtraTypeIsListed() throws Exception {
        listFaceMessage("face-none", "{\"extra_types\":[]}");
    }

    /** A stranger's face message whose faces list is empty is listed on both screens. */
    @Test
    public void faceMessageWithNoFaceIsListed() throws Exception {
        listFaceMessage("face-empty", "{\"extra_types\":[1],\"faces\":[]}");
    }

    /** A face message whose extra type is null is listed on both screens. */
    @Test
    public void faceMessageWithANullExtraTypeIsListed() throws Exception {
        listFaceMessage("face-null", "{\"extra_types\":[null]}");
    }

    private void listFaceMessage(String device, String body) throws Exception {
        // Unlike seedMessage this message has no msg_id, push_id or chan_no, and msg_body holds a
        // JSON string, so the screens must handle a sparse message.
        JsonObject m = new JsonObject();
        m.addProperty("device_id", device);
        m.addProperty("create_time", day + 1000);
        m.addProperty("msg_type", PushMsgType.FACE_DETECT.getNum());
        m.addProperty("att_path", "alarm/" + device + ".jpg");
        m.addProperty("msg_body", body);
        CloudStandIn.get().state().addMessage(m);
        MessageNotifyActivity notify = openNotify(device);
        RecyclerView list = notify.findViewById(R.id.recyclerview_notify_msg);
        MessageJobsSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        // The helper asserts nothing itself: it passes when both the list and the delete screen
        // bind row 0 for the given body, and fails through await's timeout or an exception thrown
        // while binding.
        notify.notifyFragment.openDeleteActivity();
        MessageDeleteActivity delete = Robolectric.buildActivity(MessageDeleteActivity.class,
                shadowOf(notify).getNextStartedActivity()).setup().get();
        MessageJobsSupport.await(() -> delete.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
    }
}
