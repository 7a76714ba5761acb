/*
 * Checks renaming and deleting a face in the face list of camera cam-1. setUp adds a face named
 * from a counter before each test. open() builds FaceManangeActivity and waits until it has faces
 * or shows its empty view. edit() taps the face's row and builds EditFaceNameActivity2 from the
 * intent that tap recorded. After each change a fresh list screen is opened, so the names come
 * from a new load.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.velravik.sdk.platform.service.v5.FaceService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 3: face management lists the account's faces from the cloud; a face renamed or deleted by the user is listed so again. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class FaceManageTest extends CachedCameraSettingSupport {
    /**
     * Incremented in every setUp; with the counter at 1, setUp adds Anna1, and the test looks for
     * that same name.
     */
    static int face;

    @Before
    public void setUp() {
        // a face the account already has (added from a message picture)
        face++;
        // toBlocking().first() waits for the cloud add to finish before the test opens any screen.
        FaceService.getService().addUserFace(123, "img-" + face, "", "Anna" + face).toBlocking().first();
    }

    /** Opens face management as the security settings screen does; returns it once the list shows. */
    static FaceManangeActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FaceManangeActivity.launch(host, "cam-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        final FaceManangeActivity a = Robolectric.buildActivity(FaceManangeActivity.class, started).setup().get();
        await(() -> !a.faceUserInfoList.isEmpty() || a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return a;
    }

    static String nameAt(FaceManangeActivity a, int i) {
        RecyclerView list = a.findViewById(R.id.recyclerview_faceuser);
        // RecyclerView creates no row views until it is measured and laid out, and the 1000x2000
        // box sets how many rows are created. getChildAt counts laid-out rows, so it matches a
        // faceNames index only while every row up to that index fits.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_faceuser_name)).getText().toString();
    }

    /** Taps the row of the named face and opens the face's screen that the tap starts. */
    static EditFaceNameActivity2 edit(FaceManangeActivity list, String name) {
        int row = list.faceNames.indexOf(name);
        RecyclerView rv = list.findViewById(R.id.recyclerview_faceuser);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // the row's own view, inside the swipe menu's frame
        View v = rv.getChildAt(row).findViewById(R.id.tv_faceuser_name);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click goes to the nearest ancestor of the label that has a click listener, because
        // the label itself has none.
        v.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(EditFaceNameActivity2.class, started).setup().get();
    }

    @Test
    public void faceIsRenamedAndListedRenamed() throws Exception {
        String name = "Anna" + face;
        FaceManangeActivity list = open();
        assertTrue(list.faceNames.contains(name));
        EditFaceNameActivity2 edit = edit(list, name);
        edit.findViewById(R.id.rl_edit_user_face_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Bert");
        dialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        final TextView shown = edit.findViewById(R.id.txt_user_face_name);
        // The edit screen's own name label must show the new name before the list is reopened.
        await(() -> "Bert".equals(shown.getText().toString()));
        FaceManangeActivity again = open();
        assertTrue(again.faceNames.contains("Bert"));
        assertFalse(again.faceNames.contains(name));
        // Checks that the visible row shows the new name, not only the loaded name list.
        assertEquals("Bert", nameAt(again, again.faceNames.indexOf("Bert")));
    }

    @Test
    public void faceIsDeletedAndNoLongerListed() throws Exception {
        String name = "Anna" + face;
        FaceManangeActivity list = open();
        assertTrue(list.faceNames.contains(name));
        final EditFaceNameActivity2 edit = edit(list, name);
        edit.findViewById(R.id.txt_del_face).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        // The edit screen finishing after the confirm is taken as the sign that the delete went
        // through.
        await(() -> edit.isFinishing());
        FaceManangeActivity again = open();
        assertFalse(again.faceNames.contains(name));
    }
}
