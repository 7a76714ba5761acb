/*
 * Draws video frames onto a TextureView. Each pixel buffer is copied into an ARGB_8888 bitmap
 * sized by setVideoSize, then drawn scaled into renderRect. updateRenderArea works out renderRect
 * and canvasRect from the region, the view's size and the video size, and passes the same sizes to
 * a TargetGestureHelper. Through RenderRectCallback, that helper replaces renderRect on zoom or
 * pan and redraws with a null buffer. updateRenderArea computes nothing while region is null, so
 * setRegion must come before frames can be laid out. scheduleTimeout arms a Timer that reports a
 * frame timeout on the main thread unless the first non-null frame stops it earlier.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.view.TextureView;

import androidx.annotation.RequiresApi;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.sdk.callback.OnFrameTimeOutListener;
import com.velravik.video.sdk.callback.OnPlayerStateChangeListener;
import com.velravik.video.sdk.callback.OnWindowSizeChangeListener;

import render.layout.RenderRegion;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;

/**
 * 依據視訊解析度來算出渲染區域並負責繪製畫面
 * 渲染区域会随着窗口尺寸和视频尺寸变化而更新
 * 渲染区域需要调用{@link NormalRenderer#setRegion(RenderRegion)}进行设置
 */

public class NormalRenderer implements OnWindowSizeChangeListener {

    private static final String TAG = "NormalRenderHelper";
    private static final long TIMEOUT_MS = 30 * 1000;
    /**
     * Stays -1 until setVideoSize; FULL layout computes a rect only once both video sizes are
     * positive.
     */
    private int videoWidth = -1;
    private int videoHeight = -1;
    /**
     * Start at -1; updateRenderArea overwrites them with the TextureView's current size whenever a
     * view is attached.
     */
    private int windowWidth = -1, windowHeight = -1;
    /**
     * Package-private so RenderRectCallback can replace it with the gesture helper's rect; when it
     * is null, renderFrame and clearRenderRect retry layout and draw nothing if it stays null.
     */
    Rect renderRect = null;//the rect for compute the size of drawing zone(bitmap present video frame)
    private Rect lockRect = null;//the rect for locking canvas,helps to save memory
    /**
     * Passed to lockCanvas in renderFrame: the whole window for FULL, so the clear also wipes the
     * bars around a letterboxed frame, otherwise the same quarter as renderRect.
     */
    private Rect canvasRect = null;//the rect canvas draws

    /**
     * Replaced, recycled and drawn only inside methods that hold this object's monitor.
     */
    private Bitmap bitmap;
    private PaintFlagsDrawFilter drawFilter;//the draw filter for tidy up the edges
    private Paint paint;
    /**
     * Null until setRegion; while null, updateRenderArea returns before computing any rect.
     */
    private RenderRegion region = null;
    private TextureView textureView;
    private TargetGestureHelper engine;
    private int playerId = 0;
    private OnPlayerStateChangeListener stateListener = null;
    private OnFrameTimeOutListener timeoutListener = null;
    /**
     * Becomes true once renderFrame has handled its first non-null buffer; FrameTimeoutTask posts
     * a timeout only while it is false.
     */
    private boolean timedOut = false;
    private static final RenderRegion DEFAULT_REGION = RenderRegion.FULL;//默认渲染区域为全屏
    private Timer timeoutTimer = null;
    private boolean released = false;
    /**
     * True after stopTimer or after a delivered timeout, so a TimeoutRunnable already posted to
     * the main thread does nothing.
     */
    private boolean timeoutFired = false;
    private boolean keepAspectRatio = false;
    private File lastSnapshot = null;
    private ZoomViewport zoomViewport;
    private volatile Rect lastCrop;
    /**
     * Counts saveBitmap writes and is compared against 1 there.
     */
    private int snapshotCount = 0;

    /**
     * 实现原理只是绘制一系列的bitmap出来,并计算出渲染区域(以左上角为原点,宽高分别为width,height)
     *
     * @see #renderFrame(ByteBuffer)
     * @see #reCalculateRenderRect()
     */
    public NormalRenderer(TextureView textureView, boolean keepAspectRatio) {
        this.textureView = textureView;
        this.keepAspectRatio = keepAspectRatio;
        paint = new Paint();
        paint.setAntiAlias(true);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
        // The engine starts with sizes of -1 and a null region; setVideoSize and updateRenderArea
        // feed it real values later.
        initEngine();
    }

