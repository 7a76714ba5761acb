package com.garviza.video.plugin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.message.MsgPicActivity;
import com.zendanor.video.message.model.MessageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import standin.cloud.CloudStandIn;

/**
 * The message screen (as the live screen's message button opens it) with the camera's alarm messages as the user
 * gave them to the cloud: editing and selecting, a tap on a message, the tag pick and the date filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MessageScreenJobsTest extends CloudStandInSupport {

    private static int runs;
    /** Each test's own camera: the cloud keeps the messages of the tests before. */
    static String DEVICE;

    @Before
    public void setUp() {
        MessageJobsSupport.signIn();
        DEVICE = "screen-dev-" + runs++;
    }

    /** A message as the user gives it to the cloud: device, time and type only. */
    static void alarm(long createTime, PushMsgType type) {
        JsonObject m = new JsonObject();
        m.addProperty("device_id", DEVICE);
        m.addProperty("create_time", createTime);
        m.addProperty("msg_type", type.getNum());
        m.addProperty("chan_no", 1);
        CloudStandIn.get().state().addMessage(m);
    }

    static MessageNotifyActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotifyActivity.class).putExtra("uuid", DEVICE);
        MessageNotifyActivity activity = Robolectric.buildActivity(MessageNotifyActivity.class, intent).setup().get();
        MessageJobsSupport.await(() -> activity.notifyFragment != null && activity.notifyFragment.adapter != null
                && activity.notifyFragment.adapter.getItems() != null
                && !activity.notifyFragment.mSwipeRefreshLayout.isRefreshing());
        return activity;
    }

    static NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder row(MessageNotifyFragment f, int position) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        MessageJobsSupport.await(() -> f.mRecyclerView.findViewHolderForAdapterPosition(position) != null);
        return (NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder) f.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Edit in the title bar, then a message's mark: the message is selected and the title counts it. */
    @Test
    public void editThenSelectCountsTheMessage() throws Exception {
        alarm(MessageJobsSupport.todayStart() + 60_000, PushMsgType.MOTION);
        MessageNotifyActivity activity = open();
        activity.findViewById(R.id.txt_title_right).performClick();
        NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder row = row(activity.notifyFragment, 0);
        assertTrue("the mark shows in edit mode", row.ivDelectMsgRl.isShown());
        row.ivDelectMsgRl.performClick();
        assertEquals(1, activity.notifyFragment.pendingDeleteList.size());
        assertEquals(activity.getString(R.string.selected) + 1 + activity.getString(R.string.item), activity.msgTitle.getText().toString());
    }

    /** Select all, Done, then Edit again: select all selects every message again. */
    @Test
    public void selectAllSelectsAgainAfterEditModeIsLeft() throws Exception {
        alarm(MessageJobsSupport.todayStart() + 60_000, PushMsgType.MOTION);
        alarm(MessageJobsSupport.todayStart() + 120_000, PushMsgType.SOUND);
        MessageNotifyActivity activity = open();
        MessageNotifyFragment f = activity.notifyFragment;
        View edit = activity.findViewById(R.id.txt_title_right);
        View selectAll = f.getView().findViewById(R.id.select_all);
        for (View tap : new View[]{edit, selectAll, edit, edit, selectAll}) {
            // a tap comes a frame after the one before (the click debouncing lets it through after that)
            shadowOf(Looper.getMainLooper()).idle();
            tap.performClick();
        }
        // the last tap's debouncing ends, so the next test's taps come through
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, f.pendingDeleteList.size());
        assertEquals(activity.getString(R.string.selected) + 2 + activity.getString(R.string.item), activity.msgTitle.getText().toString());
    }

    /** A tap on a message's row opens the message's picture. */
    @Test
    public void tapOnAMessageOpensItsPicture() throws Exception {
        alarm(MessageJobsSupport.todayStart() + 60_000, PushMsgType.MOTION);
        MessageNotifyActivity activity = open();
        View body = row(activity.notifyFragment, 0).rlBody;
        assertTrue("the row's tap target holds the row", body.getHeight() > 0 && body.isShown());
        body.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen opens", next);
        assertEquals(MsgPicActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The tag filter: picking a kind of alarm lists only the messages of that kind. */
    @Test
    public void tagPickListsThatKindOnly() throws Exception {
        alarm(MessageJobsSupport.todayStart() + 60_000, PushMsgType.MOTION);
        alarm(MessageJobsSupport.todayStart() + 120_000, PushMsgType.SOUND);
        MessageNotifyActivity activity = open();
        MessageNotifyFragment f = activity.notifyFragment;
        assertEquals(2, f.adapter.getItemCount());
        f.getView().findViewById(R.id.txt_message_filtrate_tag).performClick();
        PopupWindow popup = f.tagPopup;
        assertTrue("the tags show", popup != null && popup.isShowing());
        RecyclerView tags = popup.getContentView().findViewById(R.id.recycler_view_tag);
        String[] labels = activity.getResources().getStringArray(R.array.notify_message_filtrate_tag);
        int sound = java.util.Arrays.asList(labels).indexOf(activity.getString(R.string.sound_detect));
        tags.scrollToPosition(sound);
        MessageJobsSupport.await(() -> tags.findViewHolderForAdapterPosition(sound) != null);
        tags.findViewHolderForAdapterPosition(sound).itemView.performClick();
        MessageJobsSupport.await(() -> !f.mSwipeRefreshLayout.isRefreshing() && f.adapter.getItemCount() == 1);
        assertEquals(PushMsgType.SOUND, f.adapter.getItems().get(0).getPushMsg().getMsgType());
        assertEquals(activity.getString(R.string.sound_detect), f.mFiltrateTag.getText().toString());
    }

    /** The calendar's view of a day, on the month page that shows (the library's DayView, named by its date). */
    static View dayView(View v, CalendarDay date) throws Exception {
        if (v.getClass().getSimpleName().equals("DayView") && v.isShown()) {
            java.lang.reflect.Field f = v.getClass().getDeclaredField("date");
            f.setAccessible(true);
            return date.equals(f.get(v)) ? v : null;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = dayView(g.getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The date filter: picking yesterday lists yesterday's messages. */
    @Test
    public void dateFilterListsThatDay() throws Exception {
        long yesterday = MessageJobsSupport.todayStart() - 24 * 3600_000L;
        alarm(yesterday + 3600_000L, PushMsgType.MOTION);
        alarm(MessageJobsSupport.todayStart() + 60_000, PushMsgType.MOTION);
        MessageNotifyActivity activity = open();
        MessageNotifyFragment f = activity.notifyFragment;
        f.getView().findViewById(R.id.txt_message_filtrate_date).performClick();
        PopupWindow popup = f.datePopup;
        assertTrue("the calendar shows", popup != null && popup.isShowing());
        assertEquals("today's message is listed", 1, f.adapter.getItemCount());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(yesterday);
        f.calendarView.setCurrentDate(CalendarDay.from(day), false);
        shadowOf(Looper.getMainLooper()).idle();
        View dayView = dayView(f.calendarView, CalendarDay.from(day));
        assertNotNull("yesterday shows on the calendar", dayView);
        dayView.performClick();
        MessageJobsSupport.await(() -> !f.mSwipeRefreshLayout.isRefreshing() && f.adapter.getItems() != null
                && f.adapter.getItemCount() == 1 && f.adapter.getItems().get(0).getUtcTime() < MessageJobsSupport.todayStart());
        MessageItem shown = f.adapter.getItems().get(0);
        assertEquals(yesterday + 3600_000L, shown.getUtcTime());
    }
}
