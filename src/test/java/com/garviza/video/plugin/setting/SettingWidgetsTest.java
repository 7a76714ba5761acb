/*
 * Each test builds a bare Activity as host and creates one settings picker with a starting value.
 * It then acts through the picker's own methods and checks the value read back, or the value
 * reported to a listener. Listeners write into an AtomicReference, because an anonymous class or
 * lambda cannot assign a local variable. The dialogs are shown before they are picked or
 * confirmed.
 */
package com.garviza.video.plugin.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.garviza.video.plugin.setting.cruise.widget.CruiseGapDialog;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;
import com.garviza.video.plugin.setting.widget.CheckListDialog;
import com.garviza.video.plugin.setting.widget.IntervalPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Pickers of the settings screens: a value is set, changed by the user and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingWidgetsTest {

    @Test
    public void wheelSelectionReadsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        // With offset 2 and selection 4, the read-back is still item "04" at index 4. The offset
        // therefore does not shift the reported item or index.
        wheel.setOffset(2);
        wheel.setItems(Arrays.asList("00", "01", "02", "03", "04", "05"));
        wheel.setSeletion(4);
        // The main looper is idled so that anything posted by setSeletion runs before the
        // selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("04", wheel.getSeletedItem());
        assertEquals(4, wheel.getSeletedIndex());
    }

    @Test
    public void levelPickerReportsPickedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> picked = new AtomicReference<>();
        // The dialog starts at index 1, so picking 3 is a real change, and the listener's report
        // can only come from the pick.
        IntervalPickerDialog dialog = IntervalPickerDialog.create(activity)
                .setItems(Arrays.asList("close", "low", "medium", "high"))
                .setSelectedIndex(1)
                .setListener(new IntervalPickerDialog.Listener() {
                    @Override
                    public void onItemHighlighted(String item, int index) {
                    }

                    @Override
                    public void onItemSelected(String item, int index) {
                        // Joining index and item into one string lets a single assertion check
                        // that both were reported together.
                        picked.set(index + ":" + item);
                    }
                });
        dialog.show();
        // Picking index 3 reports "3:high" to onItemSelected. The assertions after it also require
        // the dialog to close and to keep 3 as its selection.
        dialog.pick(3);
        assertEquals("3:high", picked.get());
        assertEquals(3, dialog.getSelectedIndex());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkListReportsCheckedRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<int[]> checked = new AtomicReference<>();
        CheckListDialog dialog = CheckListDialog.create(activity)
                .setItems(Arrays.asList("Mon", "Tue", "Wed"), Arrays.asList(true, false, true))
                .setListener(new CheckListDialog.Listener() {
                    @Override
                    public void onDaysChanged(int[] indexes, boolean[] states) {
                        // Only the indexes are kept; the states array is ignored by this test.
                        checked.set(indexes);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
        dialog.show();
        // Confirming without changing anything reports the rows checked at the start: with the
        // flags true, false, true, that gives indexes {0, 2}.
        dialog.confirm();
        assertArrayEquals(new int[]{0, 2}, checked.get());
    }

    @Test
    public void cruiseGapReadsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> gap = new AtomicReference<>();
        CruiseGapDialog dialog = CruiseGapDialog.create(activity, "gap", true);
        dialog.setInterval(1, 30);
        dialog.setListener((hour, minute) -> gap.set(hour + ":" + minute));
        dialog.show();
        // The dialog confirms the 1 h 30 min it was given, and the listener joins it as "1:30".
        dialog.confirm();
        assertEquals("1:30", gap.get());
        assertTrue(gap.get() != null);
    }
}
