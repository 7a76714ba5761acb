/*
 * Drives the device settings screen under Robolectric in two tests. The first flips the gesture
 * switch, lets pending work run through the inherited settle, then opens a second settings screen
 * and waits through await until its switch reads on. The second builds the gesture help dialog as
 * the settings screen does, finds the page whose tip text matches the first guide tip, and
 * compares the centre pixel of that page's picture with the first guide drawable decoded straight
 * from resources.
 */
package com.garviza.video.plugin.c314.setting.gesture;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.pspui.GestureGuideDialog;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.device.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Settings part 2: gesture call is read from the camera on the device settings screen, switched on by the user and read back on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class GestureCallTest extends CachedCameraSettingSupport {
    @Test
    public void gestureCallIsSwitchedOnAndReadBack() throws Exception {
        SettingActivity first = openDeviceSettings();
        settle();
        CompoundButton toggle = first.findViewById(R.id.velravik_setting_gesture_stb);
        // The switch starts off, so a checked state later can only come from the click.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(toggle.isChecked());
        settle();
        // It is still checked after settle, so the work settle runs does not turn the switch back
        // off.
        assertTrue(toggle.isChecked());
        // A new screen instance shares no views with the first one, so a checked switch there does
        // not come from the first screen's view state.
        final SettingActivity again = openDeviceSettings();
        // The check is passed as a lambda, so it is evaluated each time await calls it; that is
        // why again is declared final.
        await(() -> ((CompoundButton) again.findViewById(R.id.velravik_setting_gesture_stb)).isChecked());
    }

    /** The gesture help, as the settings screen opens it: its first page shows the first page's picture, not the second's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gestureHelpFirstPageShowsItsOwnPicture() throws Exception {
        SettingActivity settings = openDeviceSettings();
        GestureGuideDialog help = GestureGuideDialog.create(settings).setCancelVisible(false).setOkText(R.string.know);
        help.show();
        // Idling the main looper runs the layout and page setup that show() posted, before the
        // pager's children are read.
        ShadowLooper.idleMainLooper();
        ViewGroup pager = help.findViewById(R.id.guide_page);
        View first = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView tip = pager.getChildAt(i).findViewById(R.id.velravik_info_dialog_message);
            // Pages are matched by tip text, not by index, so child order does not matter. If
            // several pages match, the last one wins. If none matches, first stays null and the
            // lookup below throws.
            if (settings.getString(R.string.gesture_guide_tip).contentEquals(tip.getText())) {
                first = pager.getChildAt(i);
            }
        }
        Bitmap shown = ((BitmapDrawable) ((ImageView) first.findViewById(R.id.m_image_view)).getDrawable()).getBitmap();
        Bitmap own = BitmapFactory.decodeResource(settings.getResources(), R.drawable.img_gesture_call1);
        // Native graphics mode gives decoded bitmaps real pixels, so the two centre colours can
        // actually differ.
        assertEquals(own.getPixel(own.getWidth() / 2, own.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        help.dismiss();
    }
}
