package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.MessageNotifyFragment;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.widget.timeline.CustomerScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.cloud.CloudStandIn;

import static org.robolectric.Shadows.shadowOf;

/** The message tag filter under the cloud tab: the face tag puts the day's face messages on the time axis. */
@RunWith(RobolectricTestRunner.class)
public class CloudFaceFilterTest extends CloudSdJobsSupport {

    static void message(long createTime, PushMsgType type) {
        JsonObject m = new JsonObject();
        m.addProperty("device_id", CloudSdJobsSupport.DEVICE);
        m.addProperty("create_time", createTime);
        m.addProperty("msg_type", type.getNum());
        m.addProperty("chan_no", 1);
        // the message's body, as the cloud gives it (a face message tells its faces there)
        m.addProperty("msg_body", "{\"extra_types\":[0]}");
        CloudStandIn.get().state().addMessage(m);
    }

    @Test
    public void faceTagShowsTheFaceMessagesOnTheAxis() throws Exception {
        long yesterday = CloudPlaybackTest.yesterday();
        // 9 * 3,600,000 + 3 * 60,000 = 32,580,000 ms after yesterday's midnight, which is 09:03;
        // the 17:04 motion message is the one the face tag must drop.
        message(yesterday + 9 * 3600_000L + 3 * 60_000L, PushMsgType.FACE_DETECT);
        message(yesterday + 17 * 3600_000L + 4 * 60_000L, PushMsgType.MOTION);
        SpecialCloudAndSDFragment1 cloud = CloudPlaybackTest.playingYesterdayAtNine();
        CustomerScrollView axis = cloud.timeLineView.getScrollView();
        assertTrue("the day's recordings and messages", points(axis).size() > 1);

        MessageNotifyFragment messages = cloud.messageNotifyFragment;
        // The tag button is clicked only after the message list stops refreshing, so the filter
        // acts on loaded messages.
        CloudSdJobsSupport.waitFor(() -> messages.getView() != null
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) messages.getView().findViewById(R.id.swiperefreshlayout_warning_msg)).isRefreshing());
        messages.getView().findViewById(R.id.txt_message_filtrate_tag).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = tags.getContentView().findViewById(R.id.recycler_view_tag);
        String face = RuntimeEnvironment.getApplication().getString(R.string.recognized_face);
        // The row is found by its label rather than a fixed index, so reordering the tag array
        // does not break the test.
        int row = java.util.Arrays.asList(RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.notify_message_filtrate_tag)).indexOf(face);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these calls the holder lookup below stays null.
        rows.measure(0, 0);
        rows.layout(0, 0, 2000, 200);
        rows.scrollToPosition(row);
        CloudSdJobsSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(row) != null);
        assertEquals(face, ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text)).getText().toString());
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();

        CloudSdJobsSupport.waitFor(() -> points(axis).size() == 1);
        assertEquals("only the face message is on the axis", 1, points(axis).size());
        // getStartTime is an offset within the day, not an absolute time, so 09:03 compares as
        // 32,580,000.
        assertEquals(9 * 3600_000L + 3 * 60_000L, points(axis).get(0).getStartTime());
    }
}
