package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.psp.model.PspPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.camera.FakeCamera;

/** Settings part 3: a preset point of the special live-video screen is called (the camera turns to it), renamed and deleted; the camera's list reads back each. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoPresetEditTest extends LiveJobsSupport {
    /** Opens the live screen and adds the point "Door" where the camera looks now. */
    private static SpecialVideoFragment withDoorPoint() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();
        click(fragment.getView().findViewById(R.id.tv_first_add_psp));
        click(fragment.getView().findViewById(R.id.tv_psp_add_done));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_psp_name)).setText("Door");
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));
        SpecialVideoJobsSupport.waitFor(() -> names(fragment).contains("Door"));
        return fragment;
    }

    private static java.util.List<String> names(SpecialVideoFragment fragment) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (PspPoint p : fragment.pspPoints) {
            if (p.getPsp_pspInfo().getPsp_id() != 0) out.add(p.getPsp_pspInfo().getPsp_name());
        }
        return out;
    }

    /** The row of the named point in the point list. */
    private static View row(SpecialVideoFragment fragment, String name) {
        int i = 0;
        while (!name.equals(fragment.pspPoints.get(i).getPsp_pspInfo().getPsp_name())) i++;
        fragment.pspRecyclerView.measure(0, 0);
        fragment.pspRecyclerView.layout(0, 0, 1000, 400);
        return fragment.pspRecyclerView.getLayoutManager().findViewByPosition(i);
    }

    /** Once the camera answered the change, the user opens the point menu again: the list is read anew from the camera. */
    private static void reopenPointList(SpecialVideoFragment fragment, FakeCamera.Device camera) {
        SpecialVideoJobsSupport.waitFor(() -> camera.commands.lastIndexOf("GetPSP") > camera.commands.lastIndexOf("SetPSP"));
        fragment.pspPoints.clear();
        click(fragment.getView().findViewById(R.id.iv_favorite_position));
    }

    private static View popupItem(SpecialVideoFragment fragment, String name, int item) {
        row(fragment, name).performLongClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(item);
    }

    /** The screen opens once a process (the terms are agreed once), so the point is called, renamed and deleted in turn. */
    @Test
    public void pointIsCalledRenamedAndDeleted() {
        SpecialVideoFragment fragment = withDoorPoint();
        final FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);

        // call: the camera, turned away since the point was set, turns back to it
        final int pan = camera.pan;
        camera.pan = pan + 40;
        click(row(fragment, "Door"));
        SpecialVideoJobsSupport.waitFor(() -> camera.pan == pan);
        assertEquals(pan, camera.pan);
        assertTrue(camera.commands.contains("CallPSP"));

        // rename: the list read again from the camera shows the new name
        click(popupItem(fragment, "Door", R.id.ir_rename_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Gate");
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));
        reopenPointList(fragment, camera);
        SpecialVideoJobsSupport.waitFor(() -> names(fragment).contains("Gate"));
        assertEquals(java.util.Collections.singletonList("Gate"), names(fragment));

        // delete (confirmed): the camera's list no longer has it
        click(popupItem(fragment, "Gate", R.id.ir_delete_rl));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn));
        reopenPointList(fragment, camera);
        SpecialVideoJobsSupport.waitFor(() -> !fragment.pspPoints.isEmpty());
        assertTrue(names(fragment).isEmpty());
    }
}
