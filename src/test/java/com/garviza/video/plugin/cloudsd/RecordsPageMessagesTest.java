package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.google.gson.JsonObject;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.constants.DeviceType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.cloud.CloudStandIn;

/**
 * The records page (the cloud tab of the cloud-and-SD screen) of an account without a paid cloud service, with the
 * camera's alarm messages of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsPageMessagesTest extends CloudSdJobsSupport {

    /** An alarm message of the camera as the cloud keeps it, at the given time. */
    static void alarmAt(long createTime) {
        JsonObject m = new JsonObject();
        m.addProperty("device_id", DEVICE);
        m.addProperty("create_time", createTime);
        m.addProperty("msg_type", 1);
        m.addProperty("chan_no", 1);
        CloudStandIn.get().state().addMessage(m);
    }

    /** The message list's first row, once it is laid out. */
    static View firstRow(SpecialCloudAndSDFragment1 cloud) {
        RecyclerView list = cloud.messageNotifyFragment.getView().findViewById(R.id.recyclerview_notify_msg);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue("the message list shows the message: " + list.getAdapter().getItemCount() + " rows, list "
                + list.getWidth() + "x" + list.getHeight() + " shown " + list.isShown(), list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Whether the play info of the message's clip was asked of the cloud: the clip player asks it with type 2 (the
     * rows' thumbnails ask theirs with type 1).
     */
    static boolean clipAsked(long msgTime) {
        for (JsonObject c : CloudStandIn.get().state().receivedCommands()) {
            if (c.get("cmd").getAsString().equals("GetMsgSecurityTokens") && c.get("body").isJsonArray()) {
                for (com.google.gson.JsonElement e : c.getAsJsonArray("body")) {
                    JsonObject ask = e.getAsJsonObject();
                    if (ask.get("msg_time").getAsLong() == msgTime && ask.get("type").getAsInt() == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Without a paid service, a tap on an alarm message of the last day plays the message's clip: its play info
     * is asked of the cloud for the message's time.
     */
    @Test
    public void choosingAnAlarmMessagePlaysItsClip() {
        long at = System.currentTimeMillis() - 10 * 60_000L;
        at -= at % 1000;
        alarmAt(at);
        SpecialCloudAndSDFragment1 cloud = page(openFromLiveScreen());
        View row = firstRow(cloud);
        View body = row.findViewById(R.id.rl_item_body);
        assertTrue("the row's tap target holds the row", body.getHeight() > 0 && body.isShown());
        body.performClick();
        long time = at;
        waitFor(() -> clipAsked(time));
        assertTrue("the clip of the message is asked for", clipAsked(time));
    }

    /** Edit on the records page's messages shows Delete and Select all; the selected message is deleted on the cloud. */
    @Test
    public void editDeletesTheSelectedMessages() {
        alarmAt(System.currentTimeMillis() - 10 * 60_000L);
        SpecialCloudAndSDFragment1 cloud = page(openFromLiveScreen());
        firstRow(cloud);
        View list = cloud.messageNotifyFragment.getView();
        list.findViewById(R.id.txt_msg_edit).performClick();
        assertTrue("Delete and Select all show", list.findViewById(R.id.delete_device_msg_rl).isShown());
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.select_all).performClick();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        waitFor(() -> CloudStandIn.get().state().messages().isEmpty());
        assertTrue("the message is deleted", CloudStandIn.get().state().messages().isEmpty());
    }

    /** Without a paid service, the cloud tab tells that the cloud is not open and offers to open it; nothing loads. */
    @Test
    public void unpaidCloudTabShowsCloudNotOpen() {
        SpecialCloudAndSDFragment1 cloud = page(openFromLiveScreen());
        waitFor(() -> cloud.cloudDetailState == CloudStatus.NOT_OPEN && cloud.cloudNotOpenRl.isShown());
        assertEquals(CloudStatus.NOT_OPEN, cloud.cloudDetailState);
        assertEquals("the not-open panel shows", View.VISIBLE, cloud.cloudNotOpenRl.getVisibility());
        assertEquals(cloud.getString(R.string.open_cloud), cloud.cloudBuyTv.getText().toString());
        waitFor(() -> cloud.progressDialog == null || !cloud.progressDialog.isShowing());
        assertFalse("Loading... closes", cloud.progressDialog != null && cloud.progressDialog.isShowing());
    }
}
