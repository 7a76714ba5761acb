/*
 * Checks the multi-channel same screen, reached from the records page. cam-1 has a paid cloud
 * service and Garden is added, so the cloud tip's OK opens SpecialVideoFragment2. Full screen plus
 * a landscape change there raises a CommonDialog, and its OK starts
 * MultiChannelSameScreenActivity. Once the live screen has stopped cam-1, that screen shows an add
 * tile. Choosing Garden gives two windows: cam-1 playing again, and Garden held behind its terms.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.multichannelsamescreen.view.MultiChanelSameScreenDialog;
import com.garviza.video.plugin.multichannelsamescreen.MultiChannelSameScreenActivity;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/**
 * With two cameras and a cloud service, the live page with the records offers, once turned to landscape, the
 * multi-channel same screen; the cameras added there each get a window, played once their terms are agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoMultiScreenTest extends LiveJobsSupport {
    /**
     * The lists do not lay themselves out here. Exact 1080 by 1920 measure and layout make them
     * bind rows. Idling the looper then runs anything posted while binding.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void landscapeRecordsPageOpensMultiScreenWithAddedCameras() {
        SpecialVideoJobsSupport.addGardenCamera();
        // With a service, the cloud tip leads to the records page; SpecialVideoCloudJumpTest shows
        // it leads to purchase without one.
        CloudStandIn.get().state().payCloudService("cam-1", 30, 30);
        SpecialVideoFragment first = SpecialVideoJobsSupport.launchAndAgree();
        SpecialVideoActivity live = (SpecialVideoActivity) first.getActivity();
        SpecialVideoJobsSupport.waitFor(() -> first.cloudOpened);
        // The thumbnail wait ensures no capture broadcast is still queued when the live page is
        // left.
        SpecialVideoJobsSupport.waitForThumbnail(first);
        click(first.getView().findViewById(R.id.rl_cloud_jump));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn));
        // Streaming is not awaited here, unlike openRecordsPage; the page only has to be resumed.
        SpecialVideoJobsSupport.waitFor(() -> live.currentFragment instanceof SpecialVideoFragment2 && live.currentFragment.isResumed());
        assertTrue(live.currentFragment instanceof SpecialVideoFragment2);

        click(live.findViewById(R.id.btn_fullscreen));
        // The "+land" qualifier makes landscape resources apply to the same activity.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration landscape = new Configuration(live.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Calling onConfigurationChanged directly keeps the same activity instance;
        // configurationChange would rebuild it.
        live.onConfigurationChanged(landscape);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("landscape offers the multi-channel screen", dialog instanceof CommonDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiChannelSameScreenActivity.class.getName(), next.getComponent().getClassName());
        // As in the four-camera test, Robolectric leaves pausing and stopping the live screen to
        // the test, and cam-1 stops only after that.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(live);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(live);
        FakeCamera.Device hall = FakeCamera.get().device("cam-1");
        FakeCamera.Device garden = FakeCamera.get().device("cam-2");
        SpecialVideoJobsSupport.waitFor(() -> !hall.isStreaming());
        assertFalse(hall.isStreaming());

        // Built from the captured intent, so the screen gets the current camera from its extras.
        MultiChannelSameScreenActivity multi = Robolectric.buildActivity(MultiChannelSameScreenActivity.class, next).setup().get();
        RecyclerView windows = multi.findViewById(R.id.recycle_view);
        layOut(windows);
        // The screen starts with the add tile; the user adds the second camera to the current one.
        View addTile = windows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_content);
        // A height above zero shows the layout gave the tile real size.
        assertTrue("the add tile shows, for a finger to tap", addTile.isShown() && addTile.getHeight() > 0);
        click(addTile);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof MultiChanelSameScreenDialog && choose.isShowing());
        RecyclerView cameras = choose.findViewById(R.id.recycle_view);
        layOut(cameras);
        // The chooser lists the cameras; row 1 is Garden, checked by name before it is picked.
        View gardenRow = cameras.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Garden", ((TextView) gardenRow.findViewById(R.id.device_name)).getText().toString());
        click(gardenRow.findViewById(R.id.device_list_image));
        // Picking the row only selects it; the dialog's OK adds it.
        click(choose.findViewById(R.id.velravik_info_dialog_ok_btn));

        // the current camera plays again and the added one gets its window
        SpecialVideoJobsSupport.waitFor(() -> {
            layOut(windows);
            return hall.isStreaming() && windows.findViewHolderForAdapterPosition(1) != null;
        });
        // One window each for cam-1 and Garden.
        assertEquals("both cameras have a window", 2, windows.getAdapter().getItemCount());
        assertTrue("the current camera plays", hall.isStreaming());
        View hallWindow = windows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("its window shows its player, not the add tile", hallWindow.findViewById(R.id.splayer).isShown()
                && !hallWindow.findViewById(R.id.add_device_ll).isShown());
        View gardenWindow = windows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Garden", ((TextView) gardenWindow.findViewById(R.id.device_name)).getText().toString());
        // Garden's terms are not agreed yet, so its window shows the unauthorized layout and it
        // does not stream.
        assertTrue("the second camera waits for its terms", gardenWindow.findViewById(R.id.unauthorized_device_layout).isShown());
        assertFalse(garden.isStreaming());
    }
}
