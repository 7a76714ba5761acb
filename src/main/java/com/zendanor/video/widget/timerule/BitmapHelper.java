/*
 * Produces bitmaps for the time rule. roundCorners draws an anti-aliased black rounded-rectangle
 * mask on a new ARGB_8888 canvas. It then squares back each corner not named in the flag mask,
 * using one of the four corner-fill helpers. Finally it paints the source through that mask with
 * SRC_IN. loadDrawableBitmap turns a drawable resource into a bitmap.
 */
package com.zendanor.video.widget.timerule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class BitmapHelper {
  /**
   * Corner flags are single bits so they combine with |; CORNER_ALL is 15, and CORNER_TOP is 1 | 2
   * = 3.
   */
  public static final int CORNER_NONE = 0;
  public static final int CORNER_TOP_LEFT = 1;
  public static final int CORNER_TOP_RIGHT = 1 << 1;
  public static final int CORNER_BOTTOM_LEFT = 1 << 2;
  public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
  public static final int CORNER_ALL = CORNER_TOP_LEFT |
      CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;
  public static final int CORNER_TOP = CORNER_TOP_LEFT | CORNER_TOP_RIGHT;
  public static final int CORNER_BOTTOM = CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;
  public static final int CORNER_LEFT = CORNER_TOP_LEFT | CORNER_BOTTOM_LEFT;
  public static final int CORNER_RIGHT = CORNER_TOP_RIGHT | CORNER_BOTTOM_RIGHT;

  /**
   * Returns a new width x height bitmap with the source stretched to fill it and cut to the mask.
   * cornerWidth is both the arc radius and the side of each squaring patch, so the patch covers
   * the whole arc of a corner it fills. With cornerWidth at half a square side and CORNER_ALL, the
   * result is a circle.
   */
  public static Bitmap roundCorners(Bitmap original, int cornerWidth, int corners,
      int width, int height) {
    try {
      Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(roundedBitmap);
      c.drawARGB(0, 0, 0, 0);
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(Color.BLACK);
      RectF rectF = new RectF(0, 0, width, height);
      c.drawRoundRect(rectF, cornerWidth, cornerWidth, paint);
      // corners that are not requested get squared off again
      if ((~corners & CORNER_TOP_LEFT) != 0) {
        drawTopLeftCorner(c, paint, cornerWidth, width, height);
      }
      if ((~corners & CORNER_TOP_RIGHT) != 0) {
        drawTopRightCorner(c, paint, cornerWidth, width, height);
      }
      if ((~corners & CORNER_BOTTOM_LEFT) != 0) {
        drawBottomLeftCorner(c, paint, cornerWidth, width, height);
      }
      if ((~corners & CORNER_BOTTOM_RIGHT) != 0) {
        drawBottomRightCorner(c, paint, cornerWidth, width, height);
      }
      // SRC_IN keeps the source only where the mask is opaque and uses the mask's alpha, so the
      // black paint itself never shows.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      c.drawBitmap(original, null, new Rect(0, 0, width, height), paint);
      return roundedBitmap;
    } catch (Exception e) {
      return original;
    }
  }

  private static void drawBottomRightCorner(Canvas c, Paint paint, int cornerWidth, int width, int height) {
    Rect rect = new Rect(width - cornerWidth, height - cornerWidth, width, height);
    c.drawRect(rect, paint);
  }

  private static void drawTopLeftCorner(Canvas c, Paint paint, int cornerWidth, int width, int height) {
    Rect rect = new Rect(0, 0, cornerWidth, cornerWidth);
    c.drawRect(rect, paint);
  }

  private static void drawTopRightCorner(Canvas c, Paint paint, int cornerWidth, int width, int height) {
    Rect rect = new Rect(width - cornerWidth, 0, width, cornerWidth);
    c.drawRect(rect, paint);
  }

  private static void drawBottomLeftCorner(Canvas c, Paint paint, int cornerWidth, int width, int height) {
    Rect rect = new Rect(0, height - cornerWidth, cornerWidth, height);
    c.drawRect(rect, paint);
  }

  /**
   * Above LOLLIPOP the drawable is drawn onto a canvas of its intrinsic width and height, with
   * bounds covering the whole canvas. On older levels BitmapFactory decodes the resource directly
   * and yields null for a resource it cannot decode.
   */
  public static Bitmap loadDrawableBitmap(Context context, int drawableId) {
    Bitmap bitmap;
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      Drawable drawable = context.getDrawable(drawableId);
      bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
          drawable.getIntrinsicHeight(),
          Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
    } else {
      bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
    }
    return bitmap;
  }
}
