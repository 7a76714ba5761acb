/*
 * Adds a preset point named "Door" through the point panel and its PspEditDialog. It then waits
 * for the fragment's point list, filled from the camera's reply, to hold exactly that name. It
 * ends by opening the presets menu and checking that the first tile's name lies inside the panel's
 * height.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.pspui.PspEditDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A preset point added on the special live-video screen is kept on the camera and listed back, its name shown in the presets menu. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoPresetTest extends LiveJobsSupport {
    @Test
    public void presetPointAddedIsKeptOnTheCameraAndListed() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        click(fragment.getView().findViewById(R.id.tv_first_add_psp));
        // The first-add entry must open the point control panel before Done can open the naming
        // dialog.
        assertTrue(fragment.pspControlRl.isShown());
        click(fragment.getView().findViewById(R.id.tv_psp_add_done));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PspEditDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_psp_name)).setText("Door");
        clickOk(dialog);
        // The list stays empty until the camera answers, so the wait bridges the asynchronous add.
        SpecialVideoJobsSupport.waitFor(() -> !fragment.pspPoints.isEmpty());
        assertEquals(1, fragment.pspPoints.size());
        assertEquals("the camera keeps the point and lists it back", "Door",
                fragment.pspPoints.get(0).getPsp_pspInfo().getPsp_name());

        // the presets menu opens on the point's tile with its name inside the panel
        click(fragment.getView().findViewById(R.id.iv_favorite_position));
        // One second of idle time lets the menu open and the recycler lay out its first tile.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View name = fragment.pspRecyclerView.getChildAt(0).findViewById(R.id.tv_psp_name);
        Rect r = new Rect(0, 0, name.getWidth(), name.getHeight());
        // The name's bounds are moved into the panel's coordinates, so their bottom edge can be
        // compared with the panel height. A name pushed below the panel fails.
        fragment.pspControlRl.offsetDescendantRectToMyCoords(name, r);
        assertTrue("the name " + r + " within the panel's " + fragment.pspControlRl.getHeight() + " px",
                r.bottom <= fragment.pspControlRl.getHeight());
    }
}
