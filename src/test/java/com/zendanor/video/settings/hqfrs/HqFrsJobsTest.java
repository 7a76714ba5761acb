/*
 * Tests the face (hqfrs) screen for camera "cam-1": switching face recognition, showing a state
 * already stored as on without asking about it, and listing face users and deleting one by swiping
 * a row. Every screen is opened through open, which starts it from a plain host activity and waits
 * for the switch. Each test then opens a second screen, so the results are read back rather than
 * only shown.
 */
package com.zendanor.video.settings.hqfrs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.velravik.sdk.platform.constant.message.FaceFuncStatus;
import com.velravik.sdk.platform.service.v5.FaceService;
import com.zendanor.video.dialog.ErrorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 1: the face (hqfrs) screen reads face recognition and the face users from the cloud; the user switches it and deletes a face user, and both read back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class HqFrsJobsTest extends CachedCameraSettingSupport {
    /**
     * Starts the screen through its own start method so the intent carries what that method puts
     * in; the screen is built from the captured intent and returned only after its switch is
     * shown.
     */
    static HqFrsActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HqFrsActivity.start(host, "cam-1");
        final HqFrsActivity h = Robolectric.buildActivity(HqFrsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        awaitTicking(() -> h.findViewById(R.id.velravik_setting_hq_stb).isShown());
        return h;
    }

    static androidx.recyclerview.widget.RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview_faceuser);
    }

    static String nameAt(Activity a, int pos) {
        androidx.recyclerview.widget.RecyclerView rv = list(a);
        // With no size the list lays out no rows, so findViewHolderForAdapterPosition would give
        // null; measuring and laying it out at 1000 by 2000 binds the rows first.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_faceuser_name)).getText().toString();
    }

    /** The first item of the swipe menu in a row, as the user sees it after swiping the row open. */
    static View menuItem(View v) {
        // A depth-first search: the first child of the first SwipeMenuView found is returned, and
        // null if there is no such view or it is empty.
        if (v instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuView && ((android.view.ViewGroup) v).getChildCount() > 0) {
            return ((android.view.ViewGroup) v).getChildAt(0);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View m = menuItem(((android.view.ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }

    @Test
    public void faceRecognitionIsSwitchedAndReadBack() throws Exception {
        HqFrsActivity h = open();
        CompoundButton sw = h.findViewById(R.id.velravik_setting_hq_stb);
        // Recognition starts off, so checking it is a change.
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        settle();
        final HqFrsActivity again = open();
        awaitTicking(() -> ((CompoundButton) again.findViewById(R.id.velravik_setting_hq_stb)).isChecked());
    }

    @Test
    public void recognitionStoredOnIsShownWithoutBeingSetAgain() throws Exception {
        // Stores recognition as on for user 123 before the screen opens, so the switch can only be
        // checked by reading it.
        FaceService.getService().updateUserFaceFuncStatus(123, "cam-1", FaceFuncStatus.ON).toBlocking().first();
        try {
            final HqFrsActivity h = open();
            awaitTicking(() -> ((CompoundButton) h.findViewById(R.id.velravik_setting_hq_stb)).isChecked());
            settle();
            // Each dialog shown so far is looked at, so a state dialog the screen opened on its
            // own would fail the test.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse("no state dialog without a tap", d instanceof ErrorDialog);
            }
        } finally {
            // Puts recognition back to off even when the test fails, so the off start in the other
            // test holds.
            FaceService.getService().updateUserFaceFuncStatus(123, "cam-1", FaceFuncStatus.OFF).toBlocking().first();
        }
    }

    @Test
    public void faceUsersAreListedAndOneDeleted() throws Exception {
        // Two face users are added before the screen opens, so the list must load both.
        FaceService.getService().addUserFace(0, "img-a", "", "Alice").toBlocking().first();
        FaceService.getService().addUserFace(0, "img-b", "", "Bob").toBlocking().first();
        final HqFrsActivity h = open();
        awaitTicking(() -> list(h).getAdapter().getItemCount() == 2);
        assertEquals("Alice", nameAt(h, 0));
        View row = list(h).findViewHolderForAdapterPosition(0).itemView;
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) row).smoothOpenRightMenu(100);
        // Ten steps of 50 ms move the clock 500 ms past the 100 ms opening, and computeScroll
        // steps the swipe by hand, as no drawing pass runs here.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            row.computeScroll();
        }
        assertTrue(((com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) row).isMenuOpen());
        menuItem(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete waits for this confirm button in the dialog the menu item opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        awaitTicking(() -> list(h).getAdapter().getItemCount() == 1);
        // A fresh screen reloads the list, so only Bob remaining shows that Alice was deleted.
        final HqFrsActivity again = open();
        awaitTicking(() -> list(again).getAdapter().getItemCount() == 1);
        assertEquals("Bob", nameAt(again, 0));
    }
}
