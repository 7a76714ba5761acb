/*
 * Maps a TextureView frame to a file: it scales the frame to 1920x1080, compresses it at quality
 * 100 as PNG or JPEG, and writes it to filePath only when the result exceeds 10 KiB, broadcasting
 * the path if asked. Errors are printed rather than reported, and the function returns false in
 * every case, so its result carries no outcome.
 */
package app.screenshot;

import android.graphics.Bitmap;

import com.velravik.sdk.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Func1;

final class ScreenshotSaver implements Func1<Bitmap, Boolean> {

  final String filePath;
  final boolean png;
  final boolean sendBroadcast;

  ScreenshotSaver(String filePath, boolean png, boolean sendBroadcast) {
    this.filePath = filePath;
    this.png = png;
    this.sendBroadcast = sendBroadcast;
  }

  @Override public Boolean call(Bitmap bitmap0) {
    // Scaling comes first, and scaleBitmap reads the width and height of bitmap0, so bitmap0 must
    // be non-null here.
    Bitmap bitmap = ScreenshotHelper.scaleBitmap(bitmap0);
    FileOutputStream fos = null;
    ByteArrayOutputStream byteArrayOutputStream = null;
    try {
      if (filePath != null) {
        File file = new File(filePath);
        if (!file.exists()) {
          try {
            file.createNewFile();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        // Opening the stream creates or truncates the file, so an image rejected by the size check
        // below still leaves an empty file at filePath.
        fos = new FileOutputStream(filePath);
        byteArrayOutputStream = new ByteArrayOutputStream();
        if (bitmap != null) {
          if (png) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
          } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
          }
          if (byteArrayOutputStream.toByteArray().length > 10 * 1024) {
            byteArrayOutputStream.writeTo(fos);
            if (sendBroadcast) {
              LogUtil.s("Often watch position", "Click the screenshot textview  screenshot   isSendBroadcast");
              ScreenshotHelper.notifyScreenshotPath(filePath);
            }
          }
        }
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (byteArrayOutputStream != null) {
        try {
          byteArrayOutputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    // The source frame and the scaled copy are both recycled after the write; the guard checks
    // only bitmap0.
    if (bitmap0 != null) {
      bitmap0.recycle();
      bitmap.recycle();
    }
    return false;
  }

}
