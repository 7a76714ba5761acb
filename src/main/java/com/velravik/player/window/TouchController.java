/*
 * Turns touch gestures into zoom, pan and PTZ direction values and reports them to a PtzListener.
 * A pinch runs beginScale, then updateScale on each move, then endScale, scaling from the change
 * in finger span. A drag runs beginDrag, updateDrag and saveLastDragPoint, adding finger travel
 * onto the saved offset. A PTZ swipe runs beginPtz, handleMove and stopPtz, turning the offset
 * from the start point into a direction. The paths share the mode flag, and every listener
 * callback is skipped while no listener is set.
 */
package com.velravik.player.window;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.velravik.player.listener.PtzListener;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.utils.LogUtil;

public class TouchController {

    private PtzListener listener;

    /**
     * Scale committed when the last pinch ended; updateScale adds the new span change to it.
     */
    private float lastScale = 1.0f;
    //放大的系数
    private float scale;
    //缩放的速度系数
    private float scaleSensitivity = 0.01f;

    /**
     * Zoom bounds shared by all instances; they are public and non-final, so changing them affects
     * every controller.
     */
    public static float minScale = 1.0f;
    public static float maxScale = 4.0f;

    /**
     * 0 when idle, as set by stopPtz and by endScale at scale 1; otherwise SCALE_MODE or
     * DRAG_MODE, as set by callers.
     */
    private int mode;
    public static final int SCALE_MODE = 1;
    public static final int DRAG_MODE = 2;
    /**
     * Pixel offset a swipe must exceed on some axis before it yields a PTZ direction.
     */
    public static final int MOVE_THRESHOLD = 25;

    private float startDistance; //开始缩放时两指间距
    private PointF dragPoint; //当前拖拽点
    /**
     * Pan offset saved at the end of the previous drag. It survives beginDrag, so drags
     * accumulate, and it is cleared by reset or by endScale at scale 1.
     */
    private PointF lastDragPoint;
    private PointF dragStartPoint;
    private PointF midPoint;

    /**
     * Where the PTZ swipe started. Zero means no swipe is in progress, so handleMove ignores
     * events until beginPtz sets them.
     */
    private float startX, startY;
    private long lastMoveTime; //上次滑动的时间

    /**
     * Last direction sent to the listener, so handleMove reports only changes.
     */
    PTZ currentPtz = null;

