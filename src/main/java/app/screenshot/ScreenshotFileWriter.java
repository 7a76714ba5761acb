/*
 * Compresses a bitmap and writes it to a file, reporting failures through a caller-owned
 * one-element int array that the success and error callbacks read afterwards. The codes set here
 * are 2 for a null bitmap, 1 for a null path, 4 for output of 10 KiB or less, and 3 for an
 * IOException. It returns true only when the file was written and the path was broadcast.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.util.Log;

import com.velravik.sdk.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Func1;

final class ScreenshotFileWriter implements Func1<Bitmap, Boolean> {

  /**
   * Shared with the subscriber callbacks; element 0 is written here only on failure.
   */
  final int[] resultCode;
  final String filePath;
  final boolean png;
  final boolean sendBroadcast;

  ScreenshotFileWriter(int[] resultCode, String filePath, boolean png, boolean sendBroadcast) {
    this.resultCode = resultCode;
    this.filePath = filePath;
    this.png = png;
    this.sendBroadcast = sendBroadcast;
  }

  @Override public Boolean call(Bitmap bitmap) {
    if (bitmap == null) {
      LogUtil.s("Screenshot", "no alpha bitmap == null");
      resultCode[0] = 2;
      return false;
    }
    if (filePath != null) {
      File file = new File(filePath);
      if (!file.exists()) {
        try {
          file.createNewFile();
        } catch (IOException e) {
          LogUtil.s("Screenshot", "createNewFile e=" + e.getMessage());
        }
      }
    } else {
      LogUtil.s("Screenshot", "filePath == null");
      resultCode[0] = 1;
      return false;
    }
    try (FileOutputStream fos = new FileOutputStream(filePath);
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
      // Paths containing "pspimage" are compressed at quality 50 and all others at 100; PNG is
      // lossless and ignores the quality value.
      if (filePath.contains("pspimage")) {
        LogUtil.s("Screenshot", "is psp image");
        if (png) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
        } else {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        }
      } else {
        LogUtil.s("Screenshot", "normal screenshot");
        if (png) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        } else {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        }
      }
      // Output of 10 * 1024 = 10240 bytes or fewer counts as a failed capture and is never
      // written, although opening the stream has already created or truncated the file.
      if (byteArrayOutputStream.toByteArray().length > 10 * 1024) {
        byteArrayOutputStream.writeTo(fos);
        if (sendBroadcast) {
          LogUtil.s("Screenshot", "begin broadcast");
          ScreenshotHelper.notifyScreenshotPath(filePath);
          return true;
        }
      } else {
        LogUtil.s("Screenshot", "pic length < 10*1024");
        resultCode[0] = 4;
      }
    } catch (IOException e) {
      LogUtil.s("Screenshot", "write file, IOE stack=" + Log.getStackTraceString(e));
      resultCode[0] = 3;
    }
    // Reached on every failure after the two null checks, and on a successful write without
    // broadcast; the write-and-broadcast path returns before this point.
    bitmap.recycle();
    return false;
  }
}
