/*
 * Entry points for capturing video frames to files and for announcing the results as app
 * broadcasts. TextureView and renderer captures do the file write on the RxJava io scheduler. A
 * successful write sends the file path under one broadcast action, and failures on the renderer
 * path send a separate action carrying a numeric code. Both broadcasts go through the context held
 * by the SDK singleton.
 */
package app.screenshot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.TextureView;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.view.opengl.YuvRenderer;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ScreenshotHelper {

  public interface PathListener {
    void onPath(String filePath);
  }

  static void notifyScreenshotPath(String filePath) {
    sendScreenshotBroadcast(filePath);
  }
  private static void sendScreenshotBroadcast(String filePath) {
    LogUtil.s("Screenshot", "send screenshot broadcast, fp=" + LogUtil.fuzzy(filePath));
    Intent intent = new Intent();
    intent.setAction("Action_Screent_Shot");
    intent.putExtra("Extra_File_Path", filePath);
    Velravik.get().getBuilder().getContext().sendBroadcast(intent);
  }

  /**
   * Delegates the capture to the renderer and then registers a save callback on it; the callback
   * is installed only after takeScreenshot has been called.
   */
  public static void captureFromRender(YuvRenderer render, String path, boolean supportAlpha,
      boolean isSendBroadcast) {
    if (render != null) {
      render.takeScreenshot(path, supportAlpha, isSendBroadcast);
      render.setSaveCallback(new ScreenshotCallback(isSendBroadcast));
    }
  }

  /**
   * Stretches to exactly 1920x1080 without keeping the aspect ratio: a 1280x720 source gets
   * factors 1.5 and 1.5, while a 1000x1000 source gets 1.92 and 1.08.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap) {
    int width = bitmap.getWidth();     //获取资源图片宽度
    int height = bitmap.getHeight();   //获取资源图片高度

    int newWidth = 1920;
    int newHeight = 1080;

    Matrix matrix = new Matrix();
    matrix.postScale((float) newWidth / width, (float) newHeight / height);

    // 得到新的图片
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
  }

  /**
   * The frame is grabbed on the calling thread, because Observable.just evaluates its argument
   * immediately; only the scaling and the file write run on the io scheduler, and result handling
   * is left to NoopBooleanAction and NoopErrorAction.
   */
  public static void captureTextureView(TextureView textureView, String path, boolean supportAlpha,
      boolean isSendBroadcast) {
    if (textureView == null || !textureView.isAvailable()) {
      return;
    }
    Observable.just(BitmapUtil.removeAlpha(textureView.getBitmap()))
        .map(new ScreenshotSaver(path, supportAlpha, isSendBroadcast))
        .subscribeOn(Schedulers.io())
        .subscribe(new NoopBooleanAction(), new NoopErrorAction());
  }

  public static void captureRenderHelper(NormalRenderer render, String path, boolean supportAlpha,
      boolean isSendBroadcast) {
    if (render == null) {
      LogUtil.s("Screenshot", "normalRenderHelper == null");
      return;
    }
    Bitmap bitmap = render.getBitmap();
    LogUtil.s("Screenshot", "normalRenderHelper != null, bitmap=" + bitmap);
    // Starts at 0 so that ScreenshotFileWriter can record a failure code, which the success and
    // error callbacks then read from the same array.
    final int[] resultCode = { 0 };
    Observable.just(BitmapUtil.removeAlpha(bitmap))
        .map(new ScreenshotFileWriter(resultCode, path, supportAlpha, isSendBroadcast))
        .subscribeOn(Schedulers.io())
        .subscribe(new ScreenshotSuccessCallback(isSendBroadcast, resultCode), new ScreenshotErrorCallback(isSendBroadcast, resultCode));
  }

  public static Bitmap getTextureBitmap(TextureView view) {
    if (view == null || !view.isAvailable()) {
      return null;
    }
    return BitmapUtil.removeAlpha(view.getBitmap());
  }

  /** 通知界面 截图失败了 */
  public static void notifyScreenshotFailure(int failCode) {
    LogUtil.s("Screenshot", "notifyScreenShotOverFail failCode=" + failCode);
    Intent intent = new Intent();
    intent.setAction("Action_Screent_Shot_Fail");
    // Receivers read the code under this extra; on the renderer path it is one of the values 1 to
    // 4 set by ScreenshotFileWriter.
    intent.putExtra("Extra_Screent_Shot_Fail_Code", failCode);
    Velravik.get().getBuilder().getContext().sendBroadcast(intent);
  }

}
