/*
 * Tracks the visible rectangle of a video frame on a surface while the user pinches and drags.
 * updateSize fits the video inside either the full surface or one quadrant of it. zoomIn changes
 * the scale, and zoomOut moves the centre by the pointer delta. Every change goes through
 * recalculateTargetRect, which pins the scaled rectangle so that it covers the area, centres any
 * axis smaller than the area, reports edge hits to ChangeListener and shifts the result by the
 * quadrant offset before RectListener sees it.
 */
package app.screenshot;

import android.graphics.PointF;
import android.graphics.Rect;

import com.velravik.sdk.utils.LogUtil;

import render.layout.RenderRegion;

/**
 * 缩放手势监听
 */

public class TargetGestureHelper implements ZoomController {

  /**
   * Size of the video fitted inside the area at scale 1; it stays -1 until updateSize accepts
   * valid sizes.
   */
  private float targetRectWidthNoScale = -1;
  private float targetRectHeightNoScale = -1;

  /**
   * Size of the area the rectangle is pinned to: the whole surface, or half of each dimension for
   * a quadrant layout.
   */
  private float surfaceWidth = -1;
  private float surfaceHeight = -1;

  /**
   * Rectangle centre in area coordinates, without the quadrant offset.
   */
  private float centerX = 0;
  private float centerY = 0;

  /**
   * Position of the quadrant's top-left corner on the full surface, added to the rectangle last.
   */
  private int offsetX = 0;
  private int offsetY = 0;

  /**
   * Current zoom, kept between MIN_SCALE and MAX_SCALE by zoomIn.
   */
  private float scaleFactor = 1;
  /**
   * Previous pointer position used for drag deltas; it starts at 0,0, so the first drag moves the
   * centre by the pointer's full coordinates before clamping.
   */
  private float lastX = 0;
  private float lastY = 0;
  /**
   * Mutated in place on every recalculation; listeners receive this same instance each time.
   */
  private volatile Rect targetRect = new Rect();

  private RectListener listener;
  private ChangeListener changeListener;

  private void notifyRectChanged() {
    if (listener != null) {
      listener.onRectChanged(targetRect);
    }
  }

