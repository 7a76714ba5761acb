package com.garviza.video.plugin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.alarmthumb.AlarmThumbTask;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.cloud.CloudStandIn;

/**
 * The thumbnail of an alarm message on the message list (message notify screen): made from the
 * frame of the snapshot the camera uploaded with its alarm, on the cloud stand-in, and shown in the
 * message's row. A phone-sized screen, so the list has room for its rows below the filter views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MessageThumbnailTest extends CloudStandInSupport {

    @Before
    public void setUp() {
        MessageJobsSupport.signIn();
    }

    /** Sum of a pixel's four channels: the test pattern's first frame runs from a white bar on the left to a black one on the right. */
    private static int level(Bitmap b, int x) {
        int p = b.getPixel(x, b.getHeight() / 2);
        return (p >>> 24) + (p >> 16 & 0xff) + (p >> 8 & 0xff) + (p & 0xff);
    }

    private static boolean showsFrame(Bitmap b) {
        return level(b, 1) > level(b, b.getWidth() - 2);
    }

    /** A motion message of thumb-dev at the given time, with the snapshot the camera uploaded with it. */
    private static void addSnapshotMessage(int msgId, long time, String pushId) {
        JsonObject m = new JsonObject();
        m.addProperty("device_id", "thumb-dev");
        m.addProperty("msg_id", msgId);
        m.addProperty("create_time", time);
        m.addProperty("push_id", pushId);
        m.addProperty("msg_type", PushMsgType.MOTION.getNum());
        m.addProperty("chan_no", 1);
        m.addProperty("att_flag", 1);
        m.addProperty("att_path", "alarm/thumb-dev/" + time + ".jpg");
        CloudStandIn.get().state().addMessage(m);
    }

    @Test
    public void alarmSnapshotBecomesTheRowsThumbnail() throws Exception {
        long time = MessageJobsSupport.todayStart() + 11_000;
        addSnapshotMessage(501, time, "push-thumb");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotifyActivity.class);
        intent.putExtra("uuid", "thumb-dev");
        MessageNotifyActivity activity = Robolectric.buildActivity(MessageNotifyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the thumbnail job of the list: the snapshot's 320x180 frame, fitted into 240x130
        BitmapCache cache = BitmapCache.getInstance(RuntimeEnvironment.getApplication());
        MessageJobsSupport.await(() -> cache.getFromMemory("push-thumb") != null);
        Bitmap thumb = cache.getFromMemory("push-thumb");
        assertEquals(231, thumb.getWidth());
        assertEquals(130, thumb.getHeight());
        assertTrue(showsFrame(thumb));

        // the row's own load of the message's picture ends, and the row shows a frame, not the placeholder
        MessageNotifyFragment fragment = activity.notifyFragment;
        MessageJobsSupport.await(() -> {
            NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder row = (NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder)
                    fragment.mRecyclerView.findViewHolderForAdapterPosition(0);
            Request load = row == null ? null : new DrawableImageViewTarget(row.ivThumb).getRequest();
            return load != null && load.isComplete();
        });
        NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder row = (NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder)
                fragment.mRecyclerView.findViewHolderForAdapterPosition(0);
        Drawable shown = row.ivThumb.getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        assertTrue(showsFrame(((BitmapDrawable) shown).getBitmap()));
    }

    @Test
    public void messageWithoutSnapshotGetsItsThumbnailFromTheCloudRecording() throws Exception {
        // a paid cloud service and a 20 s recording; the message falls 8 s into it (frame 200 of
        // the recording, whose bars stand as in the first frame)
        long start = MessageJobsSupport.todayStart() + 60_000;
        CloudStandIn.get().state().payCloudService("rec-dev", 30, 7);
        CloudStandIn.get().state().addCloudRecord("rec-dev", start, 20_000);
        JsonObject m = new JsonObject();
        m.addProperty("device_id", "rec-dev");
        m.addProperty("msg_id", 502);
        m.addProperty("create_time", start + 8_000);
        m.addProperty("push_id", "push-rec");
        m.addProperty("msg_type", PushMsgType.MOTION.getNum());
        m.addProperty("chan_no", 1);
        CloudStandIn.get().state().addMessage(m);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotifyActivity.class);
        intent.putExtra("uuid", "rec-dev");
        Robolectric.buildActivity(MessageNotifyActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // the thumbnail job of the list plays the recording at the message time: its 320x180 frame,
        // fitted into 240x130
        BitmapCache cache = BitmapCache.getInstance(RuntimeEnvironment.getApplication());
        MessageJobsSupport.await(() -> cache.getFromMemory("push-rec") != null);
        Bitmap thumb = cache.getFromMemory("push-rec");
        assertEquals(231, thumb.getWidth());
        assertEquals(130, thumb.getHeight());
        assertTrue(showsFrame(thumb));
        assertTrue(MessageJobsSupport.sent("GetCloudSecurityTokens"));
    }

    @Test
    public void snapshotThumbnailFailsWithoutTheCloudAndIsMadeOnTheNextTry() throws Exception {
        long time = MessageJobsSupport.todayStart() + 12_000;
        addSnapshotMessage(503, time, "push-retry");
        PushMsg msg = new PushMsg();
        msg.setDeviceId("thumb-dev");
        msg.setPushId("push-retry");
        msg.setCreateTime(time);
        msg.setHasAttachment(true);
        msg.setAttPath("alarm/thumb-dev/" + time + ".jpg");
        List<Integer> results = new CopyOnWriteArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("push-retry".equals(intent.getStringExtra(AlarmThumbTask.EXTRA_RESULT_ID))) {
                    results.add(intent.getIntExtra(AlarmThumbTask.EXTRA_RESULT_CODE, -1));
                }
            }
        }, new IntentFilter(AlarmThumbTask.ACTION_RESULT));

        // the cloud cannot be reached: the list hears that the thumbnail failed
        String cloud = System.getProperty("velravik.cloud.url");
        System.setProperty("velravik.cloud.url", "http://127.0.0.1:1");
        try {
            TaskExecutor.getInstance().execute(new TaskParams("push-retry", System.currentTimeMillis(), msg));
            MessageJobsSupport.await(() -> results.contains(AlarmThumbTask.RESULT_FAILURE));
        } finally {
            System.setProperty("velravik.cloud.url", cloud);
        }
        // with the cloud back, the list's next try makes the thumbnail
        TaskExecutor.getInstance().execute(new TaskParams("push-retry", System.currentTimeMillis(), msg));
        BitmapCache cache = BitmapCache.getInstance(RuntimeEnvironment.getApplication());
        MessageJobsSupport.await(() -> cache.getFromMemory("push-retry") != null);
        assertTrue(showsFrame(cache.getFromMemory("push-retry")));
    }
}
