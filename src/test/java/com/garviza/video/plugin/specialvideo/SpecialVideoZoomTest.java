/*
 * Sends hand-built multi-touch MotionEvents straight to the player's ScreenBit view and reads
 * NormalRenderer's private renderRect by reflection to see where the picture is drawn. A pinch
 * that doubles the gap between the fingers must double the drawn width and height, within 2 px.
 * The one-finger drag that follows must move that rectangle by exactly the finger's travel and
 * keep its size. The drag is measured against the zoomed rectangle, so the two gestures have to
 * run in this order.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.screenshot.NormalRenderer;

import com.velravik.player.window.ScreenBit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Two fingers spread on the special live-video screen's picture zoom into it, and one finger then moves it. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoZoomTest extends LiveJobsSupport {
    @Test
    public void pinchZoomsAndDragMovesPicture() throws Exception {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();
        // The renderer is taken only once a picture is there, so renderRect already holds the
        // unzoomed drawing area.
        NormalRenderer renderer = SpecialVideoJobsSupport.waitForPicture(fragment);
        Field drawn = NormalRenderer.class.getDeclaredField("renderRect");
        drawn.setAccessible(true);
        // The Rect is copied because the field can hold the same object the renderer changes
        // later; comparing that live object with itself would hide the zoom.
        Rect before = new Rect((Rect) drawn.get(renderer));
        // screenOf searches the fragment's player view tree for the ScreenBit, which is the view
        // that gets the touches.
        ScreenBit screen = screenOf(fragment.splayer);
        assertNotNull(screen);

        // two fingers 100 px apart spread to 200 px: twice the size
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 100, 100));
        // The second finger goes down at (200, 100), 100 px to the right of the first.
        screen.dispatchTouchEvent(touch(down, pointer(MotionEvent.ACTION_POINTER_DOWN), 100, 100, 200, 100));
        for (int i = 1; i <= 10; i++) {
            // Each step moves each finger 5 px outward; at i = 10 they are at x 50 and 250, a 200
            // px gap, so the scale is 200 / 100 = 2.
            screen.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 100 - i * 5, 100, 200 + i * 5, 100));
        }
        // The second finger lifts at its last position, so the gesture ends without a jump.
        screen.dispatchTouchEvent(touch(down, pointer(MotionEvent.ACTION_POINTER_UP), 50, 100, 250, 100));
        screen.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 50, 100));
        Rect zoomed = new Rect((Rect) drawn.get(renderer));
        // The allowance of 2 px covers rounding when the scaled size is turned back into whole
        // pixels.
        assertEquals("the picture is drawn twice as wide", 2 * before.width(), zoomed.width(), 2);
        assertEquals("and twice as high", 2 * before.height(), zoomed.height(), 2);

        // one finger moves 50 px right and 25 px down: the picture follows it
        down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 100, 100));
        for (int i = 1; i <= 5; i++) {
            // Five steps of 10 px right and 5 px down end at (150, 125), which is 50 px and 25 px
            // from where the finger went down.
            screen.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 100 + i * 10, 100 + i * 5));
        }
        screen.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 150, 125));
        // No copy is needed here, because this object is read after the last event and is not
        // compared with itself.
        Rect moved = (Rect) drawn.get(renderer);
        assertEquals(zoomed.left + 50, moved.left);
        assertEquals(zoomed.top + 25, moved.top);
        assertEquals(zoomed.width(), moved.width());
    }

    /**
     * Depth-first search that returns the first ScreenBit in child order, or null if the tree has
     * none.
     */
    private static ScreenBit screenOf(View view) {
        if (view instanceof ScreenBit) {
            return (ScreenBit) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ScreenBit found = screenOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int pointer(int action) {
        // Puts pointer index 1 into the action's index bits, so POINTER_DOWN or POINTER_UP refers
        // to the second finger; for example, ACTION_POINTER_DOWN (5) | (1 << 8) gives 261.
        return action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /** A touch event with one pointer for each (x, y) pair. */
    private static MotionEvent touch(long downTime, int action, float... xy) {
        // One pointer per (x, y) pair; a trailing odd value is dropped by the integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Each id equals its index, so every finger keeps the same id across all events of a
            // gesture, which lets the view track it.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // All events of a gesture share downTime, and each takes the current uptime as its event
        // time. The fixed arguments are metaState 0, buttonState 0, precision 1 on both axes, and
        // device id, edge flags, source and flags all 0.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
    }
}