    /**
     * 计算全屏窗口时的渲染区域
     */
    private void reCalculateRenderRect() {
        // Reached only for FULL, with positive video sizes and a window size that is not zero.
        float widthFactor = (float) windowWidth / (float) videoWidth;
        float heightFactor = (float) windowHeight / (float) videoHeight;
        LogUtil.e("adjustRenderRect", "widthFactor = " + widthFactor + " heightFactor = " + heightFactor);

        //compute the initialRatio
        float initialFactor = Math.min(widthFactor, heightFactor);
        LogUtil.e("adjustRenderRect", "initialFactor = " + initialFactor);

        // The smaller factor fits the whole frame. For example, a 1080x1920 window and a 1280x720
        // video give factors 0.84375 and 2.67, so the half sizes are 540 and 303 after truncation.
        int targetRectWidthHalf = (int) (videoWidth * initialFactor / 2);
        int targetRectHeightHalf = (int) (videoHeight * initialFactor / 2);
        LogUtil.e("adjustRenderRect", "targetRectWidthHalf = " + targetRectWidthHalf + " targetRectHeightHalf = " + targetRectHeightHalf);
        // Centred on the window's midpoint. With the numbers above this gives (0, 657, 1080,
        // 1263), leaving bars above and below.
        renderRect = new Rect((windowWidth >> 1) - targetRectWidthHalf,
                (windowHeight >> 1) - targetRectHeightHalf,
                (windowWidth >> 1) + targetRectWidthHalf,
                (windowHeight >> 1) + targetRectHeightHalf);
        LogUtil.e("adjustRenderRect", "mRenderTargetRect = " + renderRect);
        canvasRect = new Rect(0, 0, windowWidth, windowHeight);

        //target 对后面缩放和移动有影响滴，务必更新！
        engine.updateSize(videoWidth, videoHeight, windowWidth, windowHeight, RenderRegion.FULL);
    }

    /**
     * Every rect the engine reports then replaces renderRect and triggers a redraw; region may
     * still be null here.
     */
    private void initEngine() {
        engine = new TargetGestureHelper(videoWidth, videoHeight, windowWidth, windowHeight, region);
        engine.setRectListener(new RenderRectCallback(this));
    }

    private boolean isReleased() {
        return released;
    }

    final boolean isTimeoutFired() {
        return timeoutFired;
    }