    public TouchController() {
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Sets both scale and lastScale, so the next pinch grows from this value.
     */
    public void setScale(float scale) {
        this.scale = scale;
        setLastScale(scale);
    }

    public float getLastScale() {
        return lastScale;
    }

    public void setLastScale(float lastScale) {
        this.lastScale = lastScale;
    }

    public PointF getMidPoint() {
        return midPoint;
    }

    public int getMode() {
        return mode;
    }

    public float getScale() {
        return scale;
    }

    /**
     * 提交缩放, 将上一次的缩放倍数更新为当前倍数
     */
    public void commitScale() {
        lastScale = scale;
    }

    /**
     * 更新缩放倍数
     */
    public float updateScale(MotionEvent event) {
        // Each pixel of added span adds 0.01. Example: lastScale 1, start span 200 and span 350
        // give 2.5, while span 600 gives 5, clamped to 4. It needs beginScale first to set
        // startDistance, and it does not commit; endScale does.
        scale = lastScale + ((spanDistance(event) - startDistance) * scaleSensitivity);
        scale = (scale < minScale) ? minScale : scale;
        scale = (scale > maxScale) ? maxScale : scale;
        LogUtil.d("updateScale", scale + "   lastScale: " + lastScale);
        if (listener != null) {
            listener.onTouchMove(event, this);
        }
        return scale;
    }

    public void setListener(PtzListener listener) {
        this.listener = listener;
    }

    public float spanDistance(MotionEvent event) {
        // With one pointer the span is 0, so a move after one finger lifts lowers the scale by
        // startDistance × 0.01 before clamping.
        if (event.getPointerCount() > 1) {
            LogUtil.d("DistanceXY", "x=(" + event.getX(0) + "," + event.getX(1) + ")\ny=(" + event.getY(0) + "," + event.getY(1) + ")");
            return (float) Math.sqrt(Math.pow((event.getX(0) - event.getX(1)), 2) + Math.pow((event.getY(0) - event.getY(1)), 2));
        }
        return 0;
    }

    public PointF getDragPoint() {
        return dragPoint;
    }

    /**
     * 更新拖拽PointF位置，并调用 PTZListener 中本类的拖拽事件
     */
    public PointF updateDrag(MotionEvent event) {
        // There is no drag point before beginDrag, or after reset or a pinch ending at scale 1;
        // then nothing is reported.
        if (dragPoint == null) {
            return null;
        }
        // New offset = finger travel since beginDrag + saved offset. A start of (100,100), a saved
        // offset of (20,0) and a finger at (130,90) give (50,-10).
        dragPoint.x = (event.getX() - dragStartPoint.x) + lastDragPoint.x;
        dragPoint.y = (event.getY() - dragStartPoint.y) + lastDragPoint.y;
        LogUtil.d("dragPoint", dragPoint.x + "\t" + dragPoint.y + "\t lastDragPoint" + lastDragPoint.x + "\t" + lastDragPoint.y);
        if (listener != null) {
            listener.onTouchMove(event, this);
        }
        return dragPoint;
    }

    public void beginDrag(MotionEvent event) {
        LogUtil.d("TouchEventHandler", "preDrag");
        // A fresh drag point and start point are made for each drag, but lastDragPoint is kept so
        // the new drag continues from the saved offset.
        dragPoint = new PointF();
        dragStartPoint = new PointF();
        if (lastDragPoint == null) {
            lastDragPoint = new PointF();
        }
        dragStartPoint.x = event.getX();
        dragStartPoint.y = event.getY();
    }

    public void beginScale(MotionEvent event) {
        startDistance = spanDistance(event);
        LogUtil.d("TouchEventHandler", "preScale");
        if (listener != null) {
            // The listener converts the event into the zoom centre; without a listener, midPoint
            // keeps its previous value.
            midPoint = listener.convertTouchPoint(event, this);
            LogUtil.d("MidPoint", "MidPoint x:" + midPoint.x + "\t y:" + midPoint.y);
        }
    }

    public void beginPtz(MotionEvent event) {
        LogUtil.e("OnTouch", "preStartPTZ");
        startX = event.getX();
        startY = event.getY();
    }

    /**
     * Call when a drag ends, so the next drag starts from this offset; it does nothing after
     * reset.
     */
    public void saveLastDragPoint(MotionEvent event) {
        if (lastDragPoint == null) {
            return;
        }
        lastDragPoint.x = dragPoint.x;
        lastDragPoint.y = dragPoint.y;
        LogUtil.e("saveLastDragPoint", lastDragPoint.x + "\t" + lastDragPoint.y);
    }

    /**
     * Needs two pointers; fingers at (100,200) and (300,400) give (200,300).
     */
    public PointF computeMidPoint(MotionEvent event) {
        PointF midPoint = new PointF();
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        midPoint.set(x, y);
        return midPoint;
    }

    public void endScale() {
        commitScale();
        // Only a scale of exactly 1, such as the clamp at the default minScale gives, ends zoom
        // mode and drops the pan offset.
        if (scale == 1) {
            setMode(0);
            dragPoint = null;
            lastDragPoint = null;
        }
        if (listener != null) {
            listener.onPtzReset();
        }
    }

    public void stopPtz() {
        // Clearing the direction lets the next handleMove report again. STOP is then sent, and the
        // start point is zeroed so later moves are ignored until beginPtz.
        currentPtz = null;
        if (listener != null) {
            listener.onPtzStop(PTZ.STOP);
        }
        startX = 0;
        startY = 0;
        setMode(0);
    }

    /**
     * Clears pan state only; scale, mode and PTZ state are kept.
     */
    public void reset() {
        dragPoint = null;
        lastDragPoint = null;
        dragStartPoint = null;
    }

    public TouchController(PtzListener l) {
        listener = l;
    }

    /**
     * 根据相对起点的滑动距离计算 PTZ 方向, 方向变化时通知监听器
     *
     * @param event Event
     * @return Ptz
     */
    public PTZ handleMove(MotionEvent event) {
        // Zero means no swipe has started (see stopPtz); a start exactly at x or y 0 is treated
        // the same way.
        if (startX == 0 || startY == 0) {
            return null;
        }
        PTZ ptz = null;
        float dx = event.getX() - startX;
        float dy = event.getY() - startY;
        LogUtil.e("OnTouch", "move distanceXY:" + dx + "\t" + dy);

        // Below 25 px on both axes no direction is computed, and the previously reported direction
        // is returned.
        if (Math.abs(dx) > MOVE_THRESHOLD || Math.abs(dy) > MOVE_THRESHOLD) {
            LogUtil.e("ptzcontrol", "######move distance too small (diffX =  " + Math.abs(dx) + "; diffY = " + Math.abs(dy));
            ptz = ptzFromOffset(dx, dy);
        }

        // The new direction goes out through onPtzStop only when it differs from the last one, so
        // a steady swipe sends one callback.
        if (listener != null && ptz != null && ptz != this.currentPtz) {
            currentPtz = ptz;
            listener.onPtzStop(currentPtz);
        }
        lastMoveTime = System.currentTimeMillis();
        return currentPtz;
    }

    /**
     * 计算方向
     *
     * @param dx x轴距离
     * @param dy y轴距离
     * @return 转动PTZ
     */
    public static PTZ ptzFromOffset(float dx, float dy) {
        PTZ xPTZ = null, yPTZ = null;

        // The larger axis wins, and ties go to y. Positive dx means MOVE_LEFT and positive dy
        // means MOVE_UP, so (40,10) gives MOVE_LEFT and (10,-30) gives MOVE_DOWN. Only one of the
        // two can be set, so the checks below return it, or null when under the threshold.
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > MOVE_THRESHOLD) {
                xPTZ = PTZ.MOVE_LEFT;
            } else if (dx < -MOVE_THRESHOLD) {
                xPTZ = PTZ.MOVE_RIGHT;
            }
        } else {
            if (dy > MOVE_THRESHOLD) {
                yPTZ = PTZ.MOVE_UP;
            } else if (dy < -MOVE_THRESHOLD) {
                yPTZ = PTZ.MOVE_DOWN;
            }
        }
        if (xPTZ != null && yPTZ == null) {
            return xPTZ;
        }
        if (xPTZ == null && yPTZ != null) {
            return yPTZ;
        }
        return null;
    }

    /**
     * 根据 FlipType 从 原始 PTZ 转义出 实际 PTZ
     *
     * @param ptz 原始 PTZ
     * @return 实际移动 PTZ
     */
    public static PTZ flipPtz(PTZ ptz, FlipType flipType) {
        // HORIZONTAL swaps left and right, VERTICAL swaps up and down, and TURN180 swaps both,
        // diagonals included. Other directions and flip types pass through unchanged; for example,
        // TURN180 turns MOVE_UPLEFT into MOVE_DOWNRIGHT.
        if (flipType == FlipType.UPRIGHT) {//do nothing
            return ptz;
        }

        if (flipType == FlipType.HORIZONTAL) {
            if (ptz == PTZ.MOVE_LEFT) {
                ptz = PTZ.MOVE_RIGHT;
            } else if (ptz == PTZ.MOVE_RIGHT) {
                ptz = PTZ.MOVE_LEFT;
            } else if (ptz == PTZ.MOVE_DOWNRIGHT) {
                ptz = PTZ.MOVE_DOWNLEFT;
            } else if (ptz == PTZ.MOVE_DOWNLEFT) {
                ptz = PTZ.MOVE_DOWNRIGHT;
            } else if (ptz == PTZ.MOVE_UPRIGHT) {
                ptz = PTZ.MOVE_UPLEFT;
            } else if (ptz == PTZ.MOVE_UPLEFT) {
                ptz = PTZ.MOVE_UPRIGHT;
            }
        } else if (flipType == FlipType.VERTICAL) {
            if (ptz == PTZ.MOVE_UP) {
                ptz = PTZ.MOVE_DOWN;
            } else if (ptz == PTZ.MOVE_DOWN) {
                ptz = PTZ.MOVE_UP;
            } else if (ptz == PTZ.MOVE_DOWNRIGHT) {
                ptz = PTZ.MOVE_UPRIGHT;
            } else if (ptz == PTZ.MOVE_DOWNLEFT) {
                ptz = PTZ.MOVE_UPLEFT;
            } else if (ptz == PTZ.MOVE_UPRIGHT) {
                ptz = PTZ.MOVE_DOWNRIGHT;
            } else if (ptz == PTZ.MOVE_UPLEFT) {
                ptz = PTZ.MOVE_DOWNLEFT;
            }
        } else if (flipType == FlipType.TURN180) {
            if (ptz == PTZ.MOVE_LEFT) {
                ptz = PTZ.MOVE_RIGHT;
            } else if (ptz == PTZ.MOVE_RIGHT) {
                ptz = PTZ.MOVE_LEFT;
            } else if (ptz == PTZ.MOVE_UP) {
                ptz = PTZ.MOVE_DOWN;
            } else if (ptz == PTZ.MOVE_DOWN) {
                ptz = PTZ.MOVE_UP;
            } else if (ptz == PTZ.MOVE_DOWNRIGHT) {
                ptz = PTZ.MOVE_UPLEFT;
            } else if (ptz == PTZ.MOVE_DOWNLEFT) {
                ptz = PTZ.MOVE_UPRIGHT;
            } else if (ptz == PTZ.MOVE_UPRIGHT) {
                ptz = PTZ.MOVE_DOWNLEFT;
            } else if (ptz == PTZ.MOVE_UPLEFT) {
                ptz = PTZ.MOVE_DOWNRIGHT;
            }
        }
        return ptz;
    }

}