  public void setChangeListener(ChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  public void setRectListener(RectListener listener) {
    this.listener = listener;
  }

  public TargetGestureHelper(float videoWidth, float videoHeight, float surfaceWidth, float surfaceHeight, RenderRegion orientation) {
    updateSize(videoWidth, videoHeight, surfaceWidth, surfaceHeight, orientation);
  }

  public void updateSize(float videoWidth, float videoHeight, float surfaceWidth, float surfaceHeight, RenderRegion orientation) {
    // Any dimension below 1 leaves all previous state unchanged and skips the recalculation.
    if (videoWidth < 1 || videoHeight < 1 || surfaceHeight < 1 || surfaceWidth < 1) {
      return;
    }

    // Quadrant cases halve the surface: a 1920x1080 surface with BOTTOM_RIGHT gives a 960x540 area
    // at offset (960,540).
    switch (orientation) {
      case TOP_RIGHT:
        offsetX = (int) (surfaceWidth / 2);
        offsetY = 0;
        this.surfaceWidth = surfaceWidth / 2;
        this.surfaceHeight = surfaceHeight / 2;
        LogUtil.d("TargetGestureHelper", "updateSize TOP_RIGHT");
        break;
      case TOP_LEFT:
        offsetX = 0;
        offsetY = 0;
        this.surfaceWidth = surfaceWidth / 2;
        this.surfaceHeight = surfaceHeight / 2;
        LogUtil.d("TargetGestureHelper", "updateSize TOP_LEFT");
        break;
      case BOTTOM_LEFT:
        offsetX = 0;
        offsetY = (int) (surfaceHeight / 2);
        this.surfaceWidth = surfaceWidth / 2;
        this.surfaceHeight = surfaceHeight / 2;
        LogUtil.d("TargetGestureHelper", "updateSize BOTTOM_LEFT");
        break;
      case BOTTOM_RIGHT:
        offsetX = (int) (surfaceWidth / 2);
        offsetY = (int) (surfaceHeight / 2);
        this.surfaceWidth = surfaceWidth / 2;
        this.surfaceHeight = surfaceHeight / 2;
        LogUtil.d("TargetGestureHelper", "updateSize BOTTOM_RIGHT");
        break;
      case FULL:
      default:
        offsetX = 0;
        offsetY = 0;
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        LogUtil.d("TargetGestureHelper", "updateSize FULL/DEFAULT");
        break;
    }

    // The centre and fit scale use the quadrant size stored above, as clamping does.
    centerX = this.surfaceWidth / 2;
    centerY = this.surfaceHeight / 2;

    // The fit keeps the aspect ratio: a 1920x1080 video in a 960x540 area gets min(0.5, 0.5) = 0.5
    // and fits at 960x540, while a 1000x1000 video gets min(0.96, 0.54) = 0.54 and fits at
    // 540x540.
    final float scale = Math.min(this.surfaceWidth / videoWidth, this.surfaceHeight / videoHeight);

    targetRectWidthNoScale = videoWidth * scale;
    targetRectHeightNoScale = videoHeight * scale;

    LogUtil.d("TargetGestureHelper", "updateSize videoWidth = " + videoWidth
        + " videoHeight = " + videoHeight
        + " surfaceWidth = " + surfaceWidth
        + " surfaceHeight = " + surfaceHeight
        + " orientation = " + orientation);
    LogUtil.d("TargetGestureHelper", "updateSize targetRectWidthNoScale = " + targetRectWidthNoScale + " targetRectHeightNoScale = " + targetRectHeightNoScale);
    recalculateTargetRect();
  }

  /**
   * newScale only gates the call and is not stored; the centre moves by the pointer delta since
   * the previous call, and lastX/lastY are kept for the next one.
   */
  @Override
  public void zoomOut(PointF point, float newScale) {
    if (!(newScale >= MIN_SCALE && newScale <= MAX_SCALE)) return;

    LogUtil.e("TargetGestureHelper", "drag point = " + point);
    LogUtil.e("TargetGestureHelper", "drag lastX = " + lastX + " drag lastY = " + lastY);
    float stepX = point.x - lastX;
    float stepY = point.y - lastY;
    centerX = centerX + stepX;
    centerY = centerY + stepY;

    lastX = point.x;
    lastY = point.y;
    recalculateTargetRect();
  }

  /**
   * Any scale outside 1 to 4 inclusive, NaN included, makes zoomIn and zoomOut return without
   * changes.
   */
  private static final float MIN_SCALE = 1F;
  private static final float MAX_SCALE = 4F;

  @Override
  public void zoomIn(PointF centerPoint, float newScale) {
    if (!(newScale >= MIN_SCALE && newScale <= MAX_SCALE)) return;

    LogUtil.e("TargetGestureHelper", "scale updateScale = " + newScale);
    scaleFactor = newScale;
    recalculateTargetRect();
  }

  /**
   * Rebuilds targetRect from the centre, the fit size and the scale. With a 960x540 area, a
   * 960x540 fit, scale 2 and centre (480,270), the rectangle is (-480,-270)-(1440,810); no gap is
   * exposed, so nothing moves.
   */
  private void recalculateTargetRect() {
    targetRect.left = (int) (centerX - (targetRectWidthNoScale * scaleFactor / 2));
    targetRect.right = (int) (centerX + (targetRectWidthNoScale * scaleFactor / 2));
    targetRect.top = (int) (centerY - (targetRectHeightNoScale * scaleFactor / 2));
    targetRect.bottom = (int) (centerY + (targetRectHeightNoScale * scaleFactor / 2));

    // Edge codes stay -1 unless a gap wider than 10 pixels is found; a gap of 1 to 10 pixels is
    // still closed but not reported.
    int leftEdge = -1;

    //检测 左
    if (targetRect.left > 0) {
      //如果两个矩形的边缘超过10个像素
      if (targetRect.left > 10) {
        leftEdge = ChangeListener.EDGE_LEFT;
      }
      targetRect.offset(-targetRect.left, 0);
    }

    int topEdge = -1;

    //检测上
    if (targetRect.top > 0) {
      //如果两个矩形的边缘超过10个像素
      if (targetRect.top > 10) {
        topEdge = ChangeListener.EDGE_TOP;
      }
      targetRect.offset(0, -targetRect.top);
    }

    //检测右
    if (targetRect.right < (int) surfaceWidth) {
      //如果两个矩形的边缘超过10个像素
      if ((surfaceWidth - targetRect.right) > 10) {
        leftEdge = ChangeListener.EDGE_RIGHT;
      }
      targetRect.offset((int) surfaceWidth - targetRect.right, 0);
    }

    //检测下
    if (targetRect.bottom < (int) surfaceHeight) {
      //如果两个矩形的边缘超过10个像素
      if ((surfaceHeight - targetRect.bottom) > 10) {
        topEdge = ChangeListener.EDGE_BOTTOM;
      }
      targetRect.offset(0, (int) surfaceHeight - targetRect.bottom);
    }

    //检测高度
    if (targetRect.height() < surfaceHeight) {
      centerY = surfaceHeight / 2;
      targetRect.top = (int) (centerY - (targetRectHeightNoScale * scaleFactor / 2));
      targetRect.bottom = (int) (centerY + (targetRectHeightNoScale * scaleFactor / 2));
      topEdge = -1;
    }
    //检测宽度
    if (targetRect.width() < surfaceWidth) {
      centerX = surfaceWidth / 2;
      targetRect.left = (int) (centerX - (targetRectWidthNoScale * scaleFactor / 2));
      targetRect.right = (int) (centerX + (targetRectWidthNoScale * scaleFactor / 2));
      leftEdge = -1;
    }
    // At most one edge is reported per recalculation, and a horizontal edge takes priority over a
    // vertical one.
    if (changeListener != null) {
      if (leftEdge != -1) {
        changeListener.onEdgeChanged(leftEdge, scaleFactor);
      } else {
        if (topEdge != -1) {
          changeListener.onEdgeChanged(topEdge, scaleFactor);
        }
      }
    }

    // The centre is stored before the quadrant offset is applied, so it stays in quadrant coordinates.
    centerX = targetRect.centerX();
    centerY = targetRect.centerY();

    // Moves the rectangle from area coordinates into full-surface coordinates, for example by
    // (960,540) for BOTTOM_RIGHT on a 1920x1080 surface.
    targetRect.offset(offsetX, offsetY);

    LogUtil.e("TargetGestureHelper", "calculateTargetRect scaleFactor = " + scaleFactor + " targetRect = " + targetRect);
    notifyRectChanged();
  }

  public interface RectListener {
    void onRectChanged(Rect newRect);
  }

  /**
   * Edge codes passed to onEdgeChanged together with the scale in effect when the edge was hit.
   */
  public interface ChangeListener {
    int EDGE_LEFT = 2101;
    int EDGE_RIGHT = 2102;
    int EDGE_TOP = 2103;
    int EDGE_BOTTOM = 2104;

    void onEdgeChanged(int edge, float scaleFactor);
  }
}