    /**
     * A cancelled Timer cannot schedule again, so it is dropped and scheduleTimeout builds a new
     * one.
     */
    private void stopTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.purge();
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // Marked fired even when no timer existed, so any timeout already posted is suppressed.
        setTimeoutFired(true);
    }

    public void setVideoSize(int width, int height) {

        // An unchanged size returns early, keeping the bitmap and skipping the size-change
        // notification.
        if (width == videoWidth && height == videoHeight) {
            return;
        }

        videoWidth = width;
        videoHeight = height;

        // The bitmap is resized before layout, so the next buffer is copied into one of the new
        // dimensions.
        ensureBitmap(videoWidth, videoHeight);
        LogUtil.e(TAG, "setVideoSize");

        if (engine != null) {
            engine.updateSize(videoWidth, videoHeight, windowWidth, windowHeight, region);
        }
        updateRenderArea();
    }

    public void setWindowSize(int width, int height) {
        // Only a change triggers layout, and an attached TextureView's own size then replaces
        // these values.
        if (windowWidth != width || windowHeight != height) {
            windowWidth = width;
            windowHeight = height;
            updateRenderArea();
        }
    }

    public int getPlayerId() {
        return playerId;
    }

    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public void notifyVideoPlaying() {
        if (stateListener != null) {
            stateListener.onVideoPlaying(playerId);
        }
    }

    /**
     * A frame-timeout listener takes precedence; the state listener's onVideoTimout runs only when
     * none is set.
     */
    public void notifyFrameTimeOut() {
        if (timeoutListener != null) {
            timeoutListener.onFrameTimeOut();
        } else {
            if (stateListener != null) {
                stateListener.onVideoTimout();
            }
        }
    }

    public void notifyVideoSizeChange() {
        if (stateListener != null) {
            stateListener.onVideoSizeChange(playerId, videoWidth, videoHeight);
        }
    }

    public synchronized void release() {
        // renderFrame holds the same monitor, so no frame is mid-draw here, and later calls return
        // at once.
        released = true;

        stateListener = null;

        // Also marks the timeout fired, so nothing is reported after release.
        stopTimer();

        Bitmap recycleBitmap = bitmap;
        if (recycleBitmap != null && !recycleBitmap.isRecycled()) {
            recycleBitmap.recycle();
        }

        bitmap = null;

        System.gc();
    }

    //WindowSizeChange Listener
    @Override
    public void onWindowSizeChange(int width, int height) {
        setWindowSize(width, height);
    }


    private synchronized void ensureBitmap(int width, int height) {
        // An existing bitmap of the exact size is kept, so repeated calls with the same dimensions
        // allocate nothing.
        if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return;
        }

        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            // The old bitmap is freed and allocation retried once; a second OutOfMemoryError
            // reaches the caller with bitmap left null.
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = null;
            System.gc();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Reached only when a new bitmap was created.
        notifyVideoSizeChange();
    }

    public void setPlayerId(int id) {
        playerId = id;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public synchronized void clearRenderRect() {
        Canvas canvas = null;

        try {
            if (renderRect == null) {
                updateRenderArea();
            }

            if (renderRect != null && textureView != null) {
                if (lockRect == null) {
                    lockRect = new Rect();
                }
                // The dirty rect is a copy, so renderRect itself is never handed to lockCanvas.
                lockRect.set(renderRect);
                canvas = textureView.lockCanvas(lockRect);
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                }
            }

        } catch (Exception e) {
            LogUtil.e("TextureTest", "e ;  " + e.getMessage());
            e.printStackTrace();
            // A failed lock or draw is logged, then a 5 ms pause follows before returning.
            SystemClock.sleep(5);
        } finally {
            if (canvas != null) {
                try {
                    textureView.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void setFrameTimeOutListener(OnFrameTimeOutListener frameTimeOutListener) {
        timeoutListener = frameTimeOutListener;
    }

    public void setStateListener(OnPlayerStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    final void setTimeoutFired(boolean fired) {
        timeoutFired = fired;
    }

    /**
     * 开启视频超时监听
     *
     * @param delay 延时
     */
    public void scheduleTimeout(long delay) {
        // The Timer is reused until stopTimer cancels it; each call adds one more task, and
        // earlier pending tasks still run.
        if (timeoutTimer == null) {
            timeoutTimer = new Timer();
        }
        // Cleared before scheduling so the new task's report is not suppressed by an earlier stop.
        setTimeoutFired(false);
        timeoutTimer.schedule(new FrameTimeoutTask(NormalRenderer.this), delay);
    }

    public synchronized void clearCanvas() {
        Canvas canvas = null;

        try {
            if (textureView != null) {
                // A null dirty rect locks the whole surface, unlike clearRenderRect, which blacks
                // out only renderRect.
                canvas = textureView.lockCanvas(null);
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TextureTest", "e ;  " + e.getMessage());
            e.printStackTrace();
            SystemClock.sleep(5);
        } finally {
            if (canvas != null) {
                try {
                    textureView.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void updateRenderArea() {
        //update WH
        if (textureView != null) {
            windowWidth = textureView.getWidth();
            windowHeight = textureView.getHeight();
            LogUtil.e("adjustRenderRect", "mRenderWindowWidth = " + windowWidth + "mRenderWindowHeight" + windowHeight);
        }

        // Runs before the early returns, so later engine calls find an engine.
        if (engine == null) {
            initEngine();
        }

        if (region == null) {
            return;
        }

        // A zero-width or zero-height window leaves every rect as it was.
        if (windowHeight == 0 || windowWidth == 0) {
            return;
        }

        switch (region) {
            case FULL:
                // Without a positive video size the rect becomes null, so renderFrame skips
                // drawing and retries layout on the next frame.
                if (videoWidth <= 0 || videoHeight <= 0) {
                    renderRect = null;
                    break;
                }
                reCalculateRenderRect();
                break;
            case TOP_LEFT:
                // Quarters use halved window sizes: a 1920x1080 window gives TOP_LEFT (0, 0, 960,
                // 540) and BOTTOM_RIGHT (960, 540, 1920, 1080). The bitmap is stretched to fill
                // the quarter, and only that quarter is locked.
                renderRect = new Rect(0, 0, windowWidth >> 1, windowHeight >> 1);
                canvasRect = new Rect(0, 0, windowWidth >> 1, windowHeight >> 1);
                engine.updateSize(videoWidth, videoHeight, windowWidth, windowHeight, RenderRegion.TOP_LEFT);
                break;
            case TOP_RIGHT:
                renderRect = new Rect(windowWidth >> 1, 0, windowWidth, windowHeight >> 1);
                canvasRect = new Rect(windowWidth >> 1, 0, windowWidth, windowHeight >> 1);
                engine.updateSize(videoWidth, videoHeight, windowWidth, windowHeight, RenderRegion.TOP_RIGHT);
                break;
            case BOTTOM_LEFT:
                renderRect = new Rect(0, windowHeight >> 1, windowWidth >> 1, windowHeight);
                canvasRect = new Rect(0, windowHeight >> 1, windowWidth >> 1, windowHeight);
                engine.updateSize(videoWidth, videoHeight, windowWidth, windowHeight, RenderRegion.BOTTOM_LEFT);
                break;
            case BOTTOM_RIGHT:
                renderRect = new Rect(windowWidth >> 1, windowHeight >> 1, windowWidth, windowHeight);
                canvasRect = new Rect(windowWidth >> 1, windowHeight >> 1, windowWidth, windowHeight);
                engine.updateSize(videoWidth, videoHeight, windowWidth, windowHeight, RenderRegion.BOTTOM_RIGHT);
                break;
        }
    }

    public void setRegion(RenderRegion region) {
        this.region = region;
        updateRenderArea();
    }

    /**
     * @param buffer pixel buffer of the frame, copied into the bitmap; null only redraws the current bitmap
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public synchronized void renderFrame(ByteBuffer buffer) {

        if (isReleased()) {
            return;
        }

        Canvas canvas = null;
        try {
            if (buffer != null) {
                // Rewound so the copy starts at the buffer's beginning; copyPixelsFromBuffer
                // throws if too few bytes remain, and the catch below logs it.
                buffer.rewind();
                if (bitmap != null) {
                    bitmap.copyPixelsFromBuffer(buffer);

                }
            }

            //draw bitmap
            if (renderRect == null) {
                updateRenderArea();
            }

            if (bitmap != null && renderRect != null && textureView != null) {
                canvas = textureView.lockCanvas(canvasRect);
                if (canvas != null) {
                    // Clears the locked area to transparent, so nothing from the previous frame
                    // remains outside renderRect.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    canvas.setDrawFilter(drawFilter);
                    // A null source rect scales the whole bitmap into renderRect.
                    canvas.drawBitmap(bitmap, null, renderRect, paint);
                }
            }

        } catch (Exception e) {
            LogUtil.e("TextureTest", "e ;  " + e.getMessage());
            // Failures are logged without a stack trace and paused 5 ms; the first-frame handling
            // below still runs.
            SystemClock.sleep(5);
        } finally {
            if (canvas != null) {
                try {
                    textureView.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Only a non-null buffer counts, drawn or not, so null-buffer redraws from
        // RenderRectCallback never stop the timeout.
        if (buffer != null && !isTimedOut()) {
            Log.i(TAG, "NormalRender: running time = " + System.currentTimeMillis());

            // Set first so later frames skip this block and onVideoPlaying fires once, until
            // setTimedOut(false).
            setTimedOut(true);
            notifyVideoPlaying();

            stopTimer();
        }
    }

    public synchronized void applyZoom(boolean in, PointF dragPoint, PointF zoomPoint, float scale) {
        if (engine == null) {
            initEngine();
        }

        // A true flag routes dragPoint to the engine's zoomOut; false routes zoomPoint to zoomIn.
        if (in) {
            engine.zoomOut(dragPoint, scale);
        } else {
            engine.zoomIn(zoomPoint, scale);
        }
    }

    /**
     * 根据视频宽高创建文件,如果文件存在就不会重新创建了
     */
    public void createSnapshotFile(int videoWidth, int videoHeight) {
        // Named after the given dimensions in external storage's root, e.g. video_1280_720.png; an
        // existing file is left alone and lastSnapshot is not updated.
        File filePath = new File(Environment.getExternalStorageDirectory() + File.separator + "video_" + videoWidth + "_" + videoHeight + ".png");
        if (!filePath.exists()) {
            try {
                filePath.createNewFile();
                lastSnapshot = filePath;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据创建的文件来保存
     */
    public void saveBitmap(File filePath, Bitmap bitmap) {
        // Writes while snapshotCount differs from 1: starting at 0, the first call writes and
        // raises it to 1, and later calls are skipped.
        if (filePath != null && snapshotCount != 1) {
            snapshotCount++;
            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes
                // the stream even when writing fails.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //engineListener
    public void setEngineListener(TargetGestureHelper.ChangeListener gestureChangeListener) {
        if (engine != null) {
            engine.setChangeListener(gestureChangeListener);
        }
    }
}
