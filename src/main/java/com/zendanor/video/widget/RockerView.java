/*
 * Touch events drive the joystick: onTouchEvent hands each finger position to moveKnob, which
 * clamps the knob to the ring, redraws and classifies the offset with directionOf. lastDirection
 * is the state shared between these steps, keeping repeated directions from being reported again.
 * ringRadius sizes both the drawing and the touch maths, so the two agree. Touches are refused as
 * a whole when the view is disabled or control permission is off, and the knob returns to the
 * centre on a size change and on lift.
 */
package com.zendanor.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The pan/tilt joystick: a ring with a knob the finger drags. While dragged out of the middle it reports the
 * direction the knob points to (up, down, left or right, each a 90 degree sector centred on its axis, or
 * DIRECTION_CENTER back in the middle), and onFinish when the finger lifts; the knob then springs back.
 */
public class RockerView extends View {

    public enum RockerDirection {
        DIRECTION_CENTER,
        DIRECTION_UP,
        DIRECTION_DOWN,
        DIRECTION_LEFT,
        DIRECTION_RIGHT
    }

    /**
     * How the directions split the circle: four sectors turned 45 degrees, so each is centred on an axis.
     */
    public enum RockerDirection2 {
        DIRECTION_4_ROTATE_45
    }

    /**
     * When the listener hears of the direction: only when it changes.
     */
    public enum CallBackMode {
        CALL_BACK_MODE_STATE_CHANGE
    }

    public interface OnDirectionListener {
        void onStart();

        void onDirection(RockerDirection direction);

        void onFinish();
    }

    public interface RockerListener extends OnDirectionListener {
    }

    public interface RockerEventListener {
        void onStart();

        void onDirectionChange(RockerDirection direction);

        void onFinish();
    }

    private static final float DEFAULT_SIZE_DP = 160;
    /**
     * The knob must leave this share of the ring's radius before a direction counts.
     */
    private static final float DEAD_ZONE = 0.25f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float knobX;
    private float knobY;
    /**
     * When false, onTouchEvent returns false for every event, so the joystick neither moves nor
     * reports anything.
     */
    private boolean hasControlPermission = true;
    /**
     * Under the state-change mode, moveKnob reports a direction only when it differs from
     * lastDirection.
     */
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_STATE_CHANGE;
    private RockerDirection2 directionMode = RockerDirection2.DIRECTION_4_ROTATE_45;
    private OnDirectionListener listener;
    /**
     * Reset to centre on down and on lift, so the first move out of the dead zone in a new gesture
     * is always reported.
     */
    private RockerDirection lastDirection = RockerDirection.DIRECTION_CENTER;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        knobPaint.setColor(Color.argb(0xcc, 0xff, 0xff, 0xff));
    }

    public void setHasControlPermission(boolean hasControlPermission) {
        this.hasControlPermission = hasControlPermission;
    }

    public void setCallBackMode(CallBackMode callBackMode) {
        this.callBackMode = callBackMode;
    }

    public void setDirectionListener(RockerDirection2 directionMode, OnDirectionListener listener) {
        this.directionMode = directionMode;
        this.listener = listener;
    }

    /**
     * The event listener is wrapped in an adapter that forwards onDirection to onDirectionChange,
     * so both kinds of listener share the one field, and a later call replaces the earlier
     * listener.
     */
    public void setDirectionListener(RockerDirection2 directionMode, final RockerEventListener listener) {
        setDirectionListener(directionMode, new OnDirectionListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onDirection(RockerDirection direction) {
                listener.onDirectionChange(direction);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 160 dp in pixels (320 px at density 2); resolveSize keeps it
        // unless the spec is exact or an at-most limit is smaller.
        int preferred = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Knob coordinates are view pixels, so they are re-centred whenever the size changes.
        knobX = w / 2f;
        knobY = h / 2f;
    }

    private float ringRadius() {
        // The ring is inset by one stroke width so its stroke stays inside the view: a 320 px view
        // at density 2 has an 8 px stroke and a radius of 152.
        return Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = ringRadius();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ringPaint);
        // The knob's radius is a third of the ring's, and its centre can reach the ring, so at
        // full travel the knob overhangs the ring.
        canvas.drawCircle(knobX, knobY, radius / 3f, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means this view receives no later events of that gesture.
        if (!hasControlPermission || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDirection = RockerDirection.DIRECTION_CENTER;
                if (listener != null) {
                    listener.onStart();
                }
                // The down point itself places the knob and can report a direction at once if it
                // lies outside the dead zone.
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onDirection is not called with DIRECTION_CENTER here; listeners learn of the
                // release only through onFinish.
                knobX = getWidth() / 2f;
                knobY = getHeight() / 2f;
                lastDirection = RockerDirection.DIRECTION_CENTER;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveKnob(float x, float y) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float dx = x - centerX;
        float dy = y - centerY;
        float distance = (float) Math.hypot(dx, dy);
        float radius = ringRadius();
        // A finger beyond the ring moves the knob along the same ray to the ring: with radius 100
        // and an offset of (120, 160), the distance 200 scales the offset by a half to (60, 80).
        if (distance > radius && distance > 0) {
            dx = dx * radius / distance;
            dy = dy * radius / distance;
            distance = radius;
        }
        knobX = centerX + dx;
        knobY = centerY + dy;
        invalidate();
        // With a radius of 152, offsets shorter than 38 px count as the centre.
        RockerDirection direction = distance < radius * DEAD_ZONE ? RockerDirection.DIRECTION_CENTER : directionOf(dx, dy);
        if (direction != lastDirection || callBackMode != CallBackMode.CALL_BACK_MODE_STATE_CHANGE) {
            lastDirection = direction;
            if (listener != null) {
                listener.onDirection(direction);
            }
        }
    }

    /**
     * The sector of the knob's angle; screen y grows downwards.
     */
    private RockerDirection directionOf(float dx, float dy) {
        if (directionMode == RockerDirection2.DIRECTION_4_ROTATE_45) {
            // An exact diagonal counts as horizontal: the offset (50, -50) gives DIRECTION_RIGHT,
            // while (10, -60) gives DIRECTION_UP because screen y is negative above the centre.
            if (Math.abs(dx) >= Math.abs(dy)) {
                return dx >= 0 ? RockerDirection.DIRECTION_RIGHT : RockerDirection.DIRECTION_LEFT;
            }
            return dy >= 0 ? RockerDirection.DIRECTION_DOWN : RockerDirection.DIRECTION_UP;
        }
        // Any other mode, including null, always reports the centre.
        return RockerDirection.DIRECTION_CENTER;
    }
}
